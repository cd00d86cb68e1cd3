// Stand-in for the cluster management library's exception for failed cluster operations: a plain exception with a message.
package oracle.ops.mgmt.cluster;

public class ClusterOperationException extends Exception
{
  public ClusterOperationException(String message)
  {
    super(message);
  }
}
