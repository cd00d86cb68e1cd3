/*
 * Checked exception for a listener that cannot be configured; its four constructors take an
 * optional message and cause, as Exception's do.
 */
package oracle.sysman.assistants.rconfig.engine;

/**
 * Thrown when a listener cannot be configured.
 */
public class ListenerCreationException extends Exception
{
  public ListenerCreationException()
  {
  }

  public ListenerCreationException(String message)
  {
    super(message);
  }

  public ListenerCreationException(Throwable cause)
  {
    super(cause);
  }

  public ListenerCreationException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
