// Stand-in for the cluster management library's exception: a plain exception with a message.
package oracle.ops.mgmt.cluster;

public class ClusterException extends Exception
{
  public ClusterException(String message)
  {
    super(message);
  }
}
