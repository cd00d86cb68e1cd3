// Stand-in for the cluster API's server pool: a pool in server_pools and its nodes.
package oracle.cluster.server;

import java.util.List;

public interface ServerGroup
{
  String getName();

  String getUserAssignedName();

  int getMaxSize();

  List<Server> servers();
}
