// Stand-in for the cluster management library's exception for cluster configuration lookups: a plain exception with a message.
package oracle.ops.mgmt.cluster;

public class ClusterInfoException extends Exception
{
  public ClusterInfoException(String message)
  {
    super(message);
  }
}
