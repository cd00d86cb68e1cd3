// Stand-in for the assistants' utility library: shows the messages of the assistants' steps.
package oracle.sysman.assistants.util;

public abstract class MessageHandler
{
  private final String logfileName;

  /**
   * @param logfileName the file messages are logged to, or null or empty for none
   */
  public MessageHandler(String logfileName)
  {
    this.logfileName = logfileName == null || logfileName.isEmpty() ? null : logfileName;
  }

  public String getLogfileName()
  {
    return logfileName;
  }

  /**
   * Shows a message.
   *
   * @param messageType 0 information, 1 warning, 2 fatal, 3 error
   * @return the choice made
   */
  public abstract int showMessage(String message, String title, int messageType, int msgChoice, int defChoice);
}
