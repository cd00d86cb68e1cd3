// Stand-in for the cluster API's database factory: reads and changes the databases, instances and services registered with the cluster.
package oracle.cluster.database;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cluster.server.Server;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerFactory;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.Version;

public class DatabaseFactory
{
  private static final DatabaseFactory INSTANCE = new DatabaseFactory();

  public static DatabaseFactory getInstance()
  {
    return INSTANCE;
  }

  public Database getDatabase(String dbUniqueName) throws NotExistsException
  {
    String name = Cluster.value("SELECT db_unique_name FROM cluster_databases WHERE LOWER(db_unique_name) = LOWER(?)",
                                dbUniqueName);
    if (name == null)
      throw new NotExistsException("Database " + dbUniqueName + " is not registered with the cluster");
    return new Registered(name);
  }

  /**
   * Registers a stopped service of the database, in the arguments' server pool.
   */
  public Service createService(String name, Database database, ServiceTAF taf, ServiceArgs args, Version version)
    throws DatabaseException
  {
    String db = database.getUserAssignedName();
    if (Cluster.value("SELECT name FROM cluster_services WHERE db_unique_name = ? AND LOWER(name) = LOWER(?)", db,
                      name) != null)
      throw new DatabaseException("Service " + name + " already exists for database " + db);
    String pool = args == null || args.getServerGroup() == null ? null : args.getServerGroup().getName();
    Cluster.change("INSERT INTO cluster_services VALUES (?, ?, ?, ?, ?, 'STOPPED')", db, name,
                   version == null ? null : version.toString(), taf == null ? null : taf.name(), pool);
    return new RegisteredService(db, name);
  }

  /**
   * Registers a database of the type (SINGLE, RAC or RACONENODE) running in the server pools or
   * on the nodes. Its instances come from the arguments' instance-to-node map, else one for each
   * node (of the pools when no nodes are given; RAC One Node: one instance, on the first node),
   * named after the arguments' instance name or the database, with suffixes _1, _2, ...; all
   * stopped.
   */
  public Database register(String dbUniqueName, String oracleHome, DatabaseOptionalArgs args, String type,
                           String[] pools, String[] nodes) throws DatabaseException
  {
    if (Cluster.value("SELECT db_unique_name FROM cluster_databases WHERE LOWER(db_unique_name) = LOWER(?)",
                      dbUniqueName) != null)
      throw new DatabaseException("Database " + dbUniqueName + " is already registered with the cluster");
    Set<String> poolNames = new LinkedHashSet<String>();
    if (pools != null)
      for (String pool : pools)
        poolNames.add(pool);
    if (args.pqPools != null)
      for (Object pool : args.pqPools)
        poolNames.add(((ServerGroup) pool).getName());
    for (String pool : poolNames)
    {
      if (Cluster.value("SELECT name FROM server_pools WHERE name = ?", pool) == null)
        throw new DatabaseException("Server pool " + pool + " does not exist");
    }
    String diskGroups = null;
    if (args.diskGroups != null)
      for (Object diskGroup : args.diskGroups)
        diskGroups = diskGroups == null ? diskGroup.toString() : diskGroups + "," + diskGroup;
    Cluster.change("INSERT INTO cluster_databases VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, 'AUTOMATIC', TRUE, ?)",
                   dbUniqueName, args.dbName == null ? dbUniqueName : args.dbName, args.dbDomain, oracleHome, type,
                   args.spfile, args.pwfile, args.role == null ? "PRIMARY" : args.role.name(),
                   args.startMode == null ? "OPEN" : args.startMode.name(), diskGroups);
    for (String pool : poolNames)
      Cluster.change("INSERT INTO cluster_database_pools VALUES (?, ?)", dbUniqueName, pool);

    if (args.instanceNodeMap != null)
    {
      for (Object entry : args.instanceNodeMap.entrySet())
        addInstance(dbUniqueName, (String) ((Map.Entry) entry).getKey(), (String) ((Map.Entry) entry).getValue());
    }
    else
    {
      List<String> candidates = new ArrayList<String>();
      if (nodes != null)
        for (String node : nodes)
          candidates.add(node);
      else
        for (String pool : pools)
          for (String node : Cluster.column("SELECT p.node FROM server_pool_nodes p JOIN cluster_nodes n "
                                            + "ON n.name = p.node WHERE p.pool = ? ORDER BY n.node_number", pool))
            if (!candidates.contains(node))
              candidates.add(node);
      String prefix = args.instanceName != null ? args.instanceName
                      : dbUniqueName.substring(0, Math.min(8, dbUniqueName.length()));
      int count = type.equals("RACONENODE") ? Math.min(1, candidates.size()) : candidates.size();
      for (int i = 0; i < count; i++)
        addInstance(dbUniqueName, prefix + "_" + (i + 1), candidates.get(i));
    }
    return new Registered(dbUniqueName);
  }

  private static void addInstance(String db, String instance, String node)
  {
    Cluster.change("INSERT INTO cluster_instances VALUES (?, ?, ?, 'STOPPED')", db, instance, node);
  }

  /**
   * A database registered with the cluster, read from the state on each call.
   */
  private static class Registered implements Database
  {
    private final String name;

    Registered(String name)
    {
      this.name = name;
    }

    public String getUserAssignedName()
    {
      return name;
    }

    public String getDBName()
    {
      return Cluster.value("SELECT db_name FROM cluster_databases WHERE db_unique_name = ?", name);
    }

    public List<DatabaseInstance> instances() throws NotExistsException
    {
      check();
      List<DatabaseInstance> instances = new ArrayList<DatabaseInstance>();
      for (String[] row : Cluster.rows("SELECT instance_name, node FROM cluster_instances WHERE db_unique_name = ? "
                                       + "ORDER BY instance_name", name))
      {
        final String instance = row[0];
        final String node = row[1];
        instances.add(new DatabaseInstance()
        {
          public String getUserAssignedName()
          {
            return instance;
          }

          public Server node()
          {
            return new Server()
            {
              public String getName()
              {
                return node;
              }
            };
          }
        });
      }
      return instances;
    }

    public List<Service> services() throws NotExistsException
    {
      check();
      List<Service> services = new ArrayList<Service>();
      for (String service : Cluster.column("SELECT name FROM cluster_services WHERE db_unique_name = ? ORDER BY name",
                                           name))
        services.add(new RegisteredService(name, service));
      return services;
    }

    public List<ServerGroup> serverGroups() throws NotExistsException
    {
      check();
      List<ServerGroup> groups = new ArrayList<ServerGroup>();
      for (String pool : Cluster.column("SELECT d.pool FROM cluster_database_pools d JOIN server_pools p "
                                        + "ON p.name = d.pool WHERE d.db_unique_name = ? "
                                        + "ORDER BY p.legacy DESC, d.pool", name))
      {
        try
        {
          groups.add(ServerFactory.getInstance().getServerGroup(pool));
        }
        catch (ServerException e)
        {
          throw new NotExistsException(e.getMessage());
        }
      }
      return groups;
    }

    public void setSPFile(String spfile) throws DatabaseException
    {
      update("UPDATE cluster_databases SET spfile = ? WHERE db_unique_name = ?", spfile, name);
    }

    public void disable() throws DatabaseException
    {
      update("UPDATE cluster_databases SET enabled = FALSE WHERE db_unique_name = ?", name);
    }

    /**
     * Stops its instances (gv_instance no longer shows them) and services.
     */
    public void stop(boolean force) throws DatabaseException
    {
      update("UPDATE cluster_instances SET status = 'STOPPED' WHERE db_unique_name = ?", name);
      Cluster.change("DELETE FROM gv_instance WHERE instance_name IN (SELECT instance_name FROM cluster_instances "
                     + "WHERE db_unique_name = ?)", name);
      Cluster.change("UPDATE cluster_services SET status = 'STOPPED' WHERE db_unique_name = ?", name);
    }

    /**
     * Removes the registration with its instances and services; without force a running
     * instance stops it.
     */
    public void remove(boolean force) throws DatabaseException
    {
      if (!force && Cluster.value("SELECT instance_name FROM cluster_instances WHERE db_unique_name = ? "
                                  + "AND status = 'RUNNING'", name) != null)
        throw new DatabaseException("Database " + name + " is running");
      Cluster.change("DELETE FROM cluster_services WHERE db_unique_name = ?", name);
      Cluster.change("DELETE FROM cluster_instances WHERE db_unique_name = ?", name);
      Cluster.change("DELETE FROM cluster_database_pools WHERE db_unique_name = ?", name);
      update("DELETE FROM cluster_databases WHERE db_unique_name = ?", name);
    }

    private void check() throws NotExistsException
    {
      if (Cluster.value("SELECT db_unique_name FROM cluster_databases WHERE db_unique_name = ?", name) == null)
        throw new NotExistsException("Database " + name + " is not registered with the cluster");
    }

    private void update(String sql, Object... params) throws DatabaseException
    {
      if (Cluster.value("SELECT db_unique_name FROM cluster_databases WHERE db_unique_name = ?", name) == null)
        throw new DatabaseException("Database " + name + " is not registered with the cluster");
      Cluster.change(sql, params);
    }

    public String toString()
    {
      return name;
    }
  }

  /**
   * A service of a registered database, read from the state on each call.
   */
  private static class RegisteredService implements Service
  {
    private final String db;
    private final String name;

    RegisteredService(String db, String name)
    {
      this.db = db;
      this.name = name;
    }

    public String getName()
    {
      return name;
    }

    public String getUserAssignedName()
    {
      return name;
    }

    public Version version()
    {
      String version = column("version");
      return version == null ? null : new Version(version);
    }

    public ServiceTAF getTAF()
    {
      String taf = column("taf");
      return taf == null ? null : ServiceTAF.valueOf(taf);
    }

    public ServiceArgs getArgs()
    {
      ServiceArgs args = new ServiceArgs();
      String pool = column("pool");
      if (pool != null)
      {
        try
        {
          args.setServerGroup(ServerFactory.getInstance().getServerGroup(pool));
        }
        catch (ServerException e)
        {
          // the pool is gone: the service runs without one
        }
      }
      return args;
    }

    public boolean isRunning()
    {
      return "RUNNING".equals(column("status"));
    }

    public void start() throws DatabaseException
    {
      if (Cluster.change("UPDATE cluster_services SET status = 'RUNNING' WHERE db_unique_name = ? AND name = ?", db,
                         name) == 0)
        throw new DatabaseException("Service " + name + " of database " + db + " does not exist");
    }

    public void remove(boolean force) throws DatabaseException
    {
      if (Cluster.change("DELETE FROM cluster_services WHERE db_unique_name = ? AND name = ?", db, name) == 0)
        throw new DatabaseException("Service " + name + " of database " + db + " does not exist");
    }

    private String column(String column)
    {
      return Cluster.value("SELECT " + column + " FROM cluster_services WHERE db_unique_name = ? AND name = ?", db,
                           name);
    }

    public String toString()
    {
      return name;
    }
  }
}
