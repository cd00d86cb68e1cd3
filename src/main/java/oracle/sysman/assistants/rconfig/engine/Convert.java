/*
 * Converts a single-instance database into a cluster database as one ConvertToRAC step. It reads
 * its XML settings and passes elements it does not claim on to an options check and a storage
 * check, which later supply the new instance prefix, port and target storage. runStep may run
 * prechecks first, then builds a RAC description and walks a fixed sequence: copy and recover
 * storage, then create instances, redo logs, temp files, undo, registry entries and password
 * files, then cluster resources, which are then started. The backup/restore state can split the
 * storage copy and recovery across two runs, and the result is reported afterwards as XML or text.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.DatabaseInstance;
import oracle.cluster.database.Service;
import oracle.cluster.server.ServerException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;
import oracle.sysman.assistants.rconfig.util.Log;
import oracle.sysman.assistants.rconfig.util.RConfigResource;
import oracle.sysman.assistants.rconfig.util.XMLHelper;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.step.StepSQLInterface;

import org.xml.sax.Attributes;

public class Convert extends ClusterStep
{
  /**
   * Receives child elements that neither this class nor its superclass claims, and later supplies
   * the target storage.
   */
  private SharedStorageCheck _storageCheck = new SharedStorageCheck("ConvertToRAC");
  /**
   * Tried before the storage check for unclaimed elements; also provides the new prefix and the
   * port.
   */
  private OptionsCheck _optionsCheck = new OptionsCheck("ConvertToRAC");
  
  /**
   * Trimmed and upper-cased: "YES" runs prechecks and then converts, "ONLY" runs prechecks and
   * stops, and any other value skips them.
   */
  private String _doPrechecks; 
  /**
   * Built in runStep. Both returnValue methods read it, so they depend on runStep having got past
   * building it.
   */
  private RAC _rac;
  private String _agentHome;
  private String _clusterName; 
  
  public static final String ARCHIVELOG = "ARCHIVELOG";
  public static final String ADMIN_MANAGED = "ADMIN_MANAGED";
  public static final String POLICY_MANAGED = "POLICY_MANAGED";
  public static final String DEFAULT = "DEFAULT";
  public static final String RESUME = "RESUME_AFTER_COPY";
  public static final String STOP = "STOP_AFTER_COPY";

  /**
   * DEFAULT copies and recovers storage in one run, STOP copies and returns, and RESUME only
   * recovers; the comparisons ignore case.
   */
  private String m_backUpRestoreState = DEFAULT;
  
  /**
   * convertWithCheck must not be null, because it is trimmed straight away.
   */
  public Convert(String convertWithCheck)
  {
    super("ConvertToRAC");
    _doPrechecks = convertWithCheck.trim().toUpperCase();
    Trace.out("doPrechecks="+_doPrechecks);
  }

  /**
   * Agent_Home and ClusterName are claimed here. Any other element goes to the superclass, then to
   * the options check, then to the storage check, and each stage is tried only if the one before
   * left its parsed flag false. The result of the last handler tried is returned.
   */
  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
  {
    _isParsed = false;
    ConfigElement ret;

    if(localName.equals("Agent_Home")){
            _isParsed = true;
            return this;
    }

    if(localName.equals("ClusterName")){
            _isParsed = true;
            return this;
    }


    ret = super.startChild(uri, localName, qName, attributes, chData);
    
    if(!_isParsed)
    {
      _optionsCheck.setParsed(false);
      ret = _optionsCheck.startChild(uri, localName, qName, attributes, chData);

      if(!_optionsCheck.isParsed())
      {
        _optionsCheck.setParsed(false);
        ret = _storageCheck.startChild(uri, localName, qName, attributes, chData);
      }
    }

    return ret;
  }

  /**
   * The superclass sees every end event first. InstancePrefix is forwarded to the options check,
   * which turns it into the new prefix used by runStep and cleanup.
   */
  public void endChild( String uri, String localName, String name, String chData )
  {
    super.endChild(uri, localName, name, chData);

    if(localName.equals("Agent_Home"))
            _agentHome = chData;

    if(localName.equals("ClusterName"))
            _clusterName = chData;

    if(localName.equals("InstancePrefix"))
            _optionsCheck.endChild(uri, localName, name, chData);
  }

  /**
   * Runs the optional prechecks, then performs the conversion. Any precheck that fails returns its
   * message as the result, while a failing conversion step raises InvalidConfigurationException.
   */
  protected String runStep(List warnings) throws InvalidConfigurationException
  {   
    Storage storage  = _storageCheck.getStorage();
    String newPrefix = _optionsCheck.getNewPrefix();
    String port      = _optionsCheck.getPort();
    // Taken before anything is changed, so the PDB opening at the end follows the source database.
    boolean hasPDB = _dbinstance.hasAtleastOnePDB();
    
    if(_doPrechecks.equalsIgnoreCase("YES") || _doPrechecks.equalsIgnoreCase("ONLY"))
    {
      String result = null;

      // prepareStandby is called here and again before storage is cached. The finally block
      // restores the standby state on every exit, including the early returns.
      try
      {
        // prepare the instance 
        _dbinstance.prepareStandby();

        // check local node
        result = LocalNodeCheck.checkLocalNode(_newOrahome.getOracleHome(), _dbinstance, _localNode);
        if(result != SUCCESS)
        {
          return result;          
        }

        // check owners of the two oraHomes
        result = ClusterCheck.checkOHOwner(_newOrahome.getHome(), _oldOrahome.getHome());
        if(result != SUCCESS)
        {
          return result;          
        }

        // check cluster 
        result = ClusterCheck.checkCluster(_newOrahome.getOracleHome(), _nodeList, _serverPools, _dbinstance, warnings);
        if(result != SUCCESS)
        {
          return result;          
        }

        // Check options like new prefix and port  status of NodeList
		boolean isRACOneOrServiceCentric = false;
		
		// A non-empty server pool list marks the target as service-centric for the options check.
		if (_serverPools != null && _serverPools.size() > 0)
		{
			isRACOneOrServiceCentric = true;
		}
		
		// add service-name for RONODE
		String racOneServiceName = null;
		// RAC One Node passes its service name to the options check and is treated as
		// service-centric as well.
		if (getDataBaseType() == ConfigContext.CONFIG_TYPE_RACONE)
    {
			racOneServiceName = getRacOneNodeServiceName();
			isRACOneOrServiceCentric = true;  // assume RACO is Centric
    }
		
        result = OptionsCheck.checkOptions(_nodeList, port, newPrefix, _dbinstance, _newOrahome, racOneServiceName, warnings, isRACOneOrServiceCentric);
        if(result != SUCCESS)
        {
          return result;          
        }
                
        // Check status of local shared storage 
        if(storage.getDataFilesLocation() == null)
        {
          // Only when no target data file location is given must the current data area already be
          // shared. Any other status text is returned as the failure result.
          result = OptionsCheck.getLocalStorageStatusForDBArea(_dbinstance, _localNode, null, _nodeList, _requestName);
          if(result != RConfigResource.getString("LOCAL_STORAGE_SHARED"))
          {
            return result;
          }
        }

        // The same rule applies to the recovery area when no target recovery location is given.
        if(storage.getRecoveryAreaLocation() == null)
        {
          result = OptionsCheck.getLocalStorageStatusForRecArea(_dbinstance, _localNode, null, _nodeList, _requestName);
          if(!result.equals(RConfigResource.getString("LOCAL_STORAGE_SHARED")))
          {
            return result;
          }
        }

        // Prepare instance
        _dbinstance.prepareStandby();

        // cache existing storage
        storage.cacheExistingStorage(_dbinstance);
       
        // Runs after the existing storage has been cached, so the check can compare the current
        // layout with the target.
        result = SharedStorageCheck.checkRACStorage(storage, _nodeList, _dbinstance, warnings);
        if(!result.equals(SUCCESS))
        {
          return result;
        }

        // The first node in the list stands for the local node here.
        result = SharedStorageCheck.checkLogArchiveDests(storage, _dbinstance, _nodeList[0], null, _nodeList, _requestName, inPlaceConv());
        if(!result.equals(SUCCESS))
        {
          return result;
        }

        // In "ONLY" mode the successful precheck result is returned and nothing is converted.
        if(_doPrechecks.equalsIgnoreCase("ONLY"))
        {
          return result;         
        }
      }
      catch(Exception e)
      {
        // Any exception raised during the prechecks is wrapped, after the finally block has
        // restored the standby state.
        throw new InvalidConfigurationException(e);
      }
      finally
      { 
        // restore the instance
        _dbinstance.restoreStandby();
      }      
    } 

    try
    {
      // This InvalidConfigurationException matches none of the catch clauses below, so it reaches
      // the caller as it is.
      if (_nodes.size() == 0) 
      {
        throw new InvalidConfigurationException("NodeList should atleast have one node");
      }
      // The RAC object carries the backup/restore state, so the storage steps below can see which
      // phase is running.
      _rac = new RAC(_dbinstance, newPrefix, _newOrahome, _nodes, _serverPools, getDataBaseType(), getBackupRestoreState());
      
      /**
       *  Caching the services of the single instance database 
       */
      List services = null;
      // Services are read before destroySIDBServices removes them, so createRAC can add them back
      // later. If the lookup fails it is only traced and services stays null.
      try
      {   
          Database siha_database = DatabaseFactory.getInstance().getDatabase(_dbinstance.getDBUniqueName());
    
          if(siha_database != null)
          {
            Trace.out("Caching the info of services registered to the database: " + _dbinstance.getDBUniqueName());
            List dbServices = siha_database.services();

            // Each service becomes a map with the keys NAME, VERSION, TAF and ARGS; with no
            // services the list stays null.
            if (dbServices != null && dbServices.size() != 0)
            {
              services = new ArrayList();
              for (int i = 0; i < dbServices.size(); i++)
              {
                Service svc = (Service)dbServices.get(i);
                HashMap map = new HashMap();
                map.put("NAME", svc.getUserAssignedName());
                map.put("VERSION", svc.version());
                map.put("TAF", svc.getTAF());
                map.put("ARGS", svc.getArgs());
                services.add(map);
              }
           }
      }
      }
      catch(Exception e)
      {
                Trace.out("Error while getting services info: ");
                Trace.out(e);
      }
  
      // Destroy any services registere to the db. (non-cha services)
      destroySIDBServices();

      if(getDataBaseType() == ConfigContext.CONFIG_TYPE_RACONE)
      {
        _rac.setRacOneNodeServiceName(getRacOneNodeServiceName());
      }
                
      // Fills the placeholders of CONVERT_MSG: global unique name, target Oracle home and database
      // role.
      String[] values = { _rac.getGlobalDBUniqueName(), _rac.getOraHome().getHome(), _dbinstance.getDatabaseRole()};
      
      StorageManagement.callAdapterForStandbyDB(_rac);
            // check if already on shared storage
            if(storage.getDataFilesLocation() != null)
            {
                // Data transfer is skipped only when the data area is already shared and the
                // current data area is non-blank and equal to the target location. For example,
                // current "+DATA", target "+DATA" and shared storage give no transfer, while a
                // target of "+DATA2" forces one.
                String isDataFilesShared = OptionsCheck.getLocalStorageStatusForDBArea(_dbinstance, _localNode, null, _nodeList, _requestName);
                if(isDataFilesShared.equalsIgnoreCase(RConfigResource.getString("LOCAL_STORAGE_SHARED"))
                                && storage.getCurrentDataArea()!=null
                                && storage.getCurrentDataArea().trim().length()!=0
                                && storage.getCurrentDataArea().equals(storage.getDataFilesLocation()))
                    storage.setDataTransferRequired(false);
                else
                    storage.setDataTransferRequired(true);
            }

      Log.printResult(RConfigResource.getString("CONVERT_MSG", values));      
      
      // With "ONLY" already returned, this branch covers a skipped precheck, where storage has not
      // been cached yet.
      if(!_doPrechecks.equalsIgnoreCase("YES"))
      {
        Trace.out(" caching storage for verify mode OFF");
        storage.cacheExistingStorage(_dbinstance);
      }
      
      Log.printResult(RConfigResource.getString("ADD_DATA_CONTROL_FILES"));
      // A hot backup is possible only for an ARCHIVELOG database that is not a physical standby.
      // STOP and RESUME need it.
      boolean hotbackup = false;
      if(_dbinstance.getLogMode().equalsIgnoreCase(ARCHIVELOG) && !_dbinstance.isPhysicalStandby())
        hotbackup = true;
      
      // On Windows, a source home that needs a service user password and a target home that does
      // not set a flag. That flag later makes trace files get created through the new instance.
      if(OsUtilsBase.isWindows())
      {
          boolean secTargetHome = OsUtilsBase.getOsUtils().isServiceUserPasswordRequired(_newOrahome.getHome());
          boolean secSourceHome = OsUtilsBase.getOsUtils().isServiceUserPasswordRequired(_oldOrahome.getHome());
          if( ! secTargetHome && secSourceHome )
                {
             Trace.out("setting secure to non secure flag" +secTargetHome+" "+secSourceHome);
             _rac.setSecToNonSecConvert(true);
          }
      }
        // STOP copies the base storage and returns SUCCESS without creating instances. DEFAULT
        // copies and then recovers, and RESUME only recovers. Any other value skips both and goes
        // straight on to the instance steps.
        if(m_backUpRestoreState.equalsIgnoreCase(STOP))
        {
            if(!hotbackup)
            return FAILURE; // cannot stop after copy without a hot backup
            StorageManagement.createBaseStorage(storage, _rac, hotbackup);
            return SUCCESS; // return after creating base storage
        }
        else if(m_backUpRestoreState.equalsIgnoreCase(DEFAULT))
        {   
        StorageManagement.createBaseStorage(storage, _rac, hotbackup);
            StorageManagement.recoverBaseStorage(storage, _rac, hotbackup);
        }
        else if(m_backUpRestoreState.equalsIgnoreCase(RESUME))
		{
            if(!hotbackup)
                return FAILURE; // cannot resume after copy without a hot backup
            StorageManagement.recoverBaseStorage(storage, _rac, hotbackup);
        }
      if(OsUtilsBase.isWindows())
      {
          if( _rac.getSecToNonSecConvert())
          {
             Log.printResult(RConfigResource.getString("ADD_TRACE_FILES"));
             Trace.out("creating trace files for secure to non secure conversion");
             StorageManagement.createTraceFilesUsingNewIntance(_rac);
          }
      }
      Log.printResult(RConfigResource.getString("ADD_INSTANCES"));
      // Instances are created before the temporary password file, redo logs and thread enabling
      // below, which all use them.
      InstanceManagement.createDBInstances(_rac);

      Log.printResult("Create temporary password file");
      InstanceManagement.createTempPwdFile(_rac, storage);

      Log.printResult(RConfigResource.getString("ADD_REDO_LOGS"));
      StorageManagement.createRedoLogs(storage, _rac);

      // Threads are enabled only on a primary. A physical standby keeps its redo threads as they
      // are.
      if(!_dbinstance.isPhysicalStandby())
      {
        Log.printResult(RConfigResource.getString("ENABLE_THREADS"));
        InstanceManagement.enableInstances(_rac);
      }

      Log.printResult(RConfigResource.getString("SET_TEMP_TABLESPACE"));
      StorageManagement.createTempFiles(storage, _rac);

      // Only the log text differs for a standby; the same undo call runs in both cases.
      if(_dbinstance.isPhysicalStandby())
      {
        Log.printResult(RConfigResource.getString("MAP_UNDO_TBS"));
      }
      else
      {
        Log.printResult(RConfigResource.getString("ADD_UNDO_TBS"));
      }
      StorageManagement.createUndoTablespaces(storage, _rac);

      Log.printResult(RConfigResource.getString("SET_FLASH_RECOVERY"));
      StorageManagement.migrateRecoveryArea(storage, _rac);
      // Deleting Previous Instance entries, from registry.
      if(OsUtilsBase.isUnix())
      {
        Log.printResult(RConfigResource.getString("UPDATE_ORATAB"));
      }
      else
      {
        Log.printResult(RConfigResource.getString("UPDATE_REGISTRY"));
      }

     // In an out-of-place conversion, registry or oratab entries are also removed for the source
     // home.
     if(!_rac.inPlaceConv())
     {
      String sourceOracleHome = _rac.getExistingDBInstance().getOraHome().getHome();
      Trace.out("Outplace conversion: Deleting sourceHome oratab entry for home : " + sourceOracleHome);
      InstanceManagement.deleteSidsFromRegistry(_rac,sourceOracleHome);
      Trace.out("Outplace conversion: SourceHome oratab entry deleted");
     }
      // Deleting before adding leaves only the new SIDs registered for the target home.
      InstanceManagement.deleteSidsFromRegistry(_rac);
      InstanceManagement.addSidsToRegistry(_rac);

      Log.printResult(RConfigResource.getString("CREATE_PWD_FILES"));
      // Old password files are removed before new ones are made, for the same reason.
      InstanceManagement.deletePasswordFiles(_rac);
      InstanceManagement.createPasswordFiles(_rac, storage);

      Log.printResult(RConfigResource.getString("CONFIGURE_CRS_RESOURCE"));

      // Recreate the cluster resources together with the cached services
      CRSConfig.destroyRAC(_rac);      
      // Cluster resources are created after the old ones are destroyed, together with the cached
      // services, which may be null.
      CRSConfig.createRAC(storage, services, _rac);

      Log.printResult(RConfigResource.getString("START_CLUSTER_DB"));
      CRSConfig.startRAC(_rac, storage);

      StorageManagement.createClusterViews(_rac);
      
      // PDBs are opened only if the source had at least one when runStep began.
      if(hasPDB)
      {
        InstanceManagement.openPDB(_rac);
      }
      
    }
    catch (CloneNotSupportedException e)
    {
      // Each listed checked exception is traced and wrapped; other exceptions propagate unchanged.
      Trace.out(e);
      throw new InvalidConfigurationException(e);
    }
    catch (InstanceAccessException e)
    {
      Trace.out(e);
      throw new InvalidConfigurationException(e);
    }
    catch (StorageCreationException e)
    {
      Trace.out(e);
      throw new InvalidConfigurationException(e);
    }
    catch (InstanceCreationException e)
    {
      Trace.out(e);
      throw new InvalidConfigurationException(e);
    }
    catch (PasswordCreationException e)
    {
      Trace.out(e);
      throw new InvalidConfigurationException(e);
    }
    catch (CRSConfigurationException e)
    {
      Trace.out(e);
      throw new InvalidConfigurationException(e);
    }
    catch (CRSStartupException e)
    {
      Trace.out(e);
      throw new InvalidConfigurationException(e);
    }
    catch (ServerException e)
    {
      Trace.out(e);
      throw new InvalidConfigurationException(e);
    }

    
    // Warnings from the prechecks are cleared only after a full conversion succeeds.
    warnings.clear();

    return SUCCESS;
  }

  /**
   * Delete SIDB services registered with database
   */
  private void destroySIDBServices()
  {
    Trace.out("Deleting services dependent on Database :" + _dbinstance.getDBUniqueName());

    // Each service of the database is removed with remove(true). A failure on one service is
    // traced and the loop moves on, and a failed database lookup is traced and ignored.
    try
    {
      Database siha_database = DatabaseFactory.getInstance().getDatabase(_dbinstance.getDBUniqueName());
      List services = siha_database.services();
      // Deleting en-mass
      for (int i = 0; i < services.size(); i++)
      {
        Service service = null;
        try
        {
          service = (Service)services.get(i);
          service.remove(true);
        }
        catch (Exception e)
        {
          Trace.out("Exception while deleting service: " + service.getName());
          Trace.out(e);
        }

      }
      
    }
    catch(Exception e)
    {
      Trace.out("Exception while deleting services for database: " + _dbinstance.getDBUniqueName());
      Trace.out(e);
    }
  }
  

  
  public String getBackupRestoreState()
  {
    return m_backUpRestoreState;
  }
  
  /**
   * The value is stored unchecked and compared later ignoring case.
   */
  public void setBackupRestoreState(String state)
  {
    this.m_backUpRestoreState = state;
  }

  /**
   * The first new SID is the prefix joined with the string "1"; for example "orcl" gives "orcl1".
   * If that equals the existing SID, nothing is undone. Otherwise the new instance is shut down,
   * ignoring any error, and the original database is restarted.
   */
  void cleanup() throws InvalidConfigurationException
  {
    String newPrefix = _optionsCheck.getNewPrefix();

    if(_dbinstance.getSid().equalsIgnoreCase(newPrefix + 1))
    {
      Trace.out("Skipping cleanup new sid: " + newPrefix + 1 + " is same as SI sid: " +_dbinstance.getSid());
      return;
    }

    Instance new_instance = new Instance(newPrefix + 1, _newOrahome, "DBInstance", _dbinstance.getCredentials());
    // first shutdown the newly added instance
    try
    {
      StepSQLInterface new_sql_engine = new_instance.getSQLEngine();
      if(new_sql_engine != null)
      {
        new_sql_engine.shutdown(1);
      }
    }
    catch (Exception e)
    {
    }

    // restart the original instance
    _dbinstance.restartDB();
  }

  /**
   * "ONLY" yields NO_RETURN_VALUE, and STOP yields just a DataMove_State element. Otherwise the
   * XML holds the Oracle home and a Database element typed by management style, with a server pool
   * list when service-centric and the instances as the cluster now reports them.
   */
  protected String returnValueInXML() throws Exception
  {
    if(_doPrechecks.equalsIgnoreCase("ONLY")) 
    {
      return NO_RETURN_VALUE;
    }

    StringBuffer buf = new StringBuffer(8192);

   if(m_backUpRestoreState.equalsIgnoreCase(STOP))
   {
    buf.append("       " + XMLHelper.createStartNode("DataMove_State"));
    buf.append("        " + m_backUpRestoreState + "\n");
    buf.append("       " + XMLHelper.createEndNode("DataMove_State"));
    return buf.toString().trim();
   }     

    buf.append("       " + XMLHelper.createStartNode("Oracle_Home"));
    buf.append("         " + _rac.getOraHome().getHome() + "\n");
    buf.append("       " + XMLHelper.createEndNode("Oracle_Home"));
  
    
    String[] attributes = { "type" };
    // ADMIN_MANAGED when the RAC is database-centric, otherwise POLICY_MANAGED.
    String databaseType = _rac.isDBCentric()?ADMIN_MANAGED: POLICY_MANAGED;
    String[] attributeValues = { databaseType };
    buf.append("       " + XMLHelper.createStartNode("Database", attributes, attributeValues));
    
    if(_rac.isServiceCentric())
    {
      buf.append("         " + XMLHelper.createStartNode("ServerPoolList"));
      List<ServerPool> serverPools = _rac.getServerPools();
      for(ServerPool serverPool : serverPools)
      {
        buf.append("            " + XMLHelper.createStartNode("ServerPool"));
        buf.append("                " + serverPool.getName() + "\n");
        buf.append("            " + XMLHelper.createEndNode("ServerPool"));
      }
      buf.append("         " + XMLHelper.createEndNode("ServerPoolList"));
    }
    
    buf.append("         " + XMLHelper.createStartNode("InstanceList"));

    // Instance names and nodes are read fresh from the cluster database, not taken from _rac.
    DatabaseFactory dbf = DatabaseFactory.getInstance();
    Database db = dbf.getDatabase(_rac.getDBUniqueName());
    List<DatabaseInstance> instances = db.instances();
    for(DatabaseInstance instance : instances)
    {
      String[] instanceAttributes = { "SID", "Node" };
      String[] instanceAttributeValues = { instance.getUserAssignedName(), instance.node().getName() };
      buf.append("           " + XMLHelper.createStartNode("Instance", instanceAttributes, instanceAttributeValues));
      buf.append("           " + XMLHelper.createEndNode("Instance"));
    }

    buf.append("         " + XMLHelper.createEndNode("InstanceList"));
    buf.append("       " + XMLHelper.createEndNode("Database"));

    return buf.toString().trim();
  }

  /**
   * Produces one sentence, such as "Instance(s) orcl1 on node1, orcl2 on node2 are configured and
   * running."
   */
  protected String returnValueInText() throws Exception
  {
    if(_doPrechecks.equalsIgnoreCase("ONLY"))
    {
      return NO_RETURN_VALUE;
    }

    StringBuffer buf = new StringBuffer(8192);
    buf.append("Instance(s) ");
    
    DatabaseFactory dbf = DatabaseFactory.getInstance();
    Database db = dbf.getDatabase(_rac.getDBUniqueName());
    List<DatabaseInstance> instances = db.instances();
    int i=0;
    for(DatabaseInstance instance : instances)
    {
            buf.append(instance.getUserAssignedName());
            buf.append(" on ");
            buf.append(instance.node().getName());
            // i is compared before it is incremented, so commas go only between entries: with two
            // instances, i=0 adds one and i=1 does not.
            if(i++ < instances.size()-1)
            {
                    buf.append(", ");
            }
    }

    buf.append(" are configured and running.");
    return buf.toString().trim();
  }
}
