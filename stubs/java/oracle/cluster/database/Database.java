// Stand-in for the cluster API's registered database: a row of cluster_databases with its instances, services and pools.
package oracle.cluster.database;

import java.util.List;

import oracle.cluster.server.ServerGroup;
import oracle.cluster.util.NotExistsException;

public interface Database
{
  String getUserAssignedName();

  String getDBName();

  List<DatabaseInstance> instances() throws NotExistsException;

  List<Service> services() throws NotExistsException;

  List<ServerGroup> serverGroups() throws NotExistsException;

  void setSPFile(String spfile) throws DatabaseException;

  void disable() throws DatabaseException;

  void stop(boolean force) throws DatabaseException;

  void remove(boolean force) throws DatabaseException;
}
