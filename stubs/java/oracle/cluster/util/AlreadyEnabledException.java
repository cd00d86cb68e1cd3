// Stand-in for the cluster API's exception for enabling an enabled resource: a plain exception with a message.
package oracle.cluster.util;

public class AlreadyEnabledException extends Exception
{
  public AlreadyEnabledException(String message)
  {
    super(message);
  }
}
