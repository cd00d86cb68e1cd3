/*
 * Checks that the target home can host a new ASM instance, either on a cluster or on a single-node
 * high availability setup, and reports the result as XML. runStep chooses the path according to
 * whether the machine is a cluster, fills the inherited node-name array and Node list, and records
 * the home type. checkCluster or checkSIHA then run their checks in order and return the message
 * of the first failing check, or Step.SUCCESS. returnValueInXML later reads the same node lists
 * and home type, so runStep must run first.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.util.RConfigResource;
import oracle.sysman.assistants.rconfig.util.XMLHelper;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.NetworkUtilsOPS;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.hasi.HAListenerUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;

/**
 * This class responsible for check step of ASM creation. It has the ability of
 * returning itself as result in XML format.
 */
public class ASMClusterCheck extends ClusterStep
{
  /**
   * Constants
   */
  public static final String CLUSTER_HOME = "CLUSTER_HOME";
  /**
   * runStep sets homeType to this or CLUSTER_HOME, and it stays null until runStep runs.
   * returnValueInXML uses it to choose how to find the listener port, and leaves out the node list
   * while it is null.
   */
  public static final String SIHA_HOME = "SIHA_HOME";

  /**
   * Type of the home being checked
   */
  private String  homeType = null;

  public ASMClusterCheck(String requestName)
  {
    super(requestName);
  }

  /**
   * Responsible for executing this check step.
   */
  @Override
  protected String runStep(List warnings) throws InvalidConfigurationException
  {
    OracleHome oracle_home = _newOrahome.getOracleHome();

    String retVal = null;
    // On the cluster path every cluster node is a target and the home must be the CRS home; a
    // failure to list the nodes becomes an InvalidConfigurationException.
    if (ClusterUtils.getInstance().isCluster())
    {
    	homeType = CLUSTER_HOME; 
      try
      {
        _nodeList = ClusterUtils.getInstance().getNodes();

        _nodes = new ArrayList();
        for (int i = 0; i < _nodeList.length; i++)
        {
          _nodes.add(new Node(_nodeList[i]));
        }
      } catch (ClusterException e)
      {
        throw new InvalidConfigurationException(e);
      }
      retVal = checkCluster(oracle_home, _nodeList);
    } else
    {
    	// On the single-node path the local host is the only target. _nodeList keeps the short
    	// name that the checks use, while _nodes keeps the Node built from the full host name,
    	// whose qualified name the XML reports.
    	homeType = SIHA_HOME;
      String localnodename = null;
      try
      {
        localnodename = InetAddress.getLocalHost().getHostName();

        Trace.out("InetAddress.getLocalHost=" + localnodename);

        Node node = new Node(localnodename);

        // get node name
        String localNode = node.getNonQualifiedName();
        _nodeList = new String[1];
        _nodes = new ArrayList();
        _nodeList[0] = localNode;
        _nodes.add(node);

        // check if configured & running
        retVal = checkSIHA(oracle_home, localNode);

      } catch (UnknownHostException uhe)
      {
        // A local host name that cannot be resolved is treated as an invalid configuration.
        throw new InvalidConfigurationException(uhe.toString());
      }
    }

    if (!retVal.equals(Step.SUCCESS))
    {
      return retVal;
    }

    return retVal;
  }

  /**
   * This method to validate the CRS home
   * @param oracle_home
   * @param nodeList
   * @return
   * @throws InvalidConfigurationException
   */
  public static String checkCluster(OracleHome oracle_home, String[] nodeList) throws InvalidConfigurationException
  {
    try
    {
      // The home must match the CRS home exactly as a string; otherwise the check stops with a
      // message naming the home.
      if (!oracle_home.getHome().equals(HAUtils.getInstance().getCRSHome()))
      {
    	  Trace.out("Oracle Home " + oracle_home.getHome()
    			  + " is not a CRS home ");
    	  return RConfigResource.getString("NEITHER_SIHA_NOR_CRS_HOME", new String[]
          { oracle_home.getHome() });
      }

      // On non-Windows systems, any node already running a +ASM instance fails the check, and all
      // such nodes are named together in one message.
      if (!OsUtilsBase.isWindows())
      {
        ClusterUtils.getInstance().getLocalNode();
        ArrayList _nodeList = new ArrayList(Arrays.asList(nodeList));
        Trace.out("Nodelist :" + _nodeList);

        // check whether an ASM instance already exists on any of the nodes
        OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();

        ArrayList asmRunningNodes = new ArrayList();

        Iterator i = _nodeList.iterator();

        while (i.hasNext())
        {
          String _node = (String) i.next();

          Trace.out("Node :" + _node);
          try
          {
            boolean isASMPresent = osUtilsOPS.isSIDPresent("+ASM", oracle_home.getHome(),
                new String[]
                { _node });

            Trace.out("isASMPresent: " + isASMPresent);

            if (isASMPresent)
            {
              asmRunningNodes.add(_node);
            } else
            {
              Trace.out("No ASM running on node :" + _node);
            }
          } catch (Exception e)
          {
            // A node whose probe throws is logged and treated as having no ASM, so it does not
            // block creation.
            Trace.out(e);

            Trace.out("Error during validating ASM on node :" + _node);
          }
        }

        if (asmRunningNodes.size() > 0)
        {
          // ASM already present, report the nodes

          String nodeListStr = InstanceManagement.convertListToString(asmRunningNodes);

          Trace.out(RConfigResource.getString("SI_ASM_ALREADY_PRESENT", new String[]
          { nodeListStr }));

          return RConfigResource.getString("SI_ASM_ALREADY_PRESENT", new String[]
          { nodeListStr });

        }

      }

      // step-1 get the nodes registered for oracle_home
      String[] ouiNodeNames = oracle_home.getNodeNames(null);
      // Each target node must appear, compared ignoring case, among the nodes registered for the
      // home. The first missing node ends the check with its name appended to the message.
      Trace.out(3, "OUI Node Names Length=" + ouiNodeNames.length);
      List ouiList = Arrays.asList(ouiNodeNames);
      Trace.out(3, "OUI Node List Length=" + ouiList.size());
      // check if cluster home configured on all nodes? if not report error
      for (int n = 0; n < nodeList.length; n++)
      {
        if (!CommonUtils.isListContainsNodeIgnoreCase(ouiList, nodeList[n]))
        {
          return RConfigResource.getString("CLUSTER_NOT_CONFIGURED_ON_NODE") + nodeList[n];
        }
      }

      // step-2 check if cluster configured?
      ClusterUtils clusterUtil = ClusterUtils.getInstance();

      // The whole node set must pass cluster validation before any node is checked on its own.
      if (!clusterUtil.validateNodes(nodeList))
      {
        return RConfigResource.getString("CLUSTER_NOT_CONFIGURED");
      }

      ClusterCmd cmd = new ClusterCmd();

      // step-3 check each node
      new ClusterInfo(clusterUtil.getCRSHome());
      // A node with a local-only CSS setup, or a node that cannot be reached, fails the check, and
      // that node's name is appended to the message.
      for (int n = 0; n < nodeList.length; n++)
      {
        if (ClusterInfo.isLocalOnly(nodeList[n]))
        {
          return RConfigResource.getString("CSS_NOT_CONFIGURED_FOR_RAC") + nodeList[n];
        }

        if (!cmd.isNodeAccessible(nodeList[n]))
        {
          return RConfigResource.getString("CANNOT_ACCESS_NODE") + nodeList[n];
        }
      }

      // step-7 check ASM version on all nodes
      if (!Environment.validateASMVersionForNodes(nodeList))
      {
        // Every target node must pass the ASM version check.
        return RConfigResource.getString("CRS_11_VERSION_CHECK_FAILED");
      }

      // step-8 check if common equivalent user available on all nodes
      cmd.validateUserEquivalence(nodeList);

      // step-9: Check if SCANListenerPort configured
      ClusterCheck.checkSCANLsnr();

      // step-10: Check if Listener is already configured during grid
      // installtion.
      ClusterCheck.checkDefaultLsnr();
    } catch (UtilException ie)
    {
      // The user equivalence and listener checks above have no return value read, so they can stop
      // the check only by throwing. Any exception from the checks is traced and rethrown as
      // InvalidConfigurationException.
      Trace.out(ie);
      throw new InvalidConfigurationException(ie);
    } catch (ClusterInfoException cie)
    {
      Trace.out(cie);
      throw new InvalidConfigurationException(cie);
    } catch (ClusterException ce)
    {
      Trace.out(ce);
      throw new InvalidConfigurationException(ce);
    } catch (Exception ce)
    {
      Trace.out(ce);
      throw new InvalidConfigurationException(ce);
    }

    // Reached only when every check has passed.
    return Step.SUCCESS;

  }

  public static String checkSIHA(OracleHome oracle_home, String localNode) throws InvalidConfigurationException
  {
    try
    {
         // The home must equal the HAS home; a mismatch returns the same message as on the cluster
         // path.
         if (!oracle_home.getHome().equals(HAUtils.getInstance().getHASHome()))
         {
           Trace.out("Oracle Home " + oracle_home.getHome()
               + " is not a SIHA home ");

           return RConfigResource.getString("NEITHER_SIHA_NOR_CRS_HOME", new String[]
           { oracle_home.getHome() });
         }

         if (!OsUtilsBase.isWindows())
         {
           Trace.out("LocalNode :" + localNode);

           // check whether an ASM instance already exists on the local node
           OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();

           ArrayList asmRunningNodes = new ArrayList();

           // As on the cluster path, a failed probe on the local node is logged and counted as no
           // ASM.
           try
           {
             boolean isASMPresent = osUtilsOPS.isSIDPresent("+ASM", oracle_home.getHome(),
                 new String[] { localNode });

             Trace.out("isASMPresent: " + isASMPresent);

             if (isASMPresent)
             {
               asmRunningNodes.add(localNode);
             } else
             {
               Trace.out("No ASM running on localnode :" + localNode);
             }
           } catch (Exception e)
           {
             Trace.out(e);

             Trace.out("Error during validating ASM on localnode :" + localNode);
           }

           if (asmRunningNodes.size() > 0)
           {
             // ASM already present, report the node

             String nodeListStr = InstanceManagement.convertListToString(asmRunningNodes);

             Trace.out(RConfigResource.getString("SI_ASM_ALREADY_PRESENT", new String[]
             { nodeListStr }));

             return RConfigResource.getString("SI_ASM_ALREADY_PRESENT", new String[]
             { nodeListStr });

           }

         }

      // Whether HAS is running is only traced and does not change the result.
      boolean hasRunning = HAUtils.getInstance(oracle_home.getHome()).isHASRunning();
      Trace.out("Is HAS running " + hasRunning);

      //step-3: Check if Listener is already configured during grid installtion.
      ClusterCheck.checkDefaultLsnr();
    } catch (Exception ce)
    {
      // Any failure here, including one from the listener check, becomes an
      // InvalidConfigurationException.
      Trace.out(ce);
      throw new InvalidConfigurationException(ce);
    }

    return Step.SUCCESS;

  }

  /*
   * (non-Javadoc)
   * @see oracle.sysman.assistants.rconfig.engine.Step#returnValueInXML()
   */
  @Override
  protected String returnValueInXML() throws Exception
  {
    // Relies on the node names and home type left by runStep.
    return defaultReturnValue(_nodeList, _newOrahome.getHome());

  }

  /**
   * Builds the XML fragment with the home type, the node list and the
   * existing listener port.
   * @param nodeNames
   * @param oracleHome
   * @return
   * @throws Exception
   */
  private String defaultReturnValue(String[] nodeNames, String oracleHome) throws Exception
  {
    StringBuffer buf = new StringBuffer(8192);

    new NetworkUtilsOPS(nodeNames, oracleHome);
    String port = null;
    // A cluster home gets its port from NetConfig across the node list; otherwise the port is the
    // first one of the listener named LISTENER.
    if(homeType != null && homeType.equals(CLUSTER_HOME))
    {
    	port = NetConfig.getExistingListenerPort(
    			nodeNames, oracleHome, new ASMInstance(null, null));
    	Trace.out("Local Listener Properties {<port>, <listener_name>} :"
    			+ port + " , " + NetworkUtilsOPS.getLocalListenerEntryName("+ASM"));
    } else
    {
    	HAListenerUtils haLsnrUtil = new HAListenerUtils("LISTENER");
    	port = String.valueOf(haLsnrUtil.getListenerPort()[0]);    	
    }
    buf.append("       " + XMLHelper.createStartNode("ASMHomeType"));
    buf.append("        " + XMLHelper.replaceNullValue(homeType)
        + "\n");
    buf.append("       " + XMLHelper.createEndNode("ASMHomeType"));

    // The node list is written only after runStep has set a home type.
    if(homeType != null && 
    		(homeType.equals(CLUSTER_HOME) || homeType.equals(SIHA_HOME)))
    {
	    buf.append("        " + XMLHelper.createStartNode("NodeList"));
	
	    Trace.out(3, "Nodelist length=" + _nodeList.length);
	    Trace.out(3, "Nodes length=" + _nodes.size());
	
	    // Insert each node info into XML buffer
	    for (int n = 0; n < _nodes.size(); n++)
	    {
	      // Nodes come from _nodes rather than from the nodeNames argument, and each is written as
	      // an empty Node element carrying its qualified name.
	      Node node = (Node) _nodes.get(n);
	      buf.append("        "
	                 + XMLHelper.createStartNode("Node", "name", node.getQualifiedName()));
	
	      buf.append("\n        " + XMLHelper.createEndNode("Node"));
	    }
	
	    buf.append("        " + XMLHelper.createEndNode("NodeList"));
    }
    
    // The port found above goes after the home type and node list, whichever path supplied it.
    buf.append("       " + XMLHelper.createStartNode("ExistingListenerPort"));
    buf.append("        " + XMLHelper.replaceNullValue(port)
        + "\n");
    buf.append("       " + XMLHelper.createEndNode("ExistingListenerPort"));


    return buf.toString();
  }
}
