/*
 * Holds the planned cluster database for converting a single-instance database or adding an
 * instance. The constructor gives each node an instance name, with index 0 as the local instance,
 * and works out how many servers the database may use. It clones the existing instance into a new
 * one, renames it and points it at the target home. On Windows it also registers the local
 * instance entry. Later steps read this state through accessors. Cluster utilities are created
 * lazily, and the database utilities need the new instance to exist first.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.util.ArrayList;

import oracle.cluster.server.ServerException;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.has.ClusterAliasException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.assistants.util.hasi.HAUtils;

/**
 * RAC class models a RAC that we want to convert a single instance DB to,
 * or we want to add an instance to an existing RAC DB.
 */
public class RAC{
  protected ArrayList       _nodes; // original node list passed to RAC class
  protected OraHome         _racOrahome;
  protected String[]        _instances; // instances generated for each node
  private boolean secToNonSecConvert = false;
  protected String[]        _nodelist;  // node list that corresponds to _instances

  protected ArrayList       _serverPools; // original server pool list passed to RAC class
  protected String[]        _serverPoolList;  // server pool names
  /**
   * Always the opposite of _isServiceCentric; both are set in the full constructor from whether a
   * server pool list was given.
   */
  protected boolean _isDBCentric = false;
  protected boolean _isServiceCentric = false;
  /**
   * Starts at the instance count and is lowered only by server pool cardinality that stays within
   * it.
   */
  protected int     _collectiveCardinality = 0;

  protected String[]        _listeners;
  protected DBInstance      _newDbInstance = null, _existingDbInstance = null;
  protected String          _spfile = null;
  protected ClusterUtils _clusterUtils;
  protected ClusterDatabaseUtils _clusterDatabaseUtils;

  protected String          _recoverySize;
  protected String          _remoteListenerAlias;  // e.g., LISTENERS_CONVDB
  protected String          _sidPrefix; // RAC instance name prefix

  private String pwdFileLocation;
  /**
   * Stays null until a non-null array is set.
   */
  private String [][] _logArchiveDestsStandby = null;
  public static final String SYSMAN_USER_NAME = "sysman";
  public static final String SYSDBA_USER_NAME = "sys";
  public static final String DBSNMP_USER_NAME = "dbsnmp";
  private int m_dbType = ConfigContext.CONFIG_TYPE_RAC;
  protected String m_racOneNodeServiceName = null;

  /**
   * Leaves nodes, instances and the new instance unset; methods that read them need the full
   * constructor.
   */
  public RAC(){
  }

  public RAC (DBInstance existingDbInstance, String SIDPrefix, OraHome orahome, ArrayList nodes) throws CloneNotSupportedException, InstanceAccessException, ServerException{
    // With no server pools the database is DB-centric and of plain RAC type.
    this(existingDbInstance, SIDPrefix, orahome, nodes, null, ConfigContext.CONFIG_TYPE_RAC);
  }

  public RAC (DBInstance existingDbInstance, String SIDPrefix, OraHome orahome, ArrayList nodes, ArrayList serverPools, int dbType) throws CloneNotSupportedException, InstanceAccessException, ServerException{
    this(existingDbInstance, SIDPrefix, orahome, nodes, serverPools, dbType, null);
  }

  public RAC (DBInstance existingDbInstance, String SIDPrefix, OraHome orahome, ArrayList nodes, ArrayList serverPools, int dbType, String backupRestoreState) throws CloneNotSupportedException, InstanceAccessException, ServerException{
    // Only null counts as DB-centric; an empty list still makes the database service-centric. This
    // must be set before assignInstancesToNodes, which reads it.
    if(serverPools==null)
    {
      _isServiceCentric  = false;
      _isDBCentric = true;
    }else
    {
      _isServiceCentric  = true;
      _isDBCentric = false;
    }
    m_dbType = dbType;
    _nodes = nodes;
    _serverPools = serverPools;
    _racOrahome = orahome;
    _existingDbInstance = existingDbInstance;

    //if SIDPrefix is unspecified, then generate prefix like RAC
    if (SIDPrefix == null && existingDbInstance != null) 
      SIDPrefix = existingDbInstance.getDBUniqueName().length() > 8?existingDbInstance.getDBUniqueName().substring(0, 8):existingDbInstance.getDBUniqueName();

    //assign each node an instance
    _sidPrefix = SIDPrefix;
    // Must run before the cardinality default and before getLocalInstanceName is used for the new
    // instance below.
    assignInstancesToNodes(SIDPrefix);

    // One server per instance by default, e.g. 3 nodes give 3.
    _collectiveCardinality = _instances.length;//assume 1 server per instance

    if (isServiceCentric())
    {
        // Pool names keep the order of the given list.
        _serverPoolList = new String[serverPools.size()];

        HAUtils haUtils = HAUtils.getInstance();
        int newColCardinality = 0;

        ArrayList existingServerPools = new ArrayList();
        int j = 0;
	      // Pools that do not yet exist add their own cardinality. Existing pools are gathered so
	      // the cluster is asked for their total in one call, or not at all when there are none.
	      for(int i=0;i<serverPools.size();i++)
        {
              ServerPool serverPool = (ServerPool)serverPools.get(i);
              String serverPoolName = serverPool.getName();
              int cardinality  = serverPool.getCardinality();
              _serverPoolList[i] = serverPool.getName();
              if(!haUtils.isServerGroupExist(serverPoolName))
              {
                newColCardinality += cardinality;
              }else
              {
                existingServerPools.add(serverPoolName);
              }
        }

        Trace.out("existingServerPools.length "+ existingServerPools.size());
        //check for existing server pools
        int existingColCardinality = (existingServerPools.size()==0)?0:haUtils.getCollectiveCardinality((String[])existingServerPools.toArray(new String[0]));

        // Example: a new pool of cardinality 2 plus existing pools totalling 1 gives 3. With 4
        // instances, 3 is used; a total of 5 would exceed 4, so the count stays 4.
        int colCardinality  = newColCardinality  + existingColCardinality;

        //use the server pool cardinality only if it does not exceed the instance count
        if (colCardinality <= _instances.length)
          _collectiveCardinality = colCardinality;
    }//if(isServiceCentric())


   // prepare a new instance to be converted
    _newDbInstance = (DBInstance)_existingDbInstance.clone();

    // The new instance takes the first generated name, which is the local one.
    _newDbInstance.setName(getLocalInstanceName());

    // The existing instance keeps its home, so inPlaceConv can compare the two.
    _newDbInstance.setOraHome(_racOrahome);
    Trace.out("Existing instance orahome="+_existingDbInstance.getOraHome().getHome()+"\nnew instance orahome="+_newDbInstance.getOraHome().getHome());

    Trace.out("New Instance dbDomain="+_newDbInstance.getDBDomain());

    // Runs only on Windows, and is skipped when the state is "RESUME_AFTER_COPY" in any case; a
    // null state does not skip it.
    if(OsUtilsBase.isWindows() && !"RESUME_AFTER_COPY".equalsIgnoreCase(backupRestoreState))
    {
      // The first node is the local one, matching instance index 0.
      Node node = (Node)nodes.get(0);

      InstanceEntryManipulatorOPS instanceEntryObjOPS = InstanceEntryManagerOPS.getInstanceEntryManipulator(getOraHome().getOracleHome().getHome(), isSharedHome());

      OsUtils osUtils = OsUtilsBase.getOsUtils();
      String windowsSvcUser = null, windowsSvcPassword = null;
      String oracleHome = getOraHome().getOracleHome().getHome();
      // A service user password is fetched only when the home needs one. If fetching fails, the
      // error is traced and a null password is passed on.
      if(osUtils.isServiceUserPasswordRequired(oracleHome))
      {
        windowsSvcUser = ((OsUtilsWindows)osUtils).getServiceUserName(oracleHome);
        try
        {
          windowsSvcPassword = getPassword(windowsSvcUser);
        } catch(InvalidConfigurationException e)
        {
          Trace.out(e.getMessage());
        }
      }

      // Registers the local node's instance under the new database unique name; the first node's
      // name fills both node arguments.
      InstanceManagement.addEntry(instanceEntryObjOPS, node.getInstance(),node.getNonQualifiedName(), ((Node)nodes.get(0)).getNonQualifiedName(), getNewDBInstance().getDBUniqueName(), windowsSvcUser, windowsSvcPassword);
     
    }
  }


  public boolean getSecToNonSecConvert()
  {
    return secToNonSecConvert;
  }

  public void setSecToNonSecConvert(boolean flag)
  {
    secToNonSecConvert = flag;
  }

  public OraHome getOraHome(){
    return _racOrahome;
  }

   /**
   * check if OH is shared
   * @return true if the Oracle home is shared across the node list
  */
  public boolean isSharedHome(){
    // Uses the node list built in assignInstancesToNodes.
    return getClusterUtils().isShared(_racOrahome.getHome(), _nodelist);
  }

  public String getPasswordFileLocation()
  {
    return pwdFileLocation;
  }
  public void setPasswordFileLocation( String location)
  {
     pwdFileLocation = location;
  }
  public String[] getInstanceNames(){
    return _instances;
  }

  public String[] getNodeList(){
    return _nodelist;
  }

  public String[] getServerPoolList(){
    return _serverPoolList;
  }

  public ArrayList getServerPools(){
    return _serverPools;
  }
  /**
   * assign each node an instance assuming the local instance is the first member of the array
   * @param sidPrefix
   */
  protected void assignInstancesToNodes(String sidPrefix){

    // _instances and _nodelist are parallel arrays in node order. Each Node object in the caller's
    // list also gets its instance name set.
    _instances = new String[_nodes.size()];
    _nodelist = new String[_nodes.size()];

    // Names run from 1: prefix "orcl" on 3 nodes gives orcl1, orcl2, orcl3. Service-centric or RAC
    // One Node databases get orcl_1, orcl_2, orcl_3.
    for (int i = 0; i < _nodes.size(); i++) {
      // this flow enforces "unqualified" instance names
      // qualification is thru the use of INSTANCE_NUMBER
      _instances[i] = sidPrefix + (i+1);
      //service centric and RAC One Node databases use an underscore as separator
      if(isServiceCentric() || m_dbType == ConfigContext.CONFIG_TYPE_RACONE)
        _instances[i] = sidPrefix + "_" + (i+1);
      Node node = (Node)_nodes.get(i);
      node.setInstance(_instances[i]);
      _nodelist[i] = node.getNonQualifiedName();
    }
  }

  public ArrayList getNodes(){
    return _nodes;
  }

  public void setSPFileLocation(String spfileLoc){
    _spfile = spfileLoc;
  }

  public String getSPFileLocation(){
    return _spfile;
  }

  String getLocalInstanceName(){
    // Index 0 is the local instance by the construction rule.
    return _instances[0];
  }

  DBInstance getNewDBInstance(){
    return _newDbInstance;
  }

  DBInstance getExistingDBInstance() {
    return _existingDbInstance;
  }

  public ClusterUtils getClusterUtils() {
    // Created on first use and reused afterwards.
    if (_clusterUtils == null) {
      _clusterUtils = ClusterUtils.getInstance();
    }
    return _clusterUtils;
  }

  public ClusterDatabaseUtils getClusterDatabaseUtils() {
    if (_clusterDatabaseUtils == null) {
      // Keyed by the new instance's global database name, so the new instance must already exist.
      _clusterDatabaseUtils = new ClusterDatabaseUtils(getNewDBInstance().getGlobalDBName(), getClusterUtils());
    }
    return _clusterDatabaseUtils;
  }

  public String[] getListenerAliases(){
    // One listener name per node, in node order.
    String[] la = new String[_nodes.size()];

    for (int i = 0; i < _nodes.size(); i++) {
      la[i] = ((Node)_nodes.get(i)).getListenerName();
    }
    Trace.out("listenerAliases.length="+la.length);
    return la;
  }

  public String[] getListeners(){
    return _listeners;
  }

  public void setListeners(String[] listeners){
    _listeners = listeners;
  }

  public String getRecoverySize(){
    return _recoverySize;
  }

  public void setRecoverySize(String size){
    _recoverySize = size;
  }

  public String getRemoteListenerAlias(){
    return _remoteListenerAlias;
  }

  public void setRemoteListenerAlias(String rListener){
    _remoteListenerAlias = rListener;
  }

  /**
   * @return true if conversion is in-place
   *         false if database is converted to a new Home
  */
   public boolean inPlaceConv()
  {
    // Exact, case-sensitive string comparison of the two home paths.
    return _existingDbInstance.getOraHome().getHome().equals(
                          _newDbInstance.getOraHome().getHome());
  }

  public String getDBServiceName(){
    return _newDbInstance.getDBServiceName();
  }

  public String getPassword( String userName) throws InvalidConfigurationException
  {
    return _newDbInstance.getPassword(userName);
  }

  public String getClusterName() throws ClusterAliasException
  {
    return getClusterUtils().getClusterName();
  }
  
  public String getGlobalDBUniqueName()
  {
    return _newDbInstance.getGlobalDBUniqueName();
  }

  public String getDBUniqueName()
  {
    return _newDbInstance.getDBUniqueName();
  }

  public void setLogArchiveDestsStandby(String [][] archDests)
  {
    // A null array is ignored, so the previous value is kept.
    if(archDests == null)
      return;
    _logArchiveDestsStandby = archDests ;
  }

  public String [][] getLogArchiveDestsStandby()
  {
    return _logArchiveDestsStandby;
  }

  public boolean isDBCentric() {
    return _isDBCentric;
  }

  public boolean isServiceCentric() {
    return _isServiceCentric;
  }

  public int getCollectiveCardinality() {
    return _collectiveCardinality;
  }

  public String getSIDPrefix() {
    return _sidPrefix;
  }
  public int getDataBaseType(){
    return m_dbType;
  }
  public void setDataBaseType(int dbType) {
    m_dbType = dbType;
  }
  public void setRacOneNodeServiceName(String racOneNodeServiceName) {
    m_racOneNodeServiceName = racOneNodeServiceName;
  }

  public String getRacOneNodeServiceName() {
    return m_racOneNodeServiceName;
  }

  /**
   * Retrieve the remote nodes list from the array of all nodes. This is done
   * by comparing each node in the array with the local node.
   * @param nodeList Array of nodes
   * @return String[] Array of remote nodes
   */
  public String[] getRemoteNodes(String[] nodeList){

    ArrayList remoteNodesList = new ArrayList();

    try{
      // Nodes matching the local node, ignoring case, are dropped; the local node is asked for
      // again on each pass.
      for (int i = 0; i < nodeList.length; i++) {
        if (nodeList[i].equalsIgnoreCase(getClusterUtils().getLocalNode()))
          continue;
        Trace.out("adding to remote node list  = "+nodeList[i]);
        remoteNodesList.add(nodeList[i]);
      }
    }
    catch(ClusterException e){
      // If the local node lookup fails, only the nodes collected before the failure are returned.
      Trace.out( "failure to get remote nodes list = "+e.getMessage());
    }
    String [] remoteNodes =new String [remoteNodesList.size()];
    remoteNodesList.toArray(remoteNodes);

    return remoteNodes  ;
  }
}
