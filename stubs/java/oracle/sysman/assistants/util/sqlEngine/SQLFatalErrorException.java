// Stand-in for the assistants' SQL engine: a statement failed and the error handler did not ignore it.
package oracle.sysman.assistants.util.sqlEngine;

public class SQLFatalErrorException extends Exception
{
  public SQLFatalErrorException(String message)
  {
    super(message);
  }

  public SQLFatalErrorException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
