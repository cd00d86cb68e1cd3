// Stand-in for the cluster verification library's exception for a node that a check has no result for: a plain exception with a message.
package oracle.cluster.verification;

public class NodeResultsUnavailableException extends Exception
{
  public NodeResultsUnavailableException(String message)
  {
    super(message);
  }
}
