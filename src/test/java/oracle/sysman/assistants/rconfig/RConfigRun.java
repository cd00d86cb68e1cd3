package oracle.sysman.assistants.rconfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the program as its users do, in a process of its own: RConfig with a request file.
 */
public class RConfigRun
{
  public final int status;
  public final String output;

  private RConfigRun(int status, String output)
  {
    this.status = status;
    this.output = output;
  }

  /**
   * Writes the request into dir and runs RConfig on it.
   */
  public static RConfigRun run(Path dir, String requestXml) throws Exception
  {
    Path request = dir.resolve("request.xml");
    Files.writeString(request, requestXml);
    List<String> command = new ArrayList<String>();
    command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
    command.add("-cp");
    command.add(System.getProperty("java.class.path"));
    command.add(RConfig.class.getName());
    command.add(request.toString());
    Process process = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
    process.getOutputStream().close();
    String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    return new RConfigRun(process.waitFor(), output);
  }

  /**
   * @return a request document around the given request element
   */
  public static String request(String body)
  {
    return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
      + "<n:RConfig xmlns:n=\"urn:rconfig\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
      + " xsi:schemaLocation=\"urn:rconfig rconfig.xsd\">\n" + body + "\n</n:RConfig>\n";
  }
}
