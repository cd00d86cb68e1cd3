// Stand-in for the assistants' HA database utilities: registers, starts, stops and describes a database in the cluster registry.
package oracle.sysman.assistants.util.hasi;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.DatabaseOptionalArgs;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.database.ServiceArgs;
import oracle.cluster.database.ServiceTAF;
import oracle.cluster.database.StartOptions;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.util.AlreadyEnabledException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;

public class HADatabaseUtils
{
  private final String dbUniqueName;

  public HADatabaseUtils(String dbUniqueName) throws SoftwareModuleException
  {
    if (Cluster.value("SELECT name FROM cluster_info") == null)
      throw new SoftwareModuleException("The cluster software is not configured");
    this.dbUniqueName = dbUniqueName;
  }

  public HADatabaseUtils(Database database) throws SoftwareModuleException
  {
    this(database.getUserAssignedName());
  }

  public boolean isDataBaseExist() throws DatabaseException
  {
    return registered() != null;
  }

  /**
   * Whether the database is admin-managed: it runs in no pool but legacy ones.
   */
  public boolean isDBCentricDatabase() throws NotExistsException
  {
    String name = existing();
    return Cluster.value("SELECT d.pool FROM cluster_database_pools d JOIN server_pools p ON p.name = d.pool "
                         + "WHERE d.db_unique_name = ? AND NOT p.legacy", name) == null;
  }

  public String[] getInstances() throws NotExistsException
  {
    return Cluster.column("SELECT instance_name FROM cluster_instances WHERE db_unique_name = ? ORDER BY instance_name",
                          existing());
  }

  public String[] getInstances(String node) throws NotExistsException
  {
    return Cluster.column("SELECT instance_name FROM cluster_instances WHERE db_unique_name = ? "
                          + "AND LOWER(node) = LOWER(?) ORDER BY instance_name", existing(), node);
  }

  public String getNode(String instance) throws NotExistsException
  {
    String node = Cluster.value("SELECT node FROM cluster_instances WHERE db_unique_name = ? AND instance_name = ?",
                                existing(), instance);
    if (node == null)
      throw new NotExistsException("Instance " + instance + " of database " + dbUniqueName + " does not exist");
    return node;
  }

  /**
   * The nodes the database's instances are on.
   */
  public String[] getNodeNames() throws NotExistsException
  {
    return Cluster.column("SELECT DISTINCT i.node, n.node_number FROM cluster_instances i JOIN cluster_nodes n "
                          + "ON n.name = i.node WHERE i.db_unique_name = ? ORDER BY n.node_number", existing());
  }

  /**
   * Registers the cluster database in the server pools (admin-managed: its legacy pool).
   */
  public void create(String oracleHome, DatabaseOptionalArgs args, String[] serverPools, boolean policy)
    throws DatabaseException
  {
    DatabaseFactory.getInstance().register(dbUniqueName, oracleHome, args, "RAC", serverPools, null);
  }

  /**
   * Registers the RAC One Node database on the candidate nodes.
   */
  public void create(String oracleHome, DatabaseOptionalArgs args, String[] nodes, DatabaseType type)
    throws DatabaseException
  {
    DatabaseFactory.getInstance().register(dbUniqueName, oracleHome, args, "RACONENODE", null, nodes);
  }

  /**
   * Registers the RAC One Node database in the server pool.
   */
  public void create(String oracleHome, DatabaseOptionalArgs args, String serverPool, DatabaseType type)
    throws DatabaseException
  {
    DatabaseFactory.getInstance().register(dbUniqueName, oracleHome, args, "RACONENODE", new String[] { serverPool },
                                           null);
  }

  /**
   * Registers a service of the database in its first server pool.
   */
  public void createService(String name) throws DatabaseException, NotExistsException
  {
    Database database = DatabaseFactory.getInstance().getDatabase(existing());
    ServiceArgs args = new ServiceArgs();
    for (ServerGroup pool : database.serverGroups())
    {
      args.setServerGroup(pool);
      break;
    }
    DatabaseFactory.getInstance().createService(name, database, ServiceTAF.NONE, args, null);
  }

  public void enable() throws AlreadyEnabledException, DatabaseException, NotExistsException
  {
    if (Boolean.parseBoolean(Cluster.value("SELECT enabled FROM cluster_databases WHERE db_unique_name = ?",
                                           existing())))
      throw new AlreadyEnabledException("Database " + dbUniqueName + " is already enabled");
    Cluster.change("UPDATE cluster_databases SET enabled = TRUE WHERE db_unique_name = ?", existing());
  }

  public void disable() throws DatabaseException, NotExistsException
  {
    DatabaseFactory.getInstance().getDatabase(existing()).disable();
  }

  public void start() throws AlreadyRunningException, CompositeOperationException, DatabaseException,
                             NotExistsException
  {
    start(new StartOptions[0]);
  }

  /**
   * Starts the stopped instances of the enabled database; gv_instance shows them (OPEN, or
   * MOUNTED with the MOUNT option).
   */
  public void start(StartOptions[] options) throws AlreadyRunningException, CompositeOperationException,
                                                   DatabaseException, NotExistsException
  {
    String name = existing();
    if (!Boolean.parseBoolean(Cluster.value("SELECT enabled FROM cluster_databases WHERE db_unique_name = ?", name)))
      throw new DatabaseException("Database " + name + " is disabled");
    if (getInstances().length == 0)
      throw new CompositeOperationException("Database " + name + " has no instances to start");
    List<String[]> stopped = Cluster.rows("SELECT instance_name, node FROM cluster_instances WHERE db_unique_name = ? "
                                          + "AND status <> 'RUNNING' ORDER BY instance_name", name);
    if (stopped.isEmpty())
      throw new AlreadyRunningException("Database " + name + " is already running");
    String status = Arrays.asList(options).contains(StartOptions.MOUNT) ? "MOUNTED" : "OPEN";
    String version = Cluster.value("SELECT h.version FROM cluster_databases d JOIN oracle_homes h "
                                   + "ON h.path = d.oracle_home WHERE d.db_unique_name = ?", name);
    for (String[] instance : stopped)
    {
      Cluster.change("UPDATE cluster_instances SET status = 'RUNNING' WHERE db_unique_name = ? AND instance_name = ?",
                     name, instance[0]);
      try
      {
        SQLEngine.instanceRuns(instance[0], instance[1], version, status);
      }
      catch (SQLException e)
      {
        throw new DatabaseException(e.getMessage());
      }
    }
  }

  public void stopForce() throws DatabaseException, NotExistsException
  {
    DatabaseFactory.getInstance().getDatabase(existing()).stop(true);
  }

  /**
   * An easy-connect string to the database through the default listener of the local node.
   */
  public String getDefaultListenerConnectString() throws NotExistsException
  {
    String name = existing();
    List<String[]> listener = Cluster.rows("SELECT n.name, l.port FROM cluster_listeners l JOIN cluster_nodes n "
                                           + "ON n.name = l.node WHERE l.name = 'LISTENER' AND n.is_local");
    if (listener.isEmpty())
      throw new NotExistsException("The local node has no default listener");
    return listener.get(0)[0] + ":" + listener.get(0)[1] + "/" + name;
  }

  private String registered()
  {
    return Cluster.value("SELECT db_unique_name FROM cluster_databases WHERE LOWER(db_unique_name) = LOWER(?)",
                         dbUniqueName);
  }

  private String existing() throws NotExistsException
  {
    String name = registered();
    if (name == null)
      throw new NotExistsException("Database " + dbUniqueName + " is not registered with the cluster");
    return name;
  }
}
