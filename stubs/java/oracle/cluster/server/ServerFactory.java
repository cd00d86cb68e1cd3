// Stand-in for the cluster API's server and server pool factory: reads and changes server_pools and server_pool_nodes.
package oracle.cluster.server;

import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.cluster.Cluster;

public class ServerFactory
{
  private static final ServerFactory INSTANCE = new ServerFactory();

  public static ServerFactory getInstance()
  {
    return INSTANCE;
  }

  /**
   * A pool under the first of the parents (a top-level pool without one) holding the servers.
   */
  public ServerGroup createServerGroup(String name, int minSize, int maxSize, int importance, String acl,
                                       List parents, Server[] servers) throws ServerException
  {
    String parent = parents == null || parents.isEmpty() ? null : ((ServerGroup) parents.get(0)).getName();
    List<String> nodes = new ArrayList<String>();
    for (Server server : servers)
      nodes.add(server.getName());
    return add(name, minSize, maxSize, importance, null, parent, false, nodes);
  }

  /**
   * Registers a pool with the nodes; nodes of a top-level pool or of a legacy pool (under
   * Generic) leave the Free pool.
   */
  public ServerGroup add(String name, int minSize, int maxSize, int importance, String category, String parent,
                         boolean legacy, List<String> nodes) throws ServerException
  {
    if (Cluster.value("SELECT name FROM server_pools WHERE name = ?", name) != null)
      throw new ServerException("Server pool " + name + " already exists");
    Cluster.change("INSERT INTO server_pools VALUES (?, ?, ?, ?, ?, ?, ?)", name, minSize, maxSize, importance,
                   category, parent, legacy);
    for (String node : nodes)
    {
      Cluster.change("INSERT INTO server_pool_nodes VALUES (?, ?)", name, node);
      if (parent == null || parent.equals("Generic"))
        Cluster.change("DELETE FROM server_pool_nodes WHERE pool = 'Free' AND node = ?", node);
      if ("Generic".equals(parent))
        Cluster.change("MERGE INTO server_pool_nodes KEY (pool, node) VALUES ('Generic', ?)", node);
    }
    return getServerGroup(name);
  }

  public ServerGroup getServerGroup(String name) throws ServerException
  {
    final String pool = Cluster.value("SELECT name FROM server_pools WHERE LOWER(name) = LOWER(?)", name);
    if (pool == null)
      throw new ServerException("Server pool " + name + " does not exist");
    return new ServerGroup()
    {
      public String getName()
      {
        return pool;
      }

      public String getUserAssignedName()
      {
        return pool;
      }

      public int getMaxSize()
      {
        return Integer.parseInt(Cluster.value("SELECT max_size FROM server_pools WHERE name = ?", pool));
      }

      public List<Server> servers()
      {
        List<Server> servers = new ArrayList<Server>();
        for (String node : Cluster.column("SELECT p.node FROM server_pool_nodes p JOIN cluster_nodes n "
                                          + "ON n.name = p.node WHERE p.pool = ? ORDER BY n.node_number", pool))
          servers.add(server(node));
        return servers;
      }

      public String toString()
      {
        return pool;
      }
    };
  }

  /**
   * The cluster node of that name.
   */
  public Server getServer(String name) throws ServerException
  {
    String node = Cluster.value("SELECT name FROM cluster_nodes WHERE LOWER(name) = LOWER(?)", name);
    if (node == null)
      throw new ServerException("Server " + name + " is not a member of the cluster");
    return server(node);
  }

  private static Server server(final String node)
  {
    return new Server()
    {
      public String getName()
      {
        return node;
      }

      public String toString()
      {
        return node;
      }
    };
  }
}
