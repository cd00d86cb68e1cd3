package oracle.sysman.assistants.rconfig.engine;

/**
 * Thrown when the request or the machine does not allow a step to go on.
 */
public class InvalidConfigurationException extends Exception
{
  public InvalidConfigurationException(String message)
  {
    super(message);
  }

  public InvalidConfigurationException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public InvalidConfigurationException(Throwable cause)
  {
    super(cause);
  }
}
