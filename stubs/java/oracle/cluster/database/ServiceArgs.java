// Stand-in for the cluster API's optional service arguments: the server pool a service runs in.
package oracle.cluster.database;

import oracle.cluster.server.ServerGroup;

public class ServiceArgs
{
  private ServerGroup serverGroup;

  public void setServerGroup(ServerGroup serverGroup)
  {
    this.serverGroup = serverGroup;
  }

  public ServerGroup getServerGroup()
  {
    return serverGroup;
  }
}
