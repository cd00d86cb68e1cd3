// Stand-in for the cluster management library's node liveness event: a node and whether it answered.
package oracle.ops.mgmt.cluster;

public class NodeLivenessEvent
{
  private final String node;
  private final boolean alive;

  public NodeLivenessEvent(String node, boolean alive)
  {
    this.node = node;
    this.alive = alive;
  }

  public String toString()
  {
    return node + (alive ? " is alive" : " is not alive");
  }
}
