// Stand-in for the cluster management library's cluster configuration lookups: reads cluster_info and cluster_nodes.
package oracle.ops.mgmt.cluster;

public class ClusterInfo
{
  private final String crsHome;

  public ClusterInfo(String crsHome) throws ClusterInfoException
  {
    if (crsHome == null || Cluster.value("SELECT name FROM cluster_info WHERE crs_home = ?", crsHome) == null)
      throw new ClusterInfoException("No cluster is configured from the home " + crsHome);
    this.crsHome = crsHome;
  }

  /**
   * Whether the node runs the cluster stack for a single node only (not as a member of the cluster).
   */
  public static boolean isLocalOnly(String node)
  {
    return Cluster.value("SELECT name FROM cluster_nodes WHERE LOWER(name) = LOWER(?)", node) == null;
  }

  public String getCRSActiveVersionString() throws ClusterInfoException
  {
    return Cluster.value("SELECT crs_version FROM cluster_info WHERE crs_home = ?", crsHome);
  }
}
