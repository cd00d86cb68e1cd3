// Stand-in for the cluster API's exception for a resource that is not registered: a plain exception with a message.
package oracle.cluster.util;

public class NotExistsException extends Exception
{
  public NotExistsException(String message)
  {
    super(message);
  }
}
