/*
 * A checked exception for a password file that could not be created, with constructors for a
 * message, a cause, both or neither.
 */
package oracle.sysman.assistants.rconfig.engine;

/**
 * Thrown when a password file cannot be created.
 */
public class PasswordCreationException extends Exception
{
  public PasswordCreationException()
  {
  }

  public PasswordCreationException(String message)
  {
    super(message);
  }

  public PasswordCreationException(Throwable cause)
  {
    super(cause);
  }

  public PasswordCreationException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
