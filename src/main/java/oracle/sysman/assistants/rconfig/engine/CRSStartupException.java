/*
 * Checked exception for a database that the cluster could not start; its four constructors take an
 * optional message and cause, as Exception's do.
 */
package oracle.sysman.assistants.rconfig.engine;

/**
 * Thrown when the cluster cannot start the database.
 */
public class CRSStartupException extends Exception
{
  public CRSStartupException()
  {
  }

  public CRSStartupException(String message)
  {
    super(message);
  }

  public CRSStartupException(Throwable cause)
  {
    super(cause);
  }

  public CRSStartupException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
