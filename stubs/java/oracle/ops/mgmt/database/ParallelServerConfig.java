// Stand-in for the cluster database configuration library's database configuration: the instances registered for it.
package oracle.ops.mgmt.database;

import oracle.ops.mgmt.cluster.Cluster;

public class ParallelServerConfig
{
  private final String dbUniqueName;

  public ParallelServerConfig(String dbUniqueName)
  {
    this.dbUniqueName = dbUniqueName;
  }

  public String[] enumerateInstances()
  {
    return Cluster.column("SELECT instance_name FROM cluster_instances WHERE LOWER(db_unique_name) = LOWER(?) "
                          + "ORDER BY instance_name", dbUniqueName);
  }
}
