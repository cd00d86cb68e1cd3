// Stand-in for the cluster API's exception for starting a running resource: a plain exception with a message.
package oracle.cluster.util;

public class AlreadyRunningException extends Exception
{
  public AlreadyRunningException(String message)
  {
    super(message);
  }
}
