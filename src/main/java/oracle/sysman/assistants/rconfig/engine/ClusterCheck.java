/*
 * Checks that a cluster and its nodes are ready before a RAC conversion or instance-add request
 * goes ahead. runStep calls the static checkCluster, which tests a fixed sequence: requested nodes
 * against the Oracle home's node names (with rim nodes reported apart in a big cluster), cluster
 * membership, node reachability, versions, user equivalence, oratab write permission, standby undo
 * tablespaces, SCAN and default listeners, server pools and Windows service credentials. Some
 * failures come back as a message string, some become entries in the warnings list, and others are
 * thrown as InvalidConfigurationException; checkCluster stops at the first returned message or
 * thrown exception. For AddInstanceToRAC, runStep also requires a free node and an empty target
 * node, and returnValueInXML builds the same node array to report storage.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.winsecurity.WindowsSecurityException;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.common.validation.ServerpoolCheck;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.rconfig.util.RConfigResource;
import oracle.sysman.assistants.rconfig.util.XMLHelper;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAListenerUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;

public class ClusterCheck extends ClusterStep {
    /**
     * Only "YES" in any case counts as skipping; checkCluster then turns a physical-standby undo
     * shortage into a warning instead of a failure.
     */
    private String _skipPreConfigChecks = "NO";

    public ClusterCheck(String requestName) {
        super(requestName);
    }

    public ClusterCheck(String requestName, String skipPreConfigChecks) {
        super(requestName);
        this._skipPreConfigChecks = skipPreConfigChecks;
        Trace.out("skipPreConfigChecks :" + skipPreConfigChecks);
    }

    /**
     * Returns SUCCESS or the first failure message; for AddInstanceToRAC the cluster-wide checks
     * run first, then the free-node and target-node checks, then instance validation over all RAC
     * nodes plus the target.
     */
    protected String runStep(List warnings) throws InvalidConfigurationException {
        OracleHome oracle_home = _newOrahome.getOracleHome();

        String retVal = checkCluster(oracle_home, _nodeList, _serverPools, _dbinstance, warnings, _skipPreConfigChecks);
        if (!retVal.equals(SUCCESS))
            return retVal;
        if (_requestName.equals("AddInstanceToRAC")) {
            try {
                HAUtils haUtils = HAUtils.getInstance();
                String[] clusterNodeNames = haUtils.getNodes();
                HADatabaseUtils hadbUtils = new HADatabaseUtils(_dbinstance.getDBUniqueName());
                String[] instances = hadbUtils.getInstances();
                Trace.out("clusterNodeNames.length=" + clusterNodeNames.length);
                Trace.out("instances.length=" + instances.length);
                // Example: 4 cluster nodes and 4 instances of the database means no node is left
                // to host the new instance; 4 nodes and 3 instances passes on to the target-node
                // check.
                if (clusterNodeNames.length <= instances.length) {
                    return RConfigResource.getString("NO_NODE_AVAILABLE", new String[] { _dbinstance.getDBUniqueName() });
                } else {
                    // _nodeList[0] is the node that should receive the new instance; any instance
                    // already registered there rejects the request.
                    String[] instancesOfNode = hadbUtils.getInstances(_nodeList[0]);
                    if (instancesOfNode.length != 0)
                        return RConfigResource.getString("INSTANCE_ALREADY_RUNNING_ON_NODE", new String[] { _nodeList[0] });
                }
            } catch (Exception ce) {
                // Any failure while querying nodes or instances is wrapped, so callers see only
                // InvalidConfigurationException.
                Trace.out(ce);
                throw new InvalidConfigurationException(ce);
            }
            String[] nodesToCheck = Environment.getRacNodes(_dbinstance);
            // One extra slot is kept at the end for the target node, after the nodes that already
            // run the database.
            String[] nodes = new String[nodesToCheck.length + 1];

            System.arraycopy(nodesToCheck, 0, nodes, 0, nodesToCheck.length);

            //Since getRacNodes() does not return host for the instance that has to be cloned,
            //We need to add it manually.
            nodes[nodesToCheck.length] = _nodeList[0];
            // The instance name comes from the first parsed Node, so the NodeList must hold at
            // least one entry here.
            retVal = Environment.validateInstance(nodes, ((Node) _nodes.get(0)).getInstance(), _dbinstance);
        }
        return retVal;
    }

    /**
    * This method compares oracle home owner of the two oracle homes.
    * @param  newOH
    * @param  oldOH
    * @return String FAILURE if the two oracle home users are known and different,
    *                SUCCESS otherwise.
    *
    */
    public static String checkOHOwner(String newOH, String oldOH) {
        String retVal = SUCCESS;
        ClusterUtils clusterUtil = ClusterUtils.getInstance();
        String newUser = clusterUtil.getOracleHomeUser(newOH);
        String oldUser = clusterUtil.getOracleHomeUser(oldOH);
        // If either owner lookup yields null the owner is unknown and the result stays SUCCESS;
        // only two known, different names give FAILURE.
        if (newUser != null && oldUser != null) {
            if (!newUser.equals(oldUser)) {
                retVal = FAILURE;
            }
        }
        return retVal;
    }

    public static String checkCluster(OracleHome oracle_home, String[] nodeList, ArrayList serverPools,
                                      DBInstance dbinstance, List warnings) throws InvalidConfigurationException {
        // Passing null for the skip flag behaves like any value other than "YES", so an undo
        // shortage on a physical standby fails the check.
        return checkCluster(oracle_home, nodeList, serverPools, dbinstance, warnings, null);
    }

    /**
     * Returns SUCCESS when every check passes, a message for the first node-list, cluster, access,
     * standby-undo or mapped-error failure, and throws InvalidConfigurationException for listener,
     * server pool and Windows credential failures or any unexpected exception.
     */
    public static String checkCluster(OracleHome oracle_home, String[] nodeList, ArrayList serverPools,
                                      DBInstance dbinstance, List warnings,
                                      String skipPreConfigChecks) throws InvalidConfigurationException {
        try {
			
			/*
			 * Prepare the instance for standby handling; undone by restoreStandby() in the finally block.
			 */
            dbinstance.prepareStandby();

            String[] ouiNodeNames = oracle_home.getNodeNames();
            Trace.out(3, "OUI Node Names Length=" + ouiNodeNames.length);

            // A list view lets the case-insensitive membership helper search the home's node
            // names.
            List ouiList = Arrays.asList(ouiNodeNames);
            Trace.out(3, "OUI Node List Length=" + ouiList.size());
            
            HAUtils hautils = HAUtils.getInstance();
            
            // isBC stays false when big-cluster detection fails; the error is only traced, so
            // every missing node is then reported as an ordinary missing node.
            boolean isBC = false;
            ArrayList rimsList = new ArrayList();
            
            try{
                isBC = hautils.isBigCluster();
            }catch(ClusterUtilException ce)
            {
               Trace.out(" exception determining big cluster "+ce.getMessage());  
            }
            
            if(isBC)
            {
                try{
                    String rims[] = hautils.getRimNodes();
                    // A null or empty rim array leaves rimsList empty, so no node is classed as a
                    // rim node.
                    if( rims != null && rims.length > 0)
                    {
                        for( int t=0; t<rims.length; t++)
                        {
                            rimsList.add(rims[t]);
                        }
                    }
                }catch(ClusterUtilException re)
                {
                   Trace.out(" exception determining rim nodes "+re.getMessage());  
                }
            }
            
            //check local node list against OUI nodes
            StringBuffer buffBC = new StringBuffer();
            StringBuffer buffNonBC = new StringBuffer();
            // Each requested node missing from the home's node names goes into one of two
            // comma-separated buffers. Example: nodeList {n1,n2,n3}, home nodes {n1}, rim nodes
            // {n3} gives buffBC "n3" and buffNonBC "n2".
            for (int n = 0; n < nodeList.length; n++) {
                if (!CommonUtils.isListContainsNodeIgnoreCase(ouiList, nodeList[n])) {
                    if(isBC && CommonUtils.isListContainsNodeIgnoreCase(rimsList,nodeList[n]))
                    {
                        if (buffBC.length() == 0)
                            buffBC.append(nodeList[n]);
                        else {
                            buffBC.append(",");
                            buffBC.append(nodeList[n]);
                        }
                        
                    }
                    else if (buffNonBC.length() == 0)
                        buffNonBC.append(nodeList[n]);
                    else {
                        buffNonBC.append(",");
                        buffNonBC.append(nodeList[n]);
                    }
                }
            }
             String msg = "";
            if(buffBC.length() > 0)
                {
                    String[] values = new String[1];
                    values[0] = buffBC.toString();
                    // The rim node names fill the resource message's placeholder; the cast passes
                    // the array as MessageFormat's argument array rather than as one object.
                    msg = MessageFormat.format(RConfigResource.getString("CLUSTER_NOT_CONFIGURED_ON_NODES_BC"),(Object[]) values);
                    
                }
                
                
                if (buffNonBC.length() > 0) {
                    // When both kinds of nodes are missing, the two messages are joined by a blank
                    // line; the non-rim message has the names appended directly after the resource
                    // text.
                    if (msg != null && !msg.trim().equals(""))
                        msg = msg + "\n\n"+RConfigResource.getString("CLUSTER_NOT_CONFIGURED_ON_NODE") + buffNonBC.toString();
                    else
                        msg = RConfigResource.getString("CLUSTER_NOT_CONFIGURED_ON_NODE")+ buffNonBC.toString();
                }
                
                // Any message means the node list itself is wrong, so the cluster-level checks
                // below are not attempted.
                if (msg != null && !msg.trim().equals(""))
                    return msg;
                
                
            ClusterUtils clusterUtil = ClusterUtils.getInstance();
          
            // A failed node validation is reported with a generic message that does not name the
            // node.
            if (!clusterUtil.validateNodes(nodeList)) 
                return RConfigResource.getString("CLUSTER_NOT_CONFIGURED");
                
            
            ClusterCmd cmd = new ClusterCmd();
            new ClusterInfo(clusterUtil.getCRSHome());
            //validate that all nodes are accessible.
            for (int n = 0; n < nodeList.length; n++) {
                // The loop stops at the first unreachable node, and only that node's name is
                // appended to the message.
                if (!cmd.isNodeAccessible(nodeList[n])) {
                    return RConfigResource.getString("CANNOT_ACCESS_NODE") + (nodeList[n]);
                }
            }
            // The results of the version and user-equivalence checks are not inspected here, so a
            // failure from them can only stop this method by throwing, and the catch blocks below
            // wrap it.
            Environment.validateVersionForALLNodes(nodeList, dbinstance);
            
            //verify user equivalence across the nodes
            cmd.validateUserEquivalence(nodeList);
            // An oratab problem does not stop the run; its message is only recorded as a warning.
            String result = checkOratabPermission(oracle_home, clusterUtil, nodeList);
            if(!result.equals(SUCCESS))
            	warnings.add(result);
            
            // A physical standby needs at least one UNDO tablespace per node. Example: 3 nodes and
            // 2 UNDO tablespaces returns NOT_ENOUGH_UNDO_FOR_STANDBY with 2, 3 and the primary's
            // unique name, unless the skip flag is YES, in which case the key is added as a
            // warning and checking continues.
            if (dbinstance.isPhysicalStandby()) {
                String[] undotbsNames = dbinstance.getSQLEngine().executeQuery("select tablespace_name from " +
                                                                               "dba_tablespaces where " +
                                                                               "contents='UNDO' order by  tablespace_name");
                Trace.out("Number of UndoTBS #" + undotbsNames.length);
                if (nodeList.length > undotbsNames.length) {
                    if (skipPreConfigChecks == null || !skipPreConfigChecks.equalsIgnoreCase("YES"))
                        return RConfigResource.getString("NOT_ENOUGH_UNDO_FOR_STANDBY", new String[] { "" + undotbsNames.length,
                                "" + nodeList.length, dbinstance.getPrimaryDBUniqueName() });
                    if (warnings != null)
                        warnings.add("NOT_ENOUGH_UNDO_FOR_STANDBY");
                }
            }
            // The remaining checks report problems by throwing InvalidConfigurationException
            // rather than returning a message, so reaching the return below means all passed.
            checkSCANLsnr();
            checkDefaultLsnr();
            //validate server pool list
            checkSeverPoolList(serverPools, nodeList, oracle_home, dbinstance);
            //validate windows service user credentials
            checkWindowsSecuredUser(oracle_home.getHome(), dbinstance);
            
            return SUCCESS;
           
        } catch (UtilException ie) {
            // Each checked cluster exception is traced and wrapped; the final Exception catch also
            // wraps runtime exceptions, so every failure leaves as InvalidConfigurationException.
            Trace.out(ie);
            throw new InvalidConfigurationException(ie);
        } catch (ClusterInfoException cie) {
            Trace.out(cie);
            throw new InvalidConfigurationException(cie);
        } catch (ClusterException ce) {
            Trace.out(ce);
            throw new InvalidConfigurationException(ce);
        } catch (Exception ce) {
            Trace.out(ce);
            throw new InvalidConfigurationException(ce);
        } finally {
            // Runs on every return and throw, pairing the prepareStandby call at the start.
            dbinstance.restoreStandby();
        }
    }

    /**
     * Picks the oratab handler for a shared or per-node home, then tests write permission node by
     * node. The first node that cannot be written returns ORATAB_PERMISSION with the oratab file
     * name and that node; any exception returns UNKNOWN_FAILURE, which checkCluster also treats as
     * a warning.
     */
    protected static String checkOratabPermission(OracleHome home, ClusterUtils cutil, String[] nodes) {
        try {
            InstanceEntryManipulatorOPS instanceEntryObjOPS =
                    InstanceEntryManagerOPS.getInstanceEntryManipulator(home.getHome(), ClusterUtils.isShared(home.getHome(), nodes));

            for (int i = 0; i < nodes.length; i++) {
                Trace.out("verifying permission on node =" + nodes[i]);
                if (! instanceEntryObjOPS.checkWritePermission(nodes[i])) {
                	Trace.out("Error: Unable to update oratab on node =" + nodes[i]);
                	String[] values = new String[2];
                	values[0] = instanceEntryObjOPS.getOratabFileName();
                	values[1] = nodes[i];
                    return RConfigResource.getString("ORATAB_PERMISSION", values);
                }
            }
            return SUCCESS;
        } catch (Exception e) {
            Trace.out(e);
            return UNKNOWN_FAILURE;
        }
    }

    /**
     * For AddInstanceToRAC the storage XML covers the database's current nodes plus the target
     * node, built the same way as in runStep; every other request reports the existing listener
     * port.
     */
    protected String returnValueInXML() throws Exception {
        if (_requestName.equals("AddInstanceToRAC")) {
            String[] nodesToCheck = Environment.getRacNodes(_dbinstance);
            String[] nodes = new String[nodesToCheck.length + 1];

            System.arraycopy(nodesToCheck, 0, nodes, 0, nodesToCheck.length);
            //Since getRacNodes() does not return host for the instance that has to be cloned,
            //We need to add it manually.
            nodes[nodesToCheck.length] = _nodeList[0];
            return OptionsCheck.currentStorageReturnValue(_dbinstance, _localNode, nodes, _requestName);
        } else {
            return defaultReturnValue(_nodeList, _newOrahome.getHome(), _dbinstance);
        }
    }

    /**
     * Produces an ExistingListenerPort XML element from the PORT entry of the default listener
     * properties; a null port is handed to XMLHelper.replaceNullValue instead of being written
     * directly.
     */
    private String defaultReturnValue(String[] nodeNames, String oracleHome, DBInstance dbInstance) throws Exception {
        StringBuffer buf = new StringBuffer(8192);
        HashMap hm = HAUtils.getInstance().getDefaultListenerProperties();
        String port = (String)hm.get("PORT");
        	
        Trace.out("port "+port);
        buf.append("       " + XMLHelper.createStartNode("ExistingListenerPort"));
        buf.append("        " + XMLHelper.replaceNullValue(port) + "\n");
        buf.append("       " + XMLHelper.createEndNode("ExistingListenerPort"));

        return buf.toString();
    }

    /**
     * Existence is tested before running state, so a missing SCAN listener is reported as not
     * existing rather than not running; each test passes if any network qualifies.
     */
    protected static void checkSCANLsnr() throws InvalidConfigurationException {

        HAUtils hautils = HAUtils.getInstance();
        try {
            if (!hautils.isScanListenerExistOnAnyNetwork()) {
                Trace.out("SCAN Listener does not exist.");
                throw new InvalidConfigurationException(RConfigResource.getString("SCAN_LISTENER_NOT_EXIST"));
            }
            if (!hautils.isScanListenerRunningOnAnyNetwork()) {
                Trace.out("SCAN Listener is not running.");
                throw new InvalidConfigurationException(RConfigResource.getString("SCAN_LISTENER_NOT_RUNNING"));
            }
        } catch (SoftwareModuleException e) {
            Trace.out("Error while checking SCAN listener exists and running.");
            throw new InvalidConfigurationException(e);
        }
    }

    /**
     * The default listener must be configured in the CRS home and running; a NotExistsException
     * from the listener lookup is reported with its own not-exist message rather than wrapped.
     */
    protected static void checkDefaultLsnr() throws InvalidConfigurationException {

        HAUtils hautils = HAUtils.getInstance();
        try {
            if (!hautils.isDefaultListenerConfiguredInCRSHome()) {
                Trace.out("DEFAULT Listener is not configured in CRS Home.");
                throw new InvalidConfigurationException(RConfigResource.getString("DEFAULT_LISTENER_NOT_CONFIGURED_IN_CRS_HOME"));
            }

            HAListenerUtils haLsnrUtil = new HAListenerUtils("LISTENER");
            if (!haLsnrUtil.isRunning()) {
                Trace.out("DEFAULT Listener is not running.");
                throw new InvalidConfigurationException(RConfigResource.getString("DEFAULT_LISTENER_NOT_RUNNING"));
            }
        } catch (SoftwareModuleException e) {
            Trace.out("Error while checking DEFAULT listener exists and running.");
            throw new InvalidConfigurationException(e);
        } catch (NotExistsException e) {
            Trace.out("DEFAULT Listener does not exist.");
            throw new InvalidConfigurationException(RConfigResource.getString("DEFAULT_LISTENER_NOT_EXIST"));
        }
    }

    /**
     * Packs the server pools, one Node per name, source database info for the home and unique
     * name, and the target home into a ConfigContext, then runs ServerpoolCheck. Only the statuses
     * FAILED_ERROR and FAILED_FATAL are failures; their messages are joined one per line into the
     * exception, and nothing is thrown when no message text is collected.
     */
    protected static void checkSeverPoolList(ArrayList<ServerPool> serverPools, String[] nodeList,
                                             OracleHome oracle_home,
                                             DBInstance dbinstance) throws InvalidConfigurationException {
        ConfigContext contextSp = new ConfigContext();
        contextSp.setServerpoolList(serverPools);
        ArrayList nodes = new ArrayList();
        // A null nodeList leaves the context with an empty node list.
        if (nodeList != null)
            for (int k = 0; k < nodeList.length; k++)
                nodes.add(new Node(nodeList[k]));
        DatabaseInfo sourceDbInfo = new DatabaseInfo(oracle_home.getHome(), DatabaseInfo.DB_INFO_TYPE_DATABASE, null);
        sourceDbInfo.setDbUniqueName(dbinstance.getDBUniqueName());
        contextSp.setNodeList(nodes);
        contextSp.setSourceDbInfo(sourceDbInfo);
        contextSp.setTargetHome(oracle_home.getHome());
        //run validation
        ServerpoolCheck spCheck = new ServerpoolCheck();
        ValidationResultSet sp = spCheck.validate(contextSp);
        if (sp.getStatus().equalsIgnoreCase("FAILED_ERROR") || sp.getStatus().equalsIgnoreCase("FAILED_FATAL")) {
            //gather all error messages
            StringBuffer buf = new StringBuffer();
            ArrayList valMessages = sp.getValidationMsgs();
            if (valMessages != null && valMessages.size() > 0) {
                for (Iterator it = valMessages.iterator(); it.hasNext();) {
                    ValidationMessage vm = ((ValidationMessage)it.next());
                    buf.append(vm.getMessage() + "\n");
                }
            }
            if (buf.length() > 0)
                throw new InvalidConfigurationException(buf.toString());
        }
    }

    /*
    * Checks Windows service user credentials if the supplied home requires them.
    */
    protected static void checkWindowsSecuredUser(String oracleHome, DBInstance dbInstance) throws InvalidConfigurationException {

        //this code not for non windows platforms
        if (OsUtilsBase.isWindows()) {

            Trace.out("Validating windows Service user");
            // The cast holds because this branch runs only when the platform is Windows.
            OsUtilsWindows osUtilsWin = (OsUtilsWindows)OsUtilsBase.getOsUtils();
            try {
                // Homes that need no service password skip credential checking entirely.
                if (osUtilsWin.isServiceUserPasswordRequired(oracleHome)) {
                    Trace.out("OracleHome needs windows service password");
                    // Get the service user name of the home
                    String winUser = osUtilsWin.getServiceUserName(oracleHome);
                    Trace.out("Validating windows creds: " + winUser);
                    // Get the password for user
                    String password = dbInstance.getPassword(winUser);
                    boolean valid = false;
                    // If the user did not supply the windows service credentials
                    if (password == null) {
                        Trace.out("Windows service user password is missing.");
                        throw new InvalidConfigurationException(RConfigResource.getString("WINDOWS_SERVICECREDS_NOT_SUPPLIED"));
                    }
                    // The supplied password is checked against the home's service user; a wrong
                    // password fails with WINDOWS_PASSWORD_INCORRECT.
                    valid = osUtilsWin.checkServiceUserCredentials(oracleHome, password);
                    Trace.out("Windows service password check result " + valid);
                    if (!valid) {
                        Trace.out("Windows service password is invalid.");
                        throw new InvalidConfigurationException(RConfigResource.getString("WINDOWS_PASSWORD_INCORRECT"));
                    } else
                        Trace.out("Windows service password is valid.");
                } else
                    Trace.out("OracleHome is normal home.");
            } catch (WindowsSecurityException e) {
                // A security error during any lookup or check is reported as an incorrect
                // password, with the original exception kept as the cause.
                Trace.out(e);
                Trace.out("Windows user cred validation failed: " + e.getMessage());
                throw new InvalidConfigurationException(RConfigResource.getString("WINDOWS_PASSWORD_INCORRECT"),
                                                        e);
            }
        }
    }
}
