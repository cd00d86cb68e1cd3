/*
 * Checks a request to delete instances of a cluster database before anything is removed. runStep
 * passes the old home, the nodes and the connected instance to the static checkDeleteEnv. That
 * method runs the general cluster check on the short node names, then checks the database itself
 * through HADatabaseUtils. The first rule that fails returns its resource message, and any
 * exception from the lookups is rethrown as InvalidConfigurationException.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.util.Arrays;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.util.RConfigResource;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;

/**
 * The DeleteInstanceFromRAC check: the nodes are cluster nodes, and the instance that each node
 * names is an instance of the admin-managed cluster database on that node, not the one the
 * request connects to and not its last one.
 */
public class DeleteCheck extends ClusterStep
{
  public DeleteCheck()
  {
    super("DeleteInstanceFromRAC");
  }

  protected String runStep(List warnings)
    throws InvalidConfigurationException
  {
    return checkDeleteEnv(_oldOrahome.getOracleHome(), _nodes, _dbinstance, warnings);
  }

  public static String checkDeleteEnv(
    OracleHome oracle_home,
    List       nodes,
    DBInstance dbinstance,
    List       warnings)
    throws InvalidConfigurationException
  {
    // The short node names serve the cluster check, the per-node instance lookups and the messages
    // alike.
    String[] nodeList = new String[nodes.size()];
    for (int n = 0; n < nodes.size(); n++)
      nodeList[n] = ((Node)nodes.get(n)).getNonQualifiedName();

    String result = ClusterCheck.checkCluster(oracle_home, nodeList, null, dbinstance, warnings);
    if (!result.equals(SUCCESS))
      return result;

    try
    {
      HADatabaseUtils hadbUtils = new HADatabaseUtils(dbinstance.getDBUniqueName());
      // A database that is not DB-centric gets the policy-managed message, and its nodes are not
      // checked.
      if (!hadbUtils.isDBCentricDatabase())
        return RConfigResource.getString("ADD_DELETE_NOT_AVAILABLE_IN_POLICY_MANAGED_DB",
                                         new String[] {dbinstance.getDBUniqueName()});

      for (int n = 0; n < nodes.size(); n++)
      {
        Node node = (Node)nodes.get(n);
        String instance = node.getInstance();
        Trace.out("instance to delete on node " + nodeList[n] + "=" + instance);
        if (instance == null || instance.length() == 0)
          return RConfigResource.getString("SPECIFY_INSTANCE TO BE DELETED", new String[] {nodeList[n]});
        // The instance that the request connects through may not be deleted.
        if (instance.equals(dbinstance.getSid()))
          return RConfigResource.getString("SAME INSTANCES");
        // The instance must run on that very node, not just somewhere in the cluster.
        if (!Arrays.asList(hadbUtils.getInstances(nodeList[n])).contains(instance))
          return RConfigResource.getString("INSTANCE_DOES_NOT_EXIST", new String[] {instance});
      }

      // Deleting as many instances as the database has would leave none. With 2 nodes and 3
      // instances this passes, but 2 of 2 fails.
      if (nodes.size() >= hadbUtils.getInstances().length)
        return RConfigResource.getString("CANNOT_DELETE_LAST_INSTANCE");
    }
    catch (Exception e)
    {
      Trace.out(e);
      throw new InvalidConfigurationException(e);
    }
    return SUCCESS;
  }

  protected String returnValueInXML()
    throws Exception
  {
    return null;
  }
}
