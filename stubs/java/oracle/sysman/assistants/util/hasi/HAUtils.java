// Stand-in for the assistants' HA utilities: answers about the cluster's nodes, homes, listeners, databases, server pools and ACFS folders from the cluster registry, and changes its server pools.
package oracle.sysman.assistants.util.hasi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.install.InstallException;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerFactory;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.sysman.assistants.util.Storage;

public class HAUtils
{
  /**
   * The category of the pools of leaf (rim) nodes.
   */
  public static final String RIM_CATEGORY = "LEAF";

  private static final HAUtils INSTANCE = new HAUtils();

  public static HAUtils getInstance()
  {
    return INSTANCE;
  }

  public static HAUtils getInstance(String oracleHome)
  {
    return INSTANCE;
  }

  // -- nodes

  public String[] getNodes()
  {
    return getAllNodes();
  }

  public String[] getAllNodes()
  {
    return Cluster.column("SELECT name FROM cluster_nodes ORDER BY node_number");
  }

  public String[] getAccessibleNodes()
  {
    return Cluster.column("SELECT name FROM cluster_nodes WHERE status = 'ACTIVE' ORDER BY node_number");
  }

  public String[] getHubNodes() throws ClusterUtilException
  {
    return Cluster.column("SELECT name FROM cluster_nodes WHERE role = 'HUB' ORDER BY node_number");
  }

  /**
   * The hub nodes among the nodes.
   */
  public String[] getHubNodes(String[] nodes) throws ClusterUtilException, InstallException
  {
    List<String> hubs = new ArrayList<String>();
    for (String node : nodes)
    {
      if (Cluster.value("SELECT name FROM cluster_nodes WHERE LOWER(name) = LOWER(?) AND role = 'HUB'", node) != null)
        hubs.add(node);
    }
    return hubs.toArray(new String[0]);
  }

  public String[] getRimNodes() throws ClusterUtilException
  {
    return Cluster.column("SELECT name FROM cluster_nodes WHERE role = 'LEAF' ORDER BY node_number");
  }

  public boolean isBigCluster() throws ClusterUtilException
  {
    String big = Cluster.value("SELECT is_big_cluster FROM cluster_info");
    if (big == null)
      throw new ClusterUtilException("The cluster software is not configured");
    return Boolean.parseBoolean(big);
  }

  // -- the cluster software

  public boolean isCRSConfigured()
  {
    return Cluster.value("SELECT name FROM cluster_info") != null;
  }

  public boolean isCRSRunning()
  {
    return isHASRunning();
  }

  public boolean isCluster()
  {
    return isCRSConfigured() && Cluster.value("SELECT name FROM cluster_nodes") != null;
  }

  public String getGridInfrastructureVersion()
  {
    return Cluster.value("SELECT crs_version FROM cluster_info");
  }

  /**
   * Whether the cluster software's major version is at least that of every database home.
   */
  public boolean checkCRSVersion()
  {
    String crs = getGridInfrastructureVersion();
    if (crs == null)
      return false;
    for (String version : Cluster.column("SELECT version FROM oracle_homes WHERE home_type = 'DB'"))
    {
      if (Integer.parseInt(version.split("\\.")[0]) > Integer.parseInt(crs.split("\\.")[0]))
        return false;
    }
    return true;
  }

  // -- homes

  public String getCRSHome()
  {
    return Cluster.value("SELECT crs_home FROM cluster_info");
  }

  /**
   * The home of the HA stack: the cluster software home.
   */
  public String getHASHome()
  {
    return getCRSHome();
  }

  public boolean isHASRunning()
  {
    return Boolean.parseBoolean(Cluster.value("SELECT crs_running FROM cluster_info"));
  }

  public boolean hasCRSAdminRole()
  {
    return Boolean.parseBoolean(Cluster.value("SELECT crs_admin FROM cluster_info"));
  }

  // -- listeners

  /**
   * The default listener (LISTENER) on the local node: PORT, NAME and HOME.
   */
  public HashMap getDefaultListenerProperties()
  {
    HashMap properties = new HashMap();
    List<String[]> rows = Cluster.rows("SELECT l.port, l.name, l.oracle_home FROM cluster_listeners l "
                                       + "JOIN cluster_nodes n ON n.name = l.node "
                                       + "WHERE l.name = 'LISTENER' AND n.is_local");
    if (!rows.isEmpty())
    {
      properties.put("PORT", rows.get(0)[0]);
      properties.put("NAME", rows.get(0)[1]);
      properties.put("HOME", rows.get(0)[2]);
    }
    return properties;
  }

  public boolean isDefaultListenerConfiguredInCRSHome() throws SoftwareModuleException
  {
    return Cluster.value("SELECT l.name FROM cluster_listeners l JOIN cluster_info c ON c.crs_home = l.oracle_home "
                         + "WHERE l.name = 'LISTENER' AND l.listener_type = 'LOCAL'") != null;
  }

  public boolean isScanListenerExistOnAnyNetwork() throws SoftwareModuleException
  {
    return Cluster.value("SELECT name FROM cluster_listeners WHERE listener_type = 'SCAN'") != null;
  }

  public boolean isScanListenerRunningOnAnyNetwork() throws SoftwareModuleException
  {
    return Cluster.value("SELECT name FROM cluster_listeners WHERE listener_type = 'SCAN' AND running") != null;
  }

  /**
   * The nodes where the default listener (LISTENER) does not run.
   */
  public List<String> isDefaultListenerRunning(String[] nodes)
  {
    List<String> failed = new ArrayList<String>();
    if (nodes != null)
      for (String node : nodes)
      {
        if (Cluster.value("SELECT name FROM cluster_listeners WHERE name = 'LISTENER' AND LOWER(node) = LOWER(?) "
                          + "AND running", node) == null)
          failed.add(node);
      }
    return failed;
  }

  public void startScanListenersOnAnyNetwork() throws SoftwareModuleException, NotExistsException,
                                                      AlreadyRunningException
  {
    if (!isScanListenerExistOnAnyNetwork())
      throw new NotExistsException("No SCAN listener is configured");
    if (Cluster.change("UPDATE cluster_listeners SET running = TRUE WHERE listener_type = 'SCAN' AND NOT running") == 0)
      throw new AlreadyRunningException("The SCAN listeners are already running");
  }

  public String getScanNameOnConfiguredNetwork() throws SoftwareModuleException, NotExistsException
  {
    String scan = Cluster.value("SELECT scan_name FROM cluster_info");
    if (scan == null)
      throw new NotExistsException("No SCAN is configured");
    return scan;
  }

  public String getScanListenerPortOnConfiguredNetwork() throws SoftwareModuleException, NotExistsException
  {
    String port = Cluster.value("SELECT MIN(port) FROM cluster_listeners WHERE listener_type = 'SCAN'");
    if (port == null)
      throw new NotExistsException("No SCAN listener is configured");
    return port;
  }

  // -- databases

  public List<Database> getAllDatabases() throws NotExistsException, SoftwareModuleException
  {
    return databases(Cluster.column("SELECT db_unique_name FROM cluster_databases ORDER BY db_unique_name"));
  }

  public List<Database> getAllDatabases(String oracleHome) throws NotExistsException
  {
    return databases(Cluster.column("SELECT db_unique_name FROM cluster_databases WHERE oracle_home = ? "
                                    + "ORDER BY db_unique_name", oracleHome));
  }

  /**
   * The other registered database that has an instance named sid, or null.
   */
  public String getDBWithSameSID(String sid)
  {
    return Cluster.value("SELECT db_unique_name FROM cluster_instances WHERE LOWER(instance_name) = LOWER(?) "
                         + "AND LOWER(db_unique_name) <> LOWER(?)", sid, sid);
  }

  private static List<Database> databases(String[] names) throws NotExistsException
  {
    List<Database> databases = new ArrayList<Database>();
    for (String name : names)
      databases.add(DatabaseFactory.getInstance().getDatabase(name));
    return databases;
  }

  // -- server pools

  public boolean isServerGroupExist(String name)
  {
    return Cluster.value("SELECT name FROM server_pools WHERE LOWER(name) = LOWER(?)", name) != null;
  }

  public List<ServerGroup> getServerGroups() throws ServerException
  {
    List<ServerGroup> groups = new ArrayList<ServerGroup>();
    for (String pool : Cluster.column("SELECT name FROM server_pools ORDER BY name"))
      groups.add(getServerGroup(pool));
    return groups;
  }

  public boolean isLegacyTypeServerGroup(String name)
  {
    return Boolean.parseBoolean(Cluster.value("SELECT legacy FROM server_pools WHERE LOWER(name) = LOWER(?)", name));
  }

  public ServerGroup getServerGroup(String name) throws ServerException
  {
    return ServerFactory.getInstance().getServerGroup(name);
  }

  public String getPoolCategory(String name)
  {
    return Cluster.value("SELECT category FROM server_pools WHERE LOWER(name) = LOWER(?)", name);
  }

  /**
   * The sum of the pools' maximum sizes.
   */
  public int getCollectiveCardinality(String[] pools)
  {
    int cardinality = 0;
    for (String pool : pools)
    {
      String max = Cluster.value("SELECT max_size FROM server_pools WHERE LOWER(name) = LOWER(?)", pool);
      if (max != null)
        cardinality += Integer.parseInt(max);
    }
    return cardinality;
  }

  public boolean isLocalNodeAssigned(String pool)
  {
    return Cluster.value("SELECT p.node FROM server_pool_nodes p JOIN cluster_nodes n ON n.name = p.node "
                         + "WHERE LOWER(p.pool) = LOWER(?) AND n.is_local", pool) != null;
  }

  public Server[] getServerArray(String[] nodes) throws ServerException
  {
    Server[] servers = new Server[nodes.length];
    for (int i = 0; i < nodes.length; i++)
      servers[i] = ServerFactory.getInstance().getServer(nodes[i]);
    return servers;
  }

  public List<Server> getFreeHubServers() throws ServerException
  {
    return freeServers("HUB");
  }

  public List<Server> getFreeRimServers() throws ServerException
  {
    return freeServers("LEAF");
  }

  private static List<Server> freeServers(String role) throws ServerException
  {
    List<Server> servers = new ArrayList<Server>();
    for (String node : Cluster.column("SELECT p.node FROM server_pool_nodes p JOIN cluster_nodes n ON n.name = p.node "
                                      + "WHERE p.pool = 'Free' AND n.role = ? ORDER BY n.node_number", role))
      servers.add(ServerFactory.getInstance().getServer(node));
    return servers;
  }

  /**
   * What creating the pool would take from other pools: one message for each given server held
   * by a policy-managed pool, and one for each such pool that would give servers when the Free
   * pool has fewer servers than the cardinality.
   */
  public String[] evaluateServerPoolCreation(String name, int cardinality, Server[] servers)
  {
    List<String> affected = new ArrayList<String>();
    for (Server server : servers)
    {
      for (String pool : policyPools("AND p.node = ?", server.getName()))
        affected.add("Server " + server.getName() + " would be moved from server pool " + pool);
    }
    int free = Cluster.column("SELECT node FROM server_pool_nodes WHERE pool = 'Free'").length;
    if (cardinality > free)
    {
      for (String pool : policyPools(""))
        affected.add("Server pool " + pool + " would give servers to " + name);
    }
    return affected.toArray(new String[0]);
  }

  private static List<String> policyPools(String condition, Object... params)
  {
    return Arrays.asList(Cluster.column("SELECT DISTINCT s.name FROM server_pools s JOIN server_pool_nodes p "
                                        + "ON p.pool = s.name WHERE NOT s.legacy AND s.name NOT IN ('Free', 'Generic') "
                                        + condition + " ORDER BY s.name", params));
  }

  /**
   * A policy-managed pool taking up to maxSize free hub servers.
   */
  public ServerGroup createServerGroup(String name, int minSize, int maxSize) throws ServerException
  {
    return ServerFactory.getInstance().add(name, minSize, maxSize, 0, null, null, false, take(getFreeHubServers(), maxSize));
  }

  /**
   * A policy-managed pool of the category (RIM_CATEGORY: leaf servers) taking up to maxSize free
   * servers of that role.
   */
  public ServerGroup createServerGroupWithCategory(boolean isHub, String name, int minSize, int maxSize,
                                                   int importance, String category) throws ServerException
  {
    List<Server> free = RIM_CATEGORY.equals(category) ? getFreeRimServers() : getFreeHubServers();
    return ServerFactory.getInstance().add(name, minSize, maxSize, importance, category, null, false,
                                           take(free, maxSize));
  }

  /**
   * The pool of an admin-managed database, under Generic, holding the servers.
   */
  public ServerGroup createLegacyTypeServerGroup(String name, int minSize, int maxSize, int importance, String acl,
                                                 Server[] servers) throws ServerException
  {
    List<String> nodes = new ArrayList<String>();
    for (Server server : servers)
      nodes.add(server.getName());
    return ServerFactory.getInstance().add(name, minSize, maxSize, importance, null, "Generic", true, nodes);
  }

  /**
   * Deletes the pool and its sub-pools; servers left in no pool go back to Free.
   */
  public void deleteServerGroup(String name) throws ServerException
  {
    String pool = Cluster.value("SELECT name FROM server_pools WHERE LOWER(name) = LOWER(?)", name);
    if (pool == null)
      throw new ServerException("Server pool " + name + " does not exist");
    for (String child : Cluster.column("SELECT name FROM server_pools WHERE parent = ?", pool))
      deleteServerGroup(child);
    Cluster.change("DELETE FROM server_pool_nodes WHERE pool = ?", pool);
    Cluster.change("DELETE FROM server_pools WHERE name = ?", pool);
    Cluster.change("DELETE FROM server_pool_nodes WHERE pool = 'Generic' AND node NOT IN (SELECT p.node FROM "
                   + "server_pool_nodes p JOIN server_pools s ON s.name = p.pool WHERE s.legacy)");
    Cluster.change("INSERT INTO server_pool_nodes SELECT 'Free', name FROM cluster_nodes WHERE name NOT IN "
                   + "(SELECT node FROM server_pool_nodes)");
  }

  private static List<String> take(List<Server> servers, int maxSize)
  {
    List<String> nodes = new ArrayList<String>();
    for (Server server : servers)
    {
      if (maxSize >= 0 && nodes.size() >= maxSize)
        break;
      nodes.add(server.getName());
    }
    return nodes;
  }

  /**
   * Instance name to node name, in order.
   */
  public Map getNodeMap(String[] instances, String[] nodes)
  {
    Map map = new LinkedHashMap();
    for (int i = 0; i < instances.length && i < nodes.length; i++)
      map.put(instances[i], nodes[i]);
    return map;
  }

  // -- ACFS

  public boolean isPathOnACFS(String path)
  {
    String[] folder = Cluster.folderOf(path);
    return folder != null && "ACFS".equals(folder[1]);
  }

  public boolean isACFSFileSystem(String path) throws InstallException
  {
    return isPathOnACFS(path);
  }

  public String getACFSMountPoint(String path)
  {
    String[] folder = Cluster.folderOf(path);
    return folder != null && "ACFS".equals(folder[1]) ? Storage.mountPointOf(path) : null;
  }

  /**
   * Whether the ACFS file system holding the path is registered with the cluster (every ACFS
   * folder in shared_paths is).
   */
  public boolean isACFSPathRegistered(String oracleHome, String path)
  {
    return isPathOnACFS(path);
  }

  public boolean isOCFS(String path)
  {
    String[] folder = Cluster.folderOf(path);
    return folder != null && "OCFS".equals(folder[1]);
  }

  /**
   * The free space in bytes of the ACFS file system holding the path.
   */
  public long getACFSMountPointFreeSpace(String path)
  {
    String[] folder = Cluster.folderOf(path);
    return folder != null && "ACFS".equals(folder[1]) ? Long.parseLong(folder[2]) * 1024 * 1024 : 0;
  }
}
