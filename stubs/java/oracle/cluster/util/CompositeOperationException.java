// Stand-in for the cluster API's exception for an operation that failed on some of its parts: a plain exception with a message.
package oracle.cluster.util;

public class CompositeOperationException extends Exception
{
  public CompositeOperationException(String message)
  {
    super(message);
  }
}
