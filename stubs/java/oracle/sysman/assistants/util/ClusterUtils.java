// Stand-in for the assistants' cluster utilities: answers about the cluster's nodes, homes and shared folders from the cluster registry.
package oracle.sysman.assistants.util;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.has.ClusterAliasException;
import oracle.ops.mgmt.has.UtilException;

public class ClusterUtils
{
  /**
   * Seconds to wait for one node to answer a ping.
   */
  public static final int DEFAULT_PING_TIMEOUT = 3;

  private static final ClusterUtils INSTANCE = new ClusterUtils();

  public static ClusterUtils getInstance()
  {
    return INSTANCE;
  }

  public boolean isCluster()
  {
    return Cluster.value("SELECT c.name FROM cluster_info c WHERE EXISTS (SELECT name FROM cluster_nodes)") != null;
  }

  public String getLocalNode() throws ClusterException
  {
    return Cluster.getLocalNode();
  }

  public String[] getNodes() throws ClusterException
  {
    String[] nodes = Cluster.column("SELECT name FROM cluster_nodes ORDER BY node_number");
    if (nodes.length == 0)
      throw new ClusterException("The cluster has no nodes");
    return nodes;
  }

  /**
   * Whether all the nodes are members of the cluster.
   */
  public boolean validateNodes(String[] nodes)
  {
    if (nodes == null || nodes.length == 0)
      return false;
    for (String node : nodes)
    {
      if (Cluster.value("SELECT name FROM cluster_nodes WHERE LOWER(name) = LOWER(?)", node) == null)
        return false;
    }
    return true;
  }

  public String getCRSHome() throws UtilException
  {
    String home = Cluster.value("SELECT crs_home FROM cluster_info");
    if (home == null)
      throw new UtilException("The cluster software is not configured");
    return home;
  }

  public String getClusterName() throws ClusterAliasException
  {
    String name = Cluster.value("SELECT name FROM cluster_info");
    if (name == null)
      throw new ClusterAliasException("The cluster software is not configured");
    return name;
  }

  /**
   * The owner of the home, or null for a home the cluster does not know.
   */
  public String getOracleHomeUser(String oracleHome)
  {
    return Cluster.value("SELECT owner FROM oracle_homes WHERE path = ?", oracleHome);
  }

  /**
   * Whether all the nodes see the path through the same registered shared folder.
   */
  public static boolean isShared(String path, String[] nodes)
  {
    return Cluster.isSharedBy(path, nodes);
  }

  /**
   * Whether the file lies on a raw device.
   */
  public boolean isRaw(String path)
  {
    String[] folder = Cluster.folderOf(path);
    return folder != null && "RAW".equals(folder[1]);
  }

  /**
   * Cluster aliases belong to platforms whose cluster software has them; the stand-in host has none.
   */
  public boolean isClusterAliasSupported()
  {
    return false;
  }

  public boolean isPrivilegedUser()
  {
    return "root".equals(System.getProperty("user.name"));
  }

  public void joinDBClusterAlias(String alias, String[] nodes)
  {
    for (String node : nodes)
      Cluster.record(node, "join cluster alias " + alias);
  }
}
