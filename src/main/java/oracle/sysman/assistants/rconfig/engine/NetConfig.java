/*
 * Checks and sets up the network listeners that a cluster database needs on each of its nodes. An
 * instance holds the node list, the Oracle home and a NetworkUtilsOPS built once in the
 * constructor, and it caches the list of nodes that still lack a running listener. The static
 * methods take a RAC object, write listener and net service entries through NetworkUtilsOPS, then
 * start the new instance and set its local_listener and remote_listener parameters with SQL.
 * updateListenerResources reads the remote listener alias from the RAC object, and createListeners
 * and configureListenerParameters both set that alias. updateListenerResources therefore depends
 * on one of them running first.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterOperationException;
import oracle.ops.mgmt.cluster.NodeLivenessEvent;
import oracle.ops.mgmt.cluster.NodeLivenessListener;
import oracle.ops.mgmt.database.ListenerException;
import oracle.ops.mgmt.nodeapps.Listener;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.util.RConfigResource;
import oracle.sysman.assistants.rconfig.util.XMLHelper;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtilsOPS;
import oracle.sysman.assistants.util.ha.HAMigrateListener;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class NetConfig
{
    /**
     * Cluster node names given at construction; getUnConfiguredNodes copies them and
     * validateNodesAndPorts checks them.
     */
    private String[] _nodelist          = null;
    /**
     * Lazily built list of nodes with no running listener. Once it is built it is never rebuilt,
     * so later calls return the same list even if listener state changes afterwards.
     */
    private List     _nodeListToConfigure = null;
    private String   _oracleHome        = null;
    /**
     * Built from the same node list and home; getUnConfiguredNodes uses it to list the listeners
     * on each node.
     */
    private NetworkUtilsOPS _networkutil= null;

    public NetConfig(String[] nodelist, String oracleHome) throws InvalidConfigurationException
    {
        try{
        _nodelist = nodelist;
        _oracleHome = oracleHome;
        // A NetAPIException from building the network helper is wrapped, so callers see only
        // InvalidConfigurationException.
        _networkutil = new NetworkUtilsOPS(nodelist, oracleHome);
        }
        catch(NetAPIException ne){
        throw new InvalidConfigurationException(ne);
        }
    }

     /**
     * This method validate the ports and nodes
     *
     * @param port
     * @param instance
     * @param warnings
     * @return String
     * @throws InvalidConfigurationException
     */
    public String validateNodesAndPorts(String port, Instance instance,List warnings)
      throws InvalidConfigurationException
    {
        ClusterUtils clsUtils = ClusterUtils.getInstance();

        Trace.out("validating port="+port);

        // An empty port means an existing listener will be reused, so the method returns success
        // without checking node liveness or the port.
        if (port.length() == 0)
        {
            Trace.out("Listener is running and existing listener to be used");
            return Step.SUCCESS;
        }

         /**
         * If no port is given, use the port of the listener running from the
         * target ORACLE Home and check it on the remaining nodes.
         */
        String[] nodesToCheck = _nodelist;

        if (port.length() == 0)
        {
               /** Get the port of the listener running
                *  and verify if this port is available
                */
               Trace.out("Getting the ExistingListenerPort ...");

               port = getExistingListenerPort(_nodelist,
                   _oracleHome,instance);
               Trace.out("ExistingListenerPort :"+port);
               if(port == null)
                  return "There is no listener running from the target oracle home. Specify a Listener Port to configure new Listener.";
               nodesToCheck = new String[_nodelist.length-1];
               System.arraycopy(_nodelist,1,nodesToCheck,0,_nodelist.length-1);
        }

        // With a non-empty port every node in _nodelist is checked; an empty node array skips all
        // checks and returns success.
        if (nodesToCheck != null && nodesToCheck.length>0)
        {
              try
              {
                        // (1)check all nodes are alive
                        ClusterCmd cmd = new ClusterCmd();
                        // The ping timeout scales with the node count, so three nodes get three
                        // times the default per-node timeout.
                        int timeout = clsUtils.DEFAULT_PING_TIMEOUT*nodesToCheck.length;

                        // The liveness listener only traces events. If any node is down, the
                        // localized NODES_NOT_ALIVE text is returned instead of Step.SUCCESS, so
                        // callers must compare the result with Step.SUCCESS to detect failure.
                        if (!cmd.areNodesAlive(nodesToCheck,timeout, new
                              NodeLivenessListener()
                        {
                            public void updateStatus(NodeLivenessEvent event)
                            {
                                         Trace.out("Received event:"+event);
                             }}))
                       return RConfigResource.getString("NODES_NOT_ALIVE");

                        // The port must be a decimal number; a NumberFormatException is unchecked,
                        // is not caught here and reaches the caller.
                        int portNum = Integer.parseInt(port);
                       // Make sure these ports are not being used by other processes.
                        String [] ipaddresses = new String[nodesToCheck.length];

                        for(int i=0;i< nodesToCheck.length;i++)
                        {
                          // Host names are resolved to addresses because the port check takes
                          // addresses; a name that does not resolve ends the method with an
                          // InvalidConfigurationException.
                          ipaddresses[i] = InetAddress.getByName(nodesToCheck[i]).
                                                       getHostAddress();
                          Trace.out(3,"Host Name="+nodesToCheck[i]+"IPAddress="+ipaddresses[i]);
                        }
                        boolean bAvailable=false;

                        try
                        {
                          // A ClusterOperationException from the port probe counts as "port not
                          // available" rather than as a failure of the whole check.
                          bAvailable = Cluster.isPortAvailable(ipaddresses, portNum);
                         }
                         catch(ClusterOperationException ce)
                         {
                                bAvailable = false;
                          }
                          // A busy port only adds a warning to the caller's list; the method still
                          // returns Step.SUCCESS, so the caller decides whether to stop.
                          if(!bAvailable)
                          {
                             String[] values = new String[]{new Integer(portNum).toString()};
                             warnings.add(RConfigResource.getString("PORT_NOT_AVAILABLE",values));
                           }
              }
              catch(UnknownHostException ue)
              {
                  Trace.out(ue);
                  throw new InvalidConfigurationException(ue);
              }
              catch(ClusterException ue)
              {
                  Trace.out(ue);
                  throw new InvalidConfigurationException(ue);
              }
              catch(ClusterOperationException ue)
              {
                  Trace.out(ue);
                  throw new InvalidConfigurationException(ue);
              }
         }
         return Step.SUCCESS;
    }

    public List getUnConfiguredNodes()throws InvalidConfigurationException
    {
        if(_nodeListToConfigure == null)
        {
            // Copied into a LinkedList because nodes are removed while iterating; the fixed-size
            // list from Arrays.asList cannot shrink.
            _nodeListToConfigure = new LinkedList((Arrays.asList(_nodelist)));
            int n=0;
            try
            {
             for(;n < _nodeListToConfigure.size(); n++)
             {
               // The Listener resource is looked up by the short node name, while getListeners
               // receives the name exactly as it appears in the list.
               String nodename = new Node((String)_nodeListToConfigure.get(n)).getNonQualifiedName();
               String[] listeners = _networkutil.getListeners((String)_nodeListToConfigure.get(n));
               for(int l=0;l < listeners.length ;l++)
               {
                   Listener lsnr = new Listener(listeners[l],nodename, _oracleHome);
                   Trace.out("Resource Name::"+lsnr.getResourceName());
                    try{
                    // One existing, running listener is enough to count the node as configured.
                    // After the removal, n-- keeps the index on the element that slid into slot n,
                    // and the break skips that node's other listeners. Example: with [a,b,c],
                    // removing a at n=0 sets n to -1, and the loop increment brings it back to 0,
                    // which is now b.
                    if(lsnr.exists() && lsnr.isRunning())
                    {
                        _nodeListToConfigure.remove(n);
                        n--;
                        break;
                    }
                    }catch(ListenerException e){}
             }
             }
            }
             catch(ListenerException le){
             throw new InvalidConfigurationException(le);
             }
             catch(NetAPIException le){
             throw new InvalidConfigurationException(le);
             }
        }
        return _nodeListToConfigure;
    }

    public static String getExistingListenerPort(String[] nodeNames,String oracleHome,Instance instance) throws InvalidConfigurationException
    {
        try{
        CommonUtils.RACListener    currListener;
        currListener = CommonUtils.getRacListener(nodeNames);
        ClusterUtils clsUtils = ClusterUtils.getInstance();
        String listenerHome = oracleHome;
        // The shared flag defaults to whether the target home is shared across the given nodes.
        boolean bSharedOraHome = ClusterUtils.isShared(oracleHome, nodeNames);
        String lsnrPrefix = null;
        // An ASM instance uses +ASM as its name. Any other instance is cast to DBInstance, so a
        // different Instance subtype throws ClassCastException.
        String gName = (instance instanceof ASMInstance)? "+ASM":((DBInstance)instance).getGlobalDBName();
        ClusterDatabaseUtils cdbUtils = new ClusterDatabaseUtils(gName,clsUtils);

        // When a cluster listener already exists, its own home and shared flag replace the target
        // home's values; the prefix is only traced.
        if (currListener != null) //listener exists on cluster
        {
             Trace.out("Listener exists on cluster");
            //use listener's own home and shared property
             listenerHome = currListener.getOracleHome();
             bSharedOraHome = currListener.isShared();
             lsnrPrefix = currListener.getLsnrPrefix();
        }
        Trace.out("listenerPrefix = " +lsnrPrefix);
        Trace.out("listenerHome=" + listenerHome + ", bSharedOraHome=" + bSharedOraHome);
        NetworkUtilsOPS netUtilOPS = new NetworkUtilsOPS(nodeNames, listenerHome,
                               bSharedOraHome);
        netUtilOPS.setClustDbUtils(cdbUtils);
        String[] lsnrs  = netUtilOPS.getListeners();
        // Returning null signals that no listener exists; validateNodesAndPorts turns that into
        // its "no listener running" message.
        if(lsnrs == null || lsnrs.length == 0)
          return null;
        // Only the first listener is queried, and element 0 of its local-listener properties is
        // returned as the port string.
        String[] props = netUtilOPS.getLocalListenerProperties(lsnrs[0]);
        return props[0];
        }
        catch(NetAPIException le){
                 throw new InvalidConfigurationException(le);
         }
    }

    public boolean isListenerRunning() throws InvalidConfigurationException
    {
        Trace.out("Validating listeners in srvm:");
        // True when every node already has a running listener; the second call returns the cached
        // list, so no extra scan happens.
        return (getUnConfiguredNodes() == null || getUnConfiguredNodes().size() == 0);
    }
    public static void createListeners(RAC rac, String port) throws ListenerCreationException
    {
         Instance new_instance = null;
         try {
             String[] nodeNames = rac.getNodeList();
             rac.getInstanceNames();
             ArrayList nodes = rac.getNodes();

            //  1 Create listener entries in LISTENER.ORA
            String oracleHome = rac.getOraHome().getHome();
            boolean bShared = rac.isSharedHome();
            ClusterDatabaseUtils clustdbUtils = rac.getClusterDatabaseUtils();
            NetworkUtilsOPS netUtilOPS = new NetworkUtilsOPS(nodeNames, oracleHome, bShared);
            netUtilOPS.setClustDbUtils(clustdbUtils);
            new_instance = rac.getNewDBInstance();

            boolean bStatus = false;
            // An empty port reuses existing listeners through CommonUtils.handleListeners.
            // Otherwise a listener is created on every node on the given port, with the
            // bConfigured flags all false by Java default. The returned status is only traced.
            if(port.length() == 0) //use existing listener
            {
              bStatus = CommonUtils.handleListeners(new Context(new_instance, nodeNames), clustdbUtils, oracleHome, nodeNames, bShared);
              Trace.out("Using a existing listener");
            }
            else
            {
               boolean[] bConfigured = new boolean[nodeNames.length];
               bStatus = netUtilOPS.createListeners(nodeNames,bConfigured,port,"LISTENER_RCONFIG","RCONFIG");
               Trace.out("Creating a new listener");
            }

            Trace.out("listeners validation status=" + bStatus);

            //  2 Put listener aliases into local listener and dispatcher entries

            Trace.out(" AddLocalListenerEntry for local listener configuration");
            StepSQLInterface new_sql_engine = new_instance.getSQLEngine();
            // The new instance is started in nomount state so that alter system can set its
            // parameters before the database is mounted.
            new_sql_engine.startup("nomount");

            List all_listeners = new LinkedList();
            int m=0;
            // For each node, the alias is LISTENER_ plus the upper-cased instance name, so
            // instance orcl1 gets LISTENER_ORCL1. The alias is added as a local listener entry for
            // that node's listeners, stored on the node, and set as local_listener for that
            // instance's sid only.
            for(int i=0; i<nodes.size(); i++)
            {
                Node node = (Node)nodes.get(i);
                String aliasName = "LISTENER_" + node.getInstance().toUpperCase();
                String[] listeners = netUtilOPS.getListeners(node.getNonQualifiedName());
                Trace.out("aliasName="+aliasName+
                "NodeName="+node.getNonQualifiedName()+"Listeners.length="+listeners.length);
                bStatus = netUtilOPS.addLocalListenerEntry(listeners,
                              aliasName,
                              node.getNonQualifiedName(),
                              true);
                node.setListenerName(aliasName);
                List lsnrs = Arrays.asList(listeners);
                // m always equals the current list size, so inserting at m appends each node's
                // listeners in node order.
                all_listeners.addAll(m, lsnrs);
                Trace.out("all_listeners current length="+all_listeners.size());

                m += lsnrs.size();
                new_sql_engine.executeSql("alter system set local_listener=" +
                                          XMLHelper.getQuotedValue(aliasName) +
                                          " scope=both sid=" + XMLHelper.getQuotedValue(node.getInstance()));
            }

            // Reset the local_listener setting shared by all instances; failures are ignored.
            try
            {
              // Clearing the sid='*' value leaves only the per-instance settings made above; a
              // SQLFatalErrorException from the reset is ignored.
              new_sql_engine.executeSql("alter system reset local_listener  scope=both sid="+XMLHelper.getQuotedValue("*"));
            }
            catch(SQLFatalErrorException e)
            {
            }

            // The listeners of all nodes are gathered into one array, stored on the RAC object and
            // used for every node's dispatcher entry below.
            String[] listeners = new String[all_listeners.size()];
            listeners = (String[])all_listeners.toArray(listeners);
            Trace.out("ALL Listeners.length="+listeners.length);
            rac.setListeners(listeners);

             Trace.out(" AddMtsDispatcherEntry for remote listener configuration");

            // The remote alias keeps the database name's case: database orcl gives LISTENERS_orcl.
            String name = rac.getExistingDBInstance().getDBName();
            String remoteAliasName = "LISTENERS_" + name;
            rac.setRemoteListenerAlias(remoteAliasName);

            for(int i=0; i<nodes.size(); i++)
            {
                Node node = (Node)nodes.get(i);
                // Each node gets a dispatcher entry under the same remote alias covering every
                // listener in the cluster, not only its own.
                bStatus = netUtilOPS.addMtsDispatcherEntry(listeners,
                                                       remoteAliasName,
                                                       node.getNonQualifiedName(), true);

                Trace.out("Node ="+node.getNonQualifiedName()+" addMtsDispatcherEntry status= "+bStatus);

            }

            new_sql_engine.shutdown(0);
        }
        catch(Exception e)
        {
            // Any failure, including a SQL failure after startup, is wrapped; the shutdown is
            // skipped in that case, but done() in the finally block still runs.
            throw new ListenerCreationException(e);
        }
        finally {
            // new_instance stays null if getNewDBInstance was never reached or failed, so done()
            // is guarded.
            if (new_instance!=null) {
                new_instance.done();
            }
        }
    }

    public static void configureListenerParameters(RAC rac)throws ListenerCreationException
{
   try {
        // The remote alias is the SCAN name and SCAN listener port joined by a colon: SCAN name cs
        // with port 1521 gives cs:1521.
        String remoteAliasName = HAUtils.getInstance().getScanNameOnConfiguredNetwork() + ":" +
                                             HAUtils.getInstance().getScanListenerPortOnConfiguredNetwork();
        rac.setRemoteListenerAlias(remoteAliasName);

     Trace.out("Inside configure listener");
      try{
      DBInstance new_instance = rac.getNewDBInstance();
      StepSQLInterface new_sql_engine = new_instance.getSQLEngine();
      new_sql_engine.startup("nomount");

      // Unlike the other remote_listener statement here, this one has no scope clause. It applies
      // to all instances through sid='*'.
      new_sql_engine.executeSql("alter system set remote_listener=" + XMLHelper.getQuotedValue(rac.getRemoteListenerAlias()) + " sid=" + XMLHelper.getQuotedValue("*"));
      new_sql_engine.shutdown(0);
    }
   catch(Exception e)
   {
       Trace.out(e);
       throw new ListenerCreationException(e);
   }
   finally
   {
       // done() is called on whatever getNewDBInstance returns again at this point, even when the
       // try block failed.
       rac.getNewDBInstance().done();
   }
     }
    catch(SoftwareModuleException e)
    {
       Trace.out(e);
        throw new ListenerCreationException(e);
    }
    catch(NotExistsException e)
    {
        Trace.out(e);
         throw new ListenerCreationException(e);
     }

    }
    public static void updateListenerResources(RAC rac) throws ListenerCreationException
    {
        DBInstance new_instance = rac.getNewDBInstance();
        try {
             String[] instances = rac.getInstanceNames();
             boolean bShared = rac.isSharedHome();
             String[] nodeNames = rac.getNodeList();
             String oracleHome = rac.getOraHome().getHome();
             ClusterDatabaseUtils clustdbUtils = rac.getClusterDatabaseUtils();
             NetworkUtilsOPS netUtilOPS = new NetworkUtilsOPS(nodeNames, oracleHome, bShared);
             netUtilOPS.setClustDbUtils(clustdbUtils);
             // The remote alias goes first, followed by the per-node aliases: a remote alias R and
             // aliases A1, A2 give [R, A1, A2].
             String[] listenerAliases = new String[rac.getListenerAliases().length + 1];
             listenerAliases[0]= rac.getRemoteListenerAlias();
             System.arraycopy(rac.getListenerAliases(), 0, listenerAliases, 1, rac.getListenerAliases().length);

             Trace.out("listenerAliases.length="+listenerAliases.length);
             for(int i=0; i<listenerAliases.length; i++)
             {
                Trace.out("Listener Alias "+i+"="+listenerAliases[i]);
              }
             //  Create NET service names
            //
            String gdbName = rac.getNewDBInstance().getGlobalDBName();
            String gdbUniqueName = rac.getNewDBInstance().getGlobalDBUniqueName();

            // The unique name is passed only when it differs from the global name; otherwise null
            // is passed in its place.
            netUtilOPS.createNetServiceEntries(gdbName,
                                               (gdbName.equals(gdbUniqueName)) ? null : gdbUniqueName,
                                               instances,
                                               null,
                                               listenerAliases,
                                               true);

            // Joining the database cluster alias happens only when the cluster supports it and the
            // user is privileged.
            if(clustdbUtils.getClusterUtils().isClusterAliasSupported() && clustdbUtils.getClusterUtils().isPrivilegedUser())
               clustdbUtils.getClusterUtils().joinDBClusterAlias(clustdbUtils.getDBCluAlias(),nodeNames);
              StepSQLInterface new_sql_engine = new_instance.getSQLEngine();
              // The instance is mounted here, and remote_listener is written with scope=both for
              // every sid.
              new_sql_engine.startup("mount");
              new_sql_engine.executeSql("alter system set remote_listener=" +
                                       XMLHelper.getQuotedValue(rac.getRemoteListenerAlias()) +
                                       " scope=both sid=" + XMLHelper.getQuotedValue("*"));
              new_sql_engine.shutdown(0);
        }
    catch(Exception le)
    {
        Trace.out(le);
        throw new ListenerCreationException();
    }
            finally {
            // done() runs whether or not the configuration succeeded.
            if (new_instance!=null) {
                new_instance.done();
            }
        }

    }
    private static boolean createOrMigrateListeners(ClusterDatabaseUtils cdbUtils,
                                                             String oracleHome,
                                                             String[] nodeNames,
                                                             boolean bSharedOraHome,
                                                             String port)
    throws NetAPIException, ListenerCreationException
    {
        NetworkUtilsOPS netUtilOPS = new NetworkUtilsOPS(nodeNames, oracleHome, bSharedOraHome);
        netUtilOPS.setClustDbUtils(cdbUtils);

        boolean[] bConfigured = netUtilOPS.validateListeners(null, nodeNames, port, false);

        ArrayList nodesNeedListener = new ArrayList();
        boolean bStatus=true;
        for(int k=0; k<bConfigured.length; k++)
        {
            bStatus &=  bConfigured[k];
            if (!bConfigured[k])
                nodesNeedListener.add(nodeNames[k]);
        }
        String[] nodeArgs = new String[] {nodesNeedListener.toString()};


        Trace.out("Listener validation status = " + bStatus );

        if(!bStatus)
        {
            Trace.out("Nodes that need listener = " + nodesNeedListener.toString());

            HAMigrateListener migLsnr = new HAMigrateListener(oracleHome, nodeNames, cdbUtils.getClusterUtils());

            if (migLsnr.isMigratable(bConfigured))
            {
                migLsnr.doProcessing();

                // see if command worked
                if (migLsnr.getResult())
                {
                    Trace.out("Listener migration successful.");
                    // re-validate, verify that cmd worked
                    bStatus = netUtilOPS.validateListeners(nodeNames);
                }
                if(!bStatus)
                    Trace.out("Migration was unsuccessful: "+ migLsnr.getOutput());
            }
            if (!bStatus)
            {
                // Use the local listener name prefix if such a listener exists.
                String[] localListeners = netUtilOPS.getListeners();
                boolean localListenerPresent = (localListeners!=null && localListeners.length>0);
                String localListenerPrefix = null;
                if (localListenerPresent)
                {
                    String[] localListenerProps = netUtilOPS.getLocalListenerProperties();
                    if (localListenerProps!=null)
                    {
                        Trace.out("Local listener is present.");
                        localListenerPrefix = localListenerProps[1];
                    }
                }
                if (localListenerPrefix==null)
                    localListenerPrefix = "LISTENER_";
                Trace.out("local listener: port="+port+", name prefix="+localListenerPrefix);
                try {
                    Trace.out("Creating listeners");
                    bStatus = netUtilOPS.createListeners(nodeNames, bConfigured, port, localListenerPrefix);
                } catch (NetAPIException e) {
                    Trace.out(e);
                    bStatus = false;
                    throw new ListenerCreationException(e.getMessage());
                }

            }
        }
        Trace.out("Listener is validated/created on all nodes = " + bStatus);

        return bStatus;
    }

    public static void deleteListeners(RAC rac)
    {
    }
}
