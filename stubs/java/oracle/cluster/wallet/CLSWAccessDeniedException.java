// Stand-in for the cluster wallet's access-denied exception: a plain exception with a message.
package oracle.cluster.wallet;

public class CLSWAccessDeniedException extends Exception
{
  public CLSWAccessDeniedException(String message)
  {
    super(message);
  }
}
