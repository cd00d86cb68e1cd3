// Stand-in for the cluster verification library's error: what a check found wrong on a node.
package oracle.cluster.verification;

public class VerificationError
{
  private final String message;
  private final String node;

  VerificationError(String message, String node)
  {
    this.message = message;
    this.node = node;
  }

  public String getErrorMessage()
  {
    return message;
  }

  /**
   * @return the node the check failed on
   */
  public String getCause()
  {
    return node;
  }
}
