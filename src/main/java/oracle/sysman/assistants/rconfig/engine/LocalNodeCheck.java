/*
 * Checks whether the local node is ready for a cluster database conversion, and builds XML
 * node-list fragments that report, for each node, whether software is installed and which
 * instances it runs. runStep runs the static checkLocalNode only for ConvertToRAC requests.
 * checkLocalNode returns the first failing check's resource message, or SUCCESS, and wraps any
 * exception in InvalidConfigurationException. returnValueInXML first caches the new home's node
 * names in _ouiList and then picks the delete, add or convert builder by request name. The add and
 * convert builders read that cache through appendSoftwareInstalled.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.util.RConfigResource;
import oracle.sysman.assistants.rconfig.util.XMLHelper;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

public class LocalNodeCheck extends ClusterStep
{
  /**
   * Node names of the new Oracle home, set once by returnValueInXML and read by
   * appendSoftwareInstalled, so it must be filled before any Node element is built.
   */
  private List _ouiList;
  /**
   * Text placed inside a Node element when the node's non-qualified name is found in _ouiList,
   * ignoring case; otherwise SOFTWARE_NOT_INSTALLED is used.
   */
  public static final String SOFTWARE_INSTALLED = "Software Installed";
  public static final String SOFTWARE_NOT_INSTALLED = "Software Not Installed";

  public LocalNodeCheck(String requestName)
  {
    super(requestName);
  }

  /**
   * Only ConvertToRAC is checked; any other request name passes as Step.SUCCESS without touching
   * the cluster.
   */
  protected String runStep(List warnings) throws InvalidConfigurationException
  {
    if(_requestName.equals("ConvertToRAC"))
    {
      return checkLocalNode(_newOrahome.getOracleHome(), _dbinstance, _localNode);
    }
    return Step.SUCCESS;
   }

   /**
    * Checks run in a fixed order, and a failed check returns its message rather than throwing, so
    * callers must treat any result other than SUCCESS as not ready; only exceptions become
    * InvalidConfigurationException.
    */
   public static String checkLocalNode(OracleHome oracle_home,DBInstance dbinstance,
    String localNode) throws InvalidConfigurationException
   {
    try
     {
        Trace.out("Performing LocalNodeCheck");
        //Start ClusterUtils instance
        ClusterUtils c_util = ClusterUtils.getInstance();

        //Check for CRS
        if (!c_util.isCluster())
        {
           String msg = RConfigResource.getString("CLUSTER_NOT_CONFIGURED");
           return msg;
        }
        //determine whether new orah is RAC-enabled
        try
        {
          // Options must be loaded before isRacEnabled is asked below; if loading fails,
          // OPTIONS_NOT_DETERMINED is returned instead of throwing.
          oracle_home.initOptionsStopOnError();

        }
        catch (Exception e)
        {
          String[] values = new String[1];
          values[0] = e.getMessage();
          String msg = RConfigResource.getString("OPTIONS_NOT_DETERMINED");
          return msg;
        }

        String[] nodeList = oracle_home.getNodeNames();
        boolean isCluster  = false;
        // The home counts as clustered only when it lists at least one node; a null or empty list
        // fails the next check even if the RAC option is on.
        if (nodeList != null && nodeList.length > 0)
          isCluster = true;

        if (!(isCluster && oracle_home.isRacEnabled()) )
        {
          return RConfigResource.getString("DB_HOME_NOT_RAC_ENABLED");
        }

        Trace.out("Getting ParallelServerConfig for dbUniqueName=" + dbinstance.getDBUniqueName());
        // A database already registered in the parallel server configuration is reported as
        // already converted, and no further checks run.
        if(Cluster.isParallelServerConfigured(dbinstance.getDBUniqueName()))
        {
           return RConfigResource.getString("CLUSTER_CREATED");
        }

        if(!Environment.validateVersionForLocalNode(dbinstance,localNode))
        {
          return RConfigResource.getString("CRS_DB_VERSION_CHECK_FAILED");
        }

        Trace.out("Getting hostname from cluster=" + Cluster.getHostName(localNode));
        Trace.out("Getting localnode from cluster=" + Cluster.getLocalNode());

        // Only ASM storage is validated here; a validation failure surfaces as an exception and
        // ends in the wrapping catch below rather than as a returned message.
        if (dbinstance.getLocalStorageType().equalsIgnoreCase("ASM"))
        {
            ASMUtils.getASMUtils().validateASMInstance();
        }

        //check version of source and target database
        Trace.out("Comparing the source and target oracle home versions");
        if (!oracle_home.getHome().equals(dbinstance.getOraHome().getHome()))
        {
          String sourceDBversion =  dbinstance.getOraHome().getOracleHome().getVersion();
          Trace.out("Source database version : " + sourceDBversion);

          String destDBversion =  oracle_home.getVersion();
          Trace.out("Target database version : " + destDBversion);

          if(sourceDBversion != null && sourceDBversion.length() > 0 && destDBversion != null && destDBversion.length() > 0 )
          {
            if(!sourceDBversion.equals(destDBversion))
            {
              Trace.out("source and target database versions are different");
              String[] values = {sourceDBversion,destDBversion};
              return RConfigResource.getString("SOURCE_DB_VERSION_NOT_EQUALS_TARGET_DB_VERSION",values);
            }
          }
        }

        // Fast-start failover is checked before maximum protection mode, so if both are set only
        // the failover message is returned.
        if(dbinstance.getFSFOEnabled())
        {
           return RConfigResource.getString("FSFO_ENABLED_ERROR");
        }

        if(dbinstance.isMaxProtectionModeEnabled())
        {
           return RConfigResource.getString("MAX_PROTECTION_ENABLED_ERROR");
        }

        //everythings a go!
        return SUCCESS;
     }
     catch (SQLFatalErrorException se)
     {
       // All three handlers wrap the cause the same way; this one also traces the SQL error text.
       Trace.out("Encountered SQLFatalErrorException::"+se.getMessage());
       Trace.out(se);
       throw new InvalidConfigurationException(se);
    }
    catch (InstanceAccessException e)
    {
      Trace.out(e);
        throw new InvalidConfigurationException(e);
    }
    catch (Exception e)
    {
      Trace.out(e);
      throw new InvalidConfigurationException(e);
    }
   }

  /**
   * DeleteInstanceFromRAC and AddInstanceToRAC have their own builders; any other request name
   * falls through to the convert builder.
   */
  protected String returnValueInXML() throws Exception
  {
    //get OUI list
    if (_ouiList == null)
    {
      // Filled only on the first call, so later calls reuse the node names read at that time.
      String[] ouiNodeNames  = _newOrahome.getOracleHome().getNodeNames();
      _ouiList = Arrays.asList(ouiNodeNames);
      Trace.out(3, "OUI Node List Length=" + _ouiList.size());
    }

    String retVal = null;
    if (_requestName.equals("DeleteInstanceFromRAC"))
    {
      retVal = retValForDelete();
      return retVal;
    }
    else if(_requestName.equals("AddInstanceToRAC"))
    {
      // For DBCONTROL the nodes are rebuilt from the same names held in _ouiList, so each of them
      // will match in appendSoftwareInstalled and report Software Installed; other requesters use
      // _nodes.
      if(_requester.equalsIgnoreCase("DBCONTROL"))
      {
        ArrayList ouiNodes = new ArrayList();;
        for (int i = 0; i<_ouiList.size(); i++)
        {
          ouiNodes.add(new Node((String)_ouiList.get(i)));
        }

        retVal = retValForAdd(ouiNodes);
      }
      else
      {
        retVal = retValForAdd(_nodes);
      }

      return retVal;
    }

    //else "ConvertToRAC"
    retVal = retValForConvert();
    return retVal;
   }

    /**
     * Writes one Node element per entry in _nodes, named by qualified name and holding the
     * installed text, then a WindowsSvcUser element on Windows.
     */
    private String retValForConvert() throws Exception
    {
      StringBuffer buf = new StringBuffer(8192);
      buf.append("        " + XMLHelper.createStartNode("NodeList"));
      Trace.out(3, "Nodelist length=" + _nodeList.length);
      Trace.out(3, "Nodes length=" + _nodes.size());

      for (int n = 0; n<_nodes.size(); n++)
      {
        Node node = (Node)_nodes.get(n);
        buf.append("        " + XMLHelper.createStartNode("Node", "name",
                                             node.getQualifiedName()));

        appendSoftwareInstalled(buf,node);

        buf.append("\n        " + XMLHelper.createEndNode("Node"));
      }

      buf.append("        " + XMLHelper.createEndNode("NodeList"));

      // Add the Windows Service User Name
      if(OsUtilsBase.isWindows())
      {
        buf.append("        " + XMLHelper.createStartNode("WindowsSvcUser"));
        OsUtilsWindows osUtilsWin = (OsUtilsWindows)OsUtilsBase.getOsUtils();
        String winUser = osUtilsWin.getServiceUserName(_newOrahome.getHome());
        // A null or empty service user still produces an empty WindowsSvcUser element.
        if(winUser!= null && !winUser.equals(""))
          buf.append("        " + winUser);
        buf.append("\n        " + XMLHelper.createEndNode("WindowsSvcUser"));
      }

      return buf.toString();
    }

    /**
     * Like the convert builder, but each Node also carries an instance attribute listing the
     * instances that run on that node.
     */
    private String retValForAdd(List nodes) throws Exception
    {
      Trace.out(3, "Nodes length="+nodes.size());
      StringBuffer buf = new StringBuffer(8192);

      buf.append("        " + XMLHelper.createStartNode( "NodeList"));



      HADatabaseUtils hadbUtils = new HADatabaseUtils(_dbinstance.getDBUniqueName());

      for (int n = 0; n<nodes.size(); n++)
      {
        Node node = (Node)nodes.get(n);


    // Get instances associated with node
        String[] instances = hadbUtils.getInstances(node.getNonQualifiedName());
        String instanceNames = "";
        for(int i = 0; i < instances.length; i++)
        {
          // Names are joined with ", " and the trailing separator is cut afterwards; for example
          // {"orcl1","orcl2"} gives "orcl1, orcl2".
          instanceNames += instances[i] + ", ";
          Trace.out(instanceNames);
        }
        // With no instances the string stays empty, so the two-character cut is skipped and the
        // attribute is empty.
        if(instanceNames.length() != 0)  // If instances does exist
          instanceNames = instanceNames.substring(0, instanceNames.length() -2);

        String[] attribs = {"name", "instance"};
        String[] attribValues = {node.getQualifiedName(), instanceNames};
        buf.append("        " + XMLHelper.createStartNode( "Node", attribs, attribValues));

        appendSoftwareInstalled(buf,node);

        buf.append("\n        " + XMLHelper.createEndNode( "Node"));
      }

      buf.append("        " + XMLHelper.createEndNode( "NodeList" ));


      // Add the Windows Service User Name
      if(OsUtilsBase.isWindows())
      {
        buf.append("        " + XMLHelper.createStartNode("WindowsSvcUser"));
        OsUtilsWindows osUtilsWin = (OsUtilsWindows)OsUtilsBase.getOsUtils();
        String winUser = osUtilsWin.getServiceUserName(_newOrahome.getHome());
        if(winUser!= null && !winUser.equals(""))
          buf.append("        " + winUser);
        buf.append("\n        " + XMLHelper.createEndNode("WindowsSvcUser"));
      }

      return buf.toString();
    }

    /**
     * Built from the database's instances rather than from a node list, so a node with two
     * instances appears twice, and no software text is written.
     */
    private String retValForDelete() throws Exception
    {
      StringBuffer buf = new StringBuffer(8192);

      ClusterUtils.getInstance();
      Trace.out("Getting ParallelServerConfig for dbUniqueName=" + _dbinstance.getDBUniqueName());


      HADatabaseUtils hadbUtils = new HADatabaseUtils(_dbinstance.getDBUniqueName());

      String[] instances = hadbUtils.getInstances();
      buf.append("        " + XMLHelper.createStartNode( "NodeList"));
      for (int i =0; i<instances.length; i++)
      {
        String instanceName = instances[i];
        // The name attribute is whatever node name the instance maps to, with no qualification
        // applied.
        String node =  hadbUtils.getNode(instanceName);

        Trace.out(3, "InstanceName="+instanceName+
                             "NodeName="+node);
        String[] attribs = {"name", "instance"};
        String[] attribValues = {node,instanceName};
        buf.append("        " + XMLHelper.createStartNode( "Node", attribs, attribValues));
        buf.append("        " + XMLHelper.createEndNode( "Node"));
      }
      buf.append("        " + XMLHelper.createEndNode( "NodeList" ));


      return buf.toString();
    }


    /**
     * Matches the node's non-qualified name against _ouiList, ignoring case; callers append the
     * Node end tag, with its leading newline, after this text.
     */
    private void appendSoftwareInstalled(StringBuffer buf,Node node) throws Exception
    {
      boolean bRAC = CommonUtils.isListContainsNodeIgnoreCase(_ouiList,
                                                      node.getNonQualifiedName());

      if (bRAC)
      //found in OUI instance list
      {
        buf.append("         " +SOFTWARE_INSTALLED);
      }
      else
      {
        buf.append("         " +SOFTWARE_NOT_INSTALLED);
      }
    }


}
