// Stand-in for the cluster management library's node commands: answers node and folder checks from the cluster registry.
package oracle.ops.mgmt.cluster;

import java.io.File;

public class ClusterCmd
{
  public boolean isNodeAccessible(String node) throws ClusterException
  {
    return "ACTIVE".equals(Cluster.value("SELECT status FROM cluster_nodes WHERE LOWER(name) = LOWER(?)", node));
  }

  /**
   * Whether all nodes answer; the listener hears about each node.
   */
  public boolean areNodesAlive(String[] nodes, int timeout, NodeLivenessListener listener)
    throws ClusterException, ClusterOperationException
  {
    boolean all = true;
    for (String node : nodes)
    {
      boolean alive = isNodeAccessible(node);
      if (listener != null)
        listener.updateStatus(new NodeLivenessEvent(node, alive));
      all &= alive;
    }
    return all;
  }

  /**
   * Throws unless the current user can reach every node without a password (accessible nodes).
   */
  public void validateUserEquivalence(String[] nodes) throws ClusterException
  {
    for (String node : nodes)
    {
      if (!isNodeAccessible(node))
        throw new ClusterException("User equivalence is not set up for node " + node);
    }
  }

  /**
   * Whether the folder can be written: the registered folder that holds it says so; other
   * folders are checked on the local file system.
   */
  public boolean isDirWritable(String dir) throws ClusterException
  {
    String[] folder = Cluster.folderOf(dir);
    if (folder == null)
      return new File(dir).canWrite();
    return Boolean.parseBoolean(folder[3]);
  }

  /**
   * The free space in KB of the folder holding the location, as seen from the node.
   */
  public long getFreeSpace(String node, String location) throws ClusterException
  {
    String[] folder = Cluster.folderOf(location);
    if (folder == null)
      return new File(location).getUsableSpace() / 1024;
    if (!Cluster.isSharedBy(location, new String[] { node }))
      throw new ClusterException(location + " is not accessible on node " + node);
    return Long.parseLong(folder[2]) * 1024;
  }
}
