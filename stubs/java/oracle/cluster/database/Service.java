// Stand-in for the cluster API's database service: a row of cluster_services.
package oracle.cluster.database;

import oracle.ops.mgmt.cluster.Version;

public interface Service
{
  String getName();

  String getUserAssignedName();

  Version version();

  ServiceTAF getTAF();

  ServiceArgs getArgs();

  boolean isRunning();

  void start() throws DatabaseException;

  void remove(boolean force) throws DatabaseException;
}
