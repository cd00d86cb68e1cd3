// Stand-in for the cluster API's database instance: a row of cluster_instances.
package oracle.cluster.database;

import oracle.cluster.server.Server;

public interface DatabaseInstance
{
  String getUserAssignedName();

  Server node();
}
