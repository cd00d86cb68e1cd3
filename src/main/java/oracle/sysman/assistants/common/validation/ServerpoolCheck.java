/*
 * Checks the server pool settings for a database under Grid Infrastructure and records warnings or
 * errors in a ValidationResultSet. validate picks one of three paths from the source database info
 * and the context's lists. A service-centric single-instance database must use existing pools that
 * contain the local node. With no pool list, validate judges the effect of a pool for the listed
 * nodes, using the local host name if none are listed. Otherwise each listed pool is checked
 * either for creation or for allocation. All cluster queries go through the HAUtils singleton, and
 * a path that leaves no messages gets a SUCCESS info message.
 */
package oracle.sysman.assistants.common.validation;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.cluster.database.Database;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.rconfig.engine.Node;
import oracle.sysman.assistants.rconfig.engine.ServerPool;
import oracle.sysman.assistants.util.hasi.HAUtils;

public class ServerpoolCheck extends ValidationTask
{
  /**
   * Used by validate and validateCreateServerpool; the other helpers fetch the singleton again
   * locally.
   */
  private HAUtils haUtils = HAUtils.getInstance();

  public ServerpoolCheck()
  {
  }

  public ValidationResultSet validate(ConfigContext context)
  {
    ValidationResultSet rs = new ValidationResultSet(this);

    DatabaseInfo dbInfo = context.getSourceDbInfo();
    String dbUniqueName = dbInfo.getDbUniqueName();
    ArrayList spList = context.getServerpoolList();

    ArrayList nodeList = context.getNodeList();

    Trace.out("is si db " + dbInfo.isSIHA());
    Trace.out("is servicecentric db " + dbInfo.isServiceCentric());
    // Service-centric SIHA databases are checked only against existing pools. This branch adds its
    // own success message and returns early, skipping the node-list logic below.
    if (dbInfo.isSIHA() && dbInfo.isServiceCentric())
    {
      rs = validateSIpolicyManagedSP(context);
      if (rs.getValidationMsgs() == null ||
          rs.getValidationMsgs().size() == 0)
      {
        rs.setStatus("SUCCESS");
        rs.addValidationMsg("Info",
                            "VALIDATION_OF_SP_SUCCEEDED");
      }
      return rs;
    }
    else
    {
      // With neither nodes nor pools given, the local host name becomes the only node. The
      // context's node list is replaced with it, so nodeList is re-read below.
      if ((nodeList == null || nodeList.isEmpty()) &&
          (spList == null || spList.isEmpty()))
      {
        Trace.out("SIHA db -> get node name using Inet Address");
        String[] hostName = new String[1];
        try
        {
          hostName[0] = InetAddress.getLocalHost().getHostName();
          context.setNodeListFromArray(hostName);
          nodeList = context.getNodeList();
          Trace.out(" Host Name : " + hostName[0]);
        }
        catch (Exception e)
        {
          Trace.out(e.getMessage());
          // Returns the result set empty: no status is set and no message is added, unlike the
          // success path at the end of the method.
          return (rs);
        }
      }

      // Also reached when only a node list was given. nodeList is non-null here, because it either
      // had entries or was just filled from the host name.
      if (spList == null || spList.size() == 0) // non service centric database
        // with explicit node list
      {
        // Each element must be a Node. Short, non-qualified names are copied in list order, so a
        // two-node list gives a two-element array.
        String[] nodeArray = new String[nodeList.size()];

        Iterator nodeIt = nodeList.iterator();
        int nodeCount = 0;

        while (nodeIt.hasNext())
        {
          nodeArray[nodeCount] = ( (Node) nodeIt.next()).
              getNonQualifiedName();
          nodeCount++;
        }

        Server[] servers = null;
        ArrayList afectedList = new ArrayList();
        String[] affectedMessages;

        // create server array
        try
        {
          // If this fails, an Error message is added without setting any status, and the method
          // returns at once.
          servers = haUtils.getServerArray(nodeArray);
        }
        catch (Exception e)
        {
          Trace.out(e.getMessage());
          String[] args = new String[2];
          args[0] = dbUniqueName;
          args[1] = e.getMessage();
          rs.addValidationMsg("Error",
                              "VALIDATION_OF_SP_FAILED", args);
          return rs;

        }

        Trace.out("Calling evaluateServerPoolCreation");
        // The pool is named after the database unique name and evaluated over the given servers
        // with cardinality 0. Each returned string becomes one warning argument.
        affectedMessages = haUtils.evaluateServerPoolCreation(
            dbUniqueName, 0, servers);

        // Affected items only lower the status to FAILED_WARNING here, whereas
        // validateCreateServerpool treats them as errors. An empty array adds no messages, so the
        // final block reports success.
        for (String nodeItem : affectedMessages)
        {
          String[] args = new String[2];
          args[0] = dbUniqueName;
          args[1] = nodeItem;
          Trace.out(" setting warning");
          rs.setStatus("FAILED_WARNING");
          rs.addValidationMsg("Warning",
                              "CREATION_OF_SP_WILL_AFFECT", args);

        }

      }
      else // policy managed database
      {
        // rs is replaced outright, so nothing added earlier in this method carries over.
        rs = validatepolicyManagedSP(context);

      }
    }

    // Success is inferred from an empty message list. Any helper that adds even an info message
    // therefore prevents the SUCCESS status here.
    if (rs.getValidationMsgs() == null || rs.getValidationMsgs().size() == 0)
    {
      rs.setStatus("SUCCESS");
      rs.addValidationMsg("Info",
                          "VALIDATION_OF_SP_SUCCEEDED");
    }

    return rs;
  }

  /**
   * Checks that an existing pool can be allocated. A pool with no servers needs one server from
   * the Free pool, so iRequiredServer is only ever 0 or 1. For example, an empty pool together
   * with an empty Free pool fails with SERVER_NOT_AVAILABLE_FOR_ALLOCATE. The method returns true
   * when nothing fails, and records any failure in rs.
   */
  private boolean validateExistingServerpool(ServerPool serverPool,
                                             ValidationResultSet rs)
  {

    int iRequiredServer = 0;
    HAUtils haUtils = HAUtils.getInstance();
    String spName = serverPool.getName();

    try
    {
      // Any exception from these lookups lands in the catch and is reported as
      // VALIDATION_OF_SP_FAILED with the pool name and the exception text.
      ServerGroup selectedSG = haUtils.getServerGroup(spName);
      List<Server> assignedNode = selectedSG.servers();

      // if not assigned
      if (assignedNode.size() == 0)
      {

        iRequiredServer = iRequiredServer + 1;

      }
      // find out nodes from free serverPool

      Trace.out("gettingFreeNodes ... ");

      ServerGroup freeSP = haUtils.getServerGroup("Free");
      List<Server> frservers = freeSP.servers();

      // A pool that already has servers needs none, so this passes even when the Free pool is
      // empty.
      if (frservers.size() < iRequiredServer)
      {
        rs.setStatus("FAILED_ERROR");
        rs.addValidationMsg("Error",
                            "SERVER_NOT_AVAILABLE_FOR_ALLOCATE", null);
        return false;

      }

    }
    catch (Exception e)
    {
      Trace.out(e.getMessage());
      Trace.out(e);
      String[] args = new String[2];
      args[0] = spName;
      args[1] = e.getMessage();
      rs.setStatus("FAILED_ERROR");
      rs.addValidationMsg("Error",
                          "VALIDATION_OF_SP_FAILED", args);

      return false;
    }

    Trace.out("Validation of serverpool " + spName + "complited without any error");

    return true;

  }

  /**
   * Checks a pool that is to be created and stops at the first failure. The checks run in this
   * order: name syntax, CRS admin role, that no pool of that name exists, that creation affects no
   * other pool, and that enough free hub or leaf servers exist for the pool's category and
   * cardinality. Each failure adds one message, or one per affected item, and returns false.
   */
  private boolean validateCreateServerpool(ServerPool serverPool,
                                           String oracleHome, String sourceDB,
                                           ValidationResultSet rs)

  {

    int iCardinality = serverPool.getCardinality();
    String spName = serverPool.getName();
    String spType = serverPool.getCategory();

    // A non-null result is itself used as the message key.
    String err = DBIdentificationHelper.getServerPoolNameError(spName);
    if (err != null)
    {
      rs.setStatus("FAILED_ERROR");
      rs.addValidationMsg("Error", err, null);
      return false;
    }

    try
    {
      // check crsadmin role
      boolean isCRSAdmin = this.haUtils.hasCRSAdminRole();
      Trace.out("CRSAdmin role : " +
                                  isCRSAdmin);

      if (isCRSAdmin == false)
      {
        // error .. we need crsadmin role
        rs.setStatus("FAILED_ERROR");
        rs.addValidationMsg("Error",
                            "CRSADMIN_ROLE_REQ", null);
        return false;
      }

      // see if this serverpool already exists if so error.
      Trace.out("Checking for Existing Serverpool");
      if (this.haUtils.isServerGroupExist(spName))
      {
        // already exists
        Trace.out("Serverpool already exists");
        String[] args = new String[1];
        args[0] = spName;
        rs.setStatus("FAILED_ERROR");
        rs.addValidationMsg("Error",
                            "SERVER_POOL_ALREADY_EXIST", args);

        return false;
      }

      String[] affectedMessages = null;

      Trace.out("evaluating serverpool creation ... ");
      // Evaluated with the requested cardinality and an empty server array, unlike validate, which
      // passes explicit servers and cardinality 0.
      affectedMessages = this.haUtils.evaluateServerPoolCreation(
          spName, iCardinality, new Server[] {});

      Trace.out("affectedMessages.length  " +
                                  affectedMessages.length);
      // any affected serverpool makes the creation fail
      if (affectedMessages.length > 0)
      {
        // Every affected item is reported as a separate error before the method returns.
        for (String nodeItem : affectedMessages)
        {

          String[] args = new String[2];
          args[0] = spName;
          args[1] = nodeItem;
          rs.setStatus("FAILED_ERROR");
          rs.addValidationMsg("Error",
                              "CREATION_OF_SP_WILL_AFFECT", args);

        }

        return false;
      }

      Trace.out("gettingFreeNodes ... ");

      ServerGroup freeSP = this.haUtils.getServerGroup("Free");
      List<Server> frservers = freeSP.servers();

      boolean isBC = false;
      try
      {
        HAUtils haUtils = HAUtils.getInstance();
        isBC = haUtils.isBigCluster();
      }
      catch (ClusterUtilException e)
      {
        Trace.out("exception determining big cluster" + e.getMessage());
      }
      catch (Exception e)
      {
        Trace.out("exception determining big cluster" + e.getMessage());
      }

      Trace.out("List of all databases present on this box \n");

      List<Database> dbsManagedByGrid = new ArrayList<Database> ();
      try
      {
        // If this throws NotExistsException, the list stays the empty one created above, which
        // makes the single-database test below false. Other exceptions go to the outer catch.
        dbsManagedByGrid = this.haUtils.getAllDatabases(
            oracleHome);
        if (dbsManagedByGrid != null && dbsManagedByGrid.size() > 0)
        {
          for (Database n: dbsManagedByGrid)
          {
            Trace.out("Database: " + n.getDBName() + "\n");
          }
        }
      }
      catch (NotExistsException e)
      {
        Trace.out("Error while retrieving databases" + e.getMessage());
      }

      boolean isOnlySIDBManagedByGrid = false;
      // True only when the grid manages exactly one database and its name matches sourceDB
      // ignoring case. For example, one database named ORCL with sourceDB "orcl" gives true, while
      // zero or two databases give false.
      isOnlySIDBManagedByGrid = ( (dbsManagedByGrid != null) &&
                                 (dbsManagedByGrid.size() == 1) &&
                                 (dbsManagedByGrid.get(0) != null) &&
                                 (sourceDB != null) &&
                                 (sourceDB.length() > 0) &&
                                 (dbsManagedByGrid.get(0).getDBName().
                                  equalsIgnoreCase(sourceDB)) == true);

      Trace.out("is only one db managed by grid: " +
                                  isOnlySIDBManagedByGrid);

      // Any category other than LEAF, null included, is checked against free hub servers; LEAF is
      // checked against free rim servers.
      if (!"LEAF".equalsIgnoreCase(spType))
      {
        // When the source database is the only one the grid manages, both hub checks are skipped.
        // Having no free hub server is FAILED_ERROR, while having fewer than the cardinality is
        // FAILED_WARNING. For example, cardinality 3 with 2 free hubs gives FAILED_WARNING; both
        // cases return false.
        if (this.haUtils.getFreeHubServers().size() < 1 &&
            isOnlySIDBManagedByGrid == false)
        {
          rs.setStatus("FAILED_ERROR");
          rs.addValidationMsg("Warning",
                              "SINGLE_SERVER_NOT_AVAILABLE_FOR_CREATE", null);
          return false;
        }

        if (this.haUtils.getFreeHubServers().size() < iCardinality &&
            isOnlySIDBManagedByGrid == false)
        {
          rs.setStatus("FAILED_WARNING");
          rs.addValidationMsg("Warning",
                              "SERVER_NOT_AVAILABLE_FOR_CREATE", null);
          return false;
        }
      }
      else
      {
        // Leaf pools have no single-database exemption. The same two-step rule applies, using the
        // _PQ message keys.
        if (this.haUtils.getFreeRimServers().size() < 1)
        {
          rs.setStatus("FAILED_ERROR");
          rs.addValidationMsg("Warning",
                              "SINGLE_SERVER_NOT_AVAILABLE_FOR_CREATE_PQ", null);
          return false;
        }
        if (this.haUtils.getFreeRimServers().size() < iCardinality)
        {
          rs.setStatus("FAILED_WARNING");
          rs.addValidationMsg("Warning",
                              "SERVER_NOT_AVAILABLE_FOR_CREATE_PQ", null);
          return false;
        }

      }
    }
    catch (Exception e)
    {
      Trace.out("Error While validating create server pool - " +
                                  e.getMessage());
      // The pool name and the exception text fill the two arguments of VALIDATION_OF_SP_FAILED.
      String[] args = new String[2];
      args[0] = spName;
      args[1] = e.getMessage();
      rs.setStatus("FAILED_ERROR");
      rs.addValidationMsg("Error",
                          "VALIDATION_OF_SP_FAILED", args);
      return false;

    }

    Trace.out("Validation of serverpool " + spName + "complited without any error");
    return true;

  }

  /**
   * Runs each pool through the create check or the existing-pool check, all writing into one
   * shared result set. Messages from every pool therefore accumulate, and a failing pool does not
   * stop the loop. validate calls this only when the pool list is non-empty, and each element must
   * be a ServerPool.
   */
  private ValidationResultSet validatepolicyManagedSP(ConfigContext context)
  {
    // 1. get a list of all the serverpool objects
    ArrayList spList = context.getServerpoolList();
    Iterator it = spList.iterator();
    ValidationResultSet rs = new ValidationResultSet(this);

    // The target home, not the source home, is used to list the databases the grid manages.
    String home = context.getTargetHome();
    Trace.out("Target home while validating for policy db: " + home);

    String sourceDBName = context.getSourceDbInfo().getDbUniqueName();
    Trace.out("The source db name: " + sourceDBName);

    while (it.hasNext())
    {
      ServerPool srvPool = (ServerPool) it.next();

      if (srvPool.isNew())
      {
        validateCreateServerpool(srvPool, home, sourceDBName, rs);
      }
      else // allocate serverpool else
      {
        validateExistingServerpool(srvPool, rs);
      }

    } // while(it.hasNext())

    return rs;

  } // end of policy managed check

//this is for servicecentric db
  private ValidationResultSet validateSIpolicyManagedSP(ConfigContext context)
  {
    // 1. get a list of all the serverpool objects
    ArrayList spList = context.getServerpoolList();
    // Called from validate for service-centric single-instance databases. Every pool is checked by
    // validateExistingServerpoolForSI into one shared result set.
    Iterator it = spList.iterator();
    ValidationResultSet rs = new ValidationResultSet(this);

    while (it.hasNext())
    {
      ServerPool srvPool = (ServerPool) it.next();

      validateExistingServerpoolForSI(srvPool, rs);

    } // while(it.hasNext())

    return rs;

  }

  /**
   * Validate the serverpool of a service centric single instance database
   * @param serverPool ServerPool serverpool to validate
   * @param rs ValidationResultSet
   * @return boolean
   */

  private boolean validateExistingServerpoolForSI(ServerPool serverPool,
                                                  ValidationResultSet rs)
  {
    boolean returnVal = true;
    HAUtils haUtilities = HAUtils.getInstance();
    String spName = serverPool.getName();
    Trace.out("validate serverpool " + spName);

    // This one-element argument array serves both the missing-pool and local-node messages. The
    // exception path builds its own two-element array that adds the error text.
    String[] args = new String[1];
    args[0] = spName;

    try
    {
      // check if the serverpool exists and the local node is assigned to it
      if (HAUtils.getInstance().isServerGroupExist(spName) == false)
      {
        // serverpool does not exists
        rs.setStatus("FAILED_ERROR");
        rs.addValidationMsg("Error",
                            "SP_DOES_NOT_EXIST", args);
        returnVal = false;
      }
      else if (HAUtils.getInstance().isLocalNodeAssigned(spName) == false)
      {
        Trace.out("local node not assigned to serverpool " + spName);
        // local node is not assigned to the serverpool
        rs.setStatus("FAILED_ERROR");
        rs.addValidationMsg("Error",
                            "LOCAL_NODE_NOT_ASSIGNED", args);
        // The two checks are chained with else-if, so a missing pool is never also tested for the
        // local node.
        returnVal = false;
      }

    }
    catch (Exception e)
    {
      Trace.out(e.getMessage());
      Trace.out(e);
      String[] argsex = new String[2];
      argsex[0] = spName;
      argsex[1] = e.getMessage();
      rs.setStatus("FAILED_ERROR");
      rs.addValidationMsg("Error",
                          "VALIDATION_OF_SP_FAILED", argsex);
      returnVal = false;
    }

    // The outcome is also recorded in rs, which is what the caller returns.
    return returnVal;
  }

  public String getTaskDescription()
  {
    return this.getMessageBundle().getString("SERVER_POOL_CHECK_SHORT");
  }
}
