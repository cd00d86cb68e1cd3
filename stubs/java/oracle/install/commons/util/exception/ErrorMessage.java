// Stand-in for the installer framework's error message: an error at a logging level.
package oracle.install.commons.util.exception;

import java.util.logging.Level;

public class ErrorMessage
{
  private final Level level;

  public ErrorMessage(Level level)
  {
    this.level = level;
  }

  public Level getLevel()
  {
    return level;
  }
}
