// Stand-in for the cluster management library's node liveness callback: told about each node checked.
package oracle.ops.mgmt.cluster;

public interface NodeLivenessListener
{
  void updateStatus(NodeLivenessEvent event);
}
