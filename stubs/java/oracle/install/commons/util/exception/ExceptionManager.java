// Stand-in for the installer framework's exception manager: the severity of a logging level.
package oracle.install.commons.util.exception;

import java.util.logging.Level;

public class ExceptionManager
{
  /**
   * @return FATAL from Level.SEVERE up, WARNING from Level.WARNING up, else INFO
   */
  public static Severity getSeverity(Level level)
  {
    if (level.intValue() >= Level.SEVERE.intValue())
      return Severity.FATAL;
    return level.intValue() >= Level.WARNING.intValue() ? Severity.WARNING : Severity.INFO;
  }
}
