// Stand-in for the assistants' recovery-manager engine: a command failed and the error handler did not ignore it.
package oracle.sysman.assistants.util.rmanEngine;

public class RMANFatalErrorException extends Exception
{
  public RMANFatalErrorException(String message)
  {
    super(message);
  }

  public RMANFatalErrorException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
