// Stand-in for the cluster database configuration library's cluster database: a database registered with the cluster.
package oracle.ops.mgmt.database;

import oracle.ops.mgmt.cluster.Cluster;

public class ParallelServer
{
  private final String dbUniqueName;

  public ParallelServer(String dbUniqueName)
  {
    this.dbUniqueName = dbUniqueName;
  }

  public ParallelServerConfig getConfiguration() throws ConfigurationException
  {
    if (Cluster.value("SELECT db_unique_name FROM cluster_databases WHERE LOWER(db_unique_name) = LOWER(?)",
                      dbUniqueName) == null)
      throw new ConfigurationException("Database " + dbUniqueName + " is not registered with the cluster");
    return new ParallelServerConfig(dbUniqueName);
  }
}
