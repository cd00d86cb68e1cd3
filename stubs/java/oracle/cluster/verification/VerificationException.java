// Stand-in for the cluster verification library's exception: a plain exception with a message.
package oracle.cluster.verification;

public class VerificationException extends Exception
{
  public VerificationException(String message)
  {
    super(message);
  }
}
