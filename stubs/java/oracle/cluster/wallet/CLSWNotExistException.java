// Stand-in for the cluster wallet's exception for a missing wallet: a plain exception with a message.
package oracle.cluster.wallet;

public class CLSWNotExistException extends Exception
{
  public CLSWNotExistException(String message)
  {
    super(message);
  }
}
