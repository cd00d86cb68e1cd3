/*
 * Checked exception for an instance that cannot be created; its four constructors take an optional
 * message and cause, as Exception's do.
 */
package oracle.sysman.assistants.rconfig.engine;

/**
 * Thrown when an instance cannot be created.
 */
public class InstanceCreationException extends Exception
{
  public InstanceCreationException()
  {
  }

  public InstanceCreationException(String message)
  {
    super(message);
  }

  public InstanceCreationException(Throwable cause)
  {
    super(cause);
  }

  public InstanceCreationException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
