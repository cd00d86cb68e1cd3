package oracle.sysman.assistants.common.util;

/**
 * Receives what a LogFileTailer reads from the end of a log file.
 */
public interface LogFileTailListener {
	/**
	 * @param logfileName the log file
	 * @param logContent its last lines
	 */
	public void receiveLogContent(String logfileName, String logContent);
}
