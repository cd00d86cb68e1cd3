package oracle.sysman.assistants.rconfig;

/**
 * Thrown when a request cannot be carried out.
 */
public class RConfigException extends Exception
{
  public RConfigException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public RConfigException(Throwable cause)
  {
    super(cause);
  }
}
