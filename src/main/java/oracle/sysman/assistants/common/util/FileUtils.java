package oracle.sysman.assistants.common.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;

/**
 * File helpers of the common parts.
 */
public class FileUtils {
	/**
	 * Reads the last lines of a file.
	 * 
	 * @param fileName the file
	 * @param numberOfLines how many lines at most
	 * @return the last lines, each ending in a newline, or null if there is no such file
	 * @throws IOException if the file can't be read
	 */
	public static String tail(String fileName, int numberOfLines) throws IOException {
		if (!new File(fileName).isFile()) return null;

		ArrayDeque<String> lines = new ArrayDeque<String>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				new FileInputStream(fileName), StandardCharsets.UTF_8))) {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				lines.addLast(line);
				if (lines.size() > numberOfLines) lines.removeFirst();
			}
		}
		StringBuffer tail = new StringBuffer();
		for (String line : lines) {
			tail.append(line).append("\n");
		}
		return tail.toString();
	}
}
