// Stand-in for the assistants' utility library: logs messages instead of showing them.
package oracle.sysman.assistants.util;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import oracle.ops.mgmt.trace.Trace;

public class SilentMessageHandler extends MessageHandler
{
  /**
   * 0 when all went well, 1 after an error, 2 after a warning.
   */
  protected int exitStatus = 0;

  public SilentMessageHandler(String logfileName)
  {
    super(logfileName);
  }

  /**
   * Appends the message to the log file (the trace without one) and takes the default choice.
   */
  public int showMessage(String message, String title, int messageType, int msgChoice, int defChoice)
  {
    if (getLogfileName() == null)
      Trace.out(message);
    else
    {
      try (PrintWriter log = new PrintWriter(new FileWriter(getLogfileName(), true)))
      {
        log.println(message);
      }
      catch (IOException e)
      {
        Trace.out("Cannot log to " + getLogfileName() + ": " + message);
      }
    }
    return defChoice;
  }
}
