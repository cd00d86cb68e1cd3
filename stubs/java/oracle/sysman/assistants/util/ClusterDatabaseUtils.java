// Stand-in for the assistants' cluster database utilities: a cluster database by its global name.
package oracle.sysman.assistants.util;

import oracle.ops.mgmt.cluster.Cluster;

public class ClusterDatabaseUtils
{
  private final String globalDBName;
  private final ClusterUtils clusterUtils;

  public ClusterDatabaseUtils(String globalDBName, ClusterUtils clusterUtils)
  {
    this.globalDBName = globalDBName;
    this.clusterUtils = clusterUtils;
  }

  public ClusterDatabaseUtils(String globalDBName)
  {
    this(globalDBName, ClusterUtils.getInstance());
  }

  /**
   * Whether a cluster database (RAC or RAC One Node) of this name, with or without its domain, is
   * registered.
   */
  public boolean isExists()
  {
    return Cluster.value("SELECT db_unique_name FROM cluster_databases WHERE db_type <> 'SINGLE' AND "
                         + "(LOWER(db_unique_name) = LOWER(?) OR LOWER(db_unique_name || '.' || db_domain) = LOWER(?))",
                         globalDBName, globalDBName) != null;
  }

  public ClusterUtils getClusterUtils()
  {
    return clusterUtils;
  }

  /**
   * The cluster alias of the database: its global name.
   */
  public String getDBCluAlias()
  {
    return globalDBName;
  }
}
