// Stand-in for the cluster wallet's exception: a plain exception with a message.
package oracle.cluster.wallet;

public class CLSWException extends Exception
{
  public CLSWException(String message)
  {
    super(message);
  }
}
