/*
 * Registers a converted database with the cluster management layer, then starts, stops or removes
 * it, all driven by a RAC descriptor that holds the new and existing instances. createRAC builds
 * DatabaseOptionalArgs (spfile, password file, standby role and start mode, ASM diskgroup
 * dependencies) and takes an admin-managed or a policy-managed path to set up server groups and
 * the database resource. It then leaves the resource disabled, adds a RAC One Node service and
 * re-adds the caller's services. startRAC enables and starts that resource, re-enables standby
 * archive destinations over SQL and, when the old instance had the broker started, writes and runs
 * a PL/SQL script that reworks the broker configuration. stopRAC and destroyRAC undo this work and
 * log failures instead of throwing them.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.cluster.database.DBRole;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.DatabaseOptionalArgs;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.database.Service;
import oracle.cluster.database.ServiceArgs;
import oracle.cluster.database.ServiceTAF;
import oracle.cluster.database.StartOptions;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerFactory;
import oracle.cluster.server.ServerGroup;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.rconfig.util.Log;
import oracle.sysman.assistants.util.hasi.HAASMUtils;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Holds only static methods and no fields; each call builds its own helper objects keyed by the
 * new instance's unique database name.
 */
public class CRSConfig
{

  public static boolean createRAC (RAC rac) throws CRSConfigurationException
  {
    // Passes null storage and null services, so no diskgroup dependencies are set and no services
    // are re-added.
    return createRAC (null, null, rac);
  }


  // storage may be null; in that case no DATAFILE and RECOVERY
  // diskgroups are added as resource dependencies.
  public static boolean createRAC(Storage storage, List services, RAC rac) throws
     CRSConfigurationException
 {
   // Returns true on success. Any exception in the body is logged and wrapped in
   // CRSConfigurationException, except failures while re-adding services, which are only logged.
   DBInstance new_instance = rac.getNewDBInstance();
   String dbUniqueName = new_instance.getDBUniqueName();
   String dbName = new_instance.getDBName();
   String dbDomain = new_instance.getDBDomain();
   String[] nodeNames = rac.getNodeList();
   String[] configNodeNames = rac.getNodeList();
   String[] instances = rac.getInstanceNames();
   String oracleHome = rac.getOraHome().getHome();
   // dbType is compared with ConfigContext.CONFIG_TYPE_RACONE to choose the RAC One Node variant
   // on both paths, and again later to add a default service.
   int dbType = rac.getDataBaseType();

   try
    {
      // HAUtils serves server-group lookups and creation; HADatabaseUtils is bound to dbUniqueName
      // and used later for create, disable and createService.
      HAUtils haUtils = HAUtils.getInstance();
      HADatabaseUtils siha_database = new HADatabaseUtils(dbUniqueName);
      DatabaseOptionalArgs dbOptionalArgs = new DatabaseOptionalArgs();

      // set spfile location
      dbOptionalArgs.setSPFile(rac.getSPFileLocation());

      // A standby sets both the role and MOUNT start mode, while a primary leaves both unset. The
      // physical check runs first, so it wins if both flags are true.
      DBInstance old_dbinstance = rac.getExistingDBInstance();

      //test if old database is physical or logical
      if (old_dbinstance.isPhysicalStandby())
      {
        dbOptionalArgs.setDBRole(DBRole.PHYSICAL_STANDBY);
        dbOptionalArgs.setStartMode (StartOptions.MOUNT);
      }
      else if (old_dbinstance.isLogicalStandby())
      {
        dbOptionalArgs.setDBRole(DBRole.LOGICAL_STANDBY);
        dbOptionalArgs.setStartMode (StartOptions.MOUNT);
      }

      // password file check.
      if (rac.getPasswordFileLocation() != null &&
          !rac.getPasswordFileLocation().trim().equals(""))
      {
        // A null, empty or whitespace-only path is skipped, so no blank password file is
        // registered.
        dbOptionalArgs.setPWFile (rac.getPasswordFileLocation());
      }
      //Set DBName, domain
      dbOptionalArgs.setDBName (dbName);
      dbOptionalArgs.setDBDomain(dbDomain);

      // add diskgroup in db resource
      if (storage != null && storage.getType().equals("ASM"))
      {
        // Diskgroup dependencies come only from storage whose type is exactly "ASM"
        // (case-sensitive). Names are extracted from the data and recovery locations.
        List diskgroups = new ArrayList();
        String data_dg = null;
        String dataLoc = storage.getDataFilesLocation();

        if (dataLoc != null)
        {
          data_dg = Storage.extractDiskGroup(dataLoc, false);
          diskgroups.add(data_dg);

          Trace.out("Data Diskgroups " + data_dg);
        }

        String recovLoc = storage.getRecoveryAreaLocation();
        String recovery_dg = null;

        if (recovLoc != null)
        {
          // When data and recovery resolve to the same diskgroup name (compared ignoring case), it
          // is added once; for example DATA and data give a one-entry list. If dataLoc was null,
          // data_dg is null, equalsIgnoreCase(null) is false, and the recovery group is added.
          recovery_dg = Storage.extractDiskGroup( recovLoc, false);

          // recovery diskgroup can be same as data diskgroup.
          if (!recovery_dg.equalsIgnoreCase(data_dg))
          {
            diskgroups.add(recovery_dg);
            Trace.out("Recovery Diskgroups " + recovery_dg);
          }
        }

        // The list is never null here; it is empty only when both locations are null, and then
        // just a trace is written.
        if (diskgroups != null && diskgroups.size() > 0)
        {
          // The collected names are turned into diskgroup objects by HAASMUtils before being set
          // on the arguments.
          HAASMUtils haASMUtils = new HAASMUtils(null);
          dbOptionalArgs.setDiskGroupList(haASMUtils.getDiskGroups(diskgroups));
        }
        else
        {
          Trace.out("Unable to add diskgroups as resource dependency");
        }
      }

      // Now check based on DBCentric or serviceCentric
      // (database type 2 is an admin managed RAC One Node database)
        if(rac.isDBCentric())
        {
          // Admin-managed path. Types other than RAC One Node first get a legacy server group
          // named after dbUniqueName over the configured nodes; that name is later the only entry
          // passed to create.
          if(dbType != ConfigContext.CONFIG_TYPE_RACONE)
          {
            Server[] legacyServArr = haUtils.getServerArray(configNodeNames);
            Trace.out("Creating Legacy type server Group :" + dbUniqueName);
            haUtils.createLegacyTypeServerGroup(dbUniqueName, 0, -1, 1, null, legacyServArr);
          }

          if (dbType == ConfigContext.CONFIG_TYPE_RACONE)
          {
           Trace.out("setting " + rac.getSIDPrefix() + " as Instance name in DBOptionalArguments.");
           // RAC One Node gets a single instance name taken from the SID prefix. Other types get
           // an instance-to-node map built from the instances and configNodeNames arrays.
           dbOptionalArgs.setInstanceName(rac.getSIDPrefix());
          }
          else
          {
            Map nodeInstMap = haUtils.getNodeMap(instances, configNodeNames);
            dbOptionalArgs.setInstanceNodeMap(nodeInstMap);
          }

          Trace.out("Trying to create dbcentric database: " + dbUniqueName + " OH="+oracleHome);

          // The trace indexes instances by the node index, so instances must have at least as many
          // entries as configNodeNames. A shorter array throws here and the outer catch wraps the
          // exception.
          for (int k = 0; k < configNodeNames.length; k++)
            Trace.out("nodeNames[" + k + "]=" + configNodeNames[k] + " gets instNames[" + k + "]=" + instances[k]);

          if (dbType == ConfigContext.CONFIG_TYPE_RACONE)
          {
            Trace.out("creating RAC One Node Admin db");
            siha_database.create(oracleHome, dbOptionalArgs, configNodeNames, DatabaseType.RACOneNode);
          }
          else
          {
            // The one-element array names the legacy server group created above, which ties the
            // database to it.
            String [] sgList = new String[1];
            sgList[0] = dbUniqueName;
            siha_database.create(oracleHome, dbOptionalArgs, sgList, true);
          }
          Trace.out("Completed Configuring Cluster");
        }
        else if (rac.isServiceCentric())
        {
          // Policy-managed path. For RAC One Node only the first server pool is used, so an empty
          // list throws from get(0) and is wrapped by the outer catch.
          ArrayList serverPools = rac.getServerPools();

          if (dbType == ConfigContext.CONFIG_TYPE_RACONE) // creating the server pool
          {
            ServerPool newSgPool = (ServerPool)serverPools.get(0);
            String sgName = newSgPool.getName();
            int maxSgSize = newSgPool.getCardinality();
            // An existing pool is reused as it stands. A new pool is created only when its
            // cardinality is nonzero.
            if (!haUtils.isServerGroupExist(sgName) && maxSgSize != 0)
            {
            Trace.out("Create Server pool Operation ");
            haUtils.createServerGroup(sgName, 1, maxSgSize);
            }
            Trace.out("Trying to create service centric database: " + dbUniqueName + " OH="+oracleHome);
            siha_database.create(oracleHome, dbOptionalArgs, sgName, DatabaseType.RACOneNode);
         }
       else
      {
        // Collects the pools to be set as PQ pools: existing pools whose cluster category is LEAF,
        // and new LEAF pools created below.
        ArrayList pqNames = new ArrayList();
        Iterator it = serverPools.iterator();

        while (it.hasNext())
        {
          ServerPool newSgPool = (ServerPool)it.next();
          String sgName = newSgPool.getName();
          String sgCategory = newSgPool.getCategory();
          int maxSgSize = newSgPool.getCardinality();
          Trace.out("category"+sgCategory+" cardina "+maxSgSize);

          // For an existing pool, the category read from the cluster replaces the descriptor's.
          // The existence check that follows is then false, so the pool is not created again.
          if (haUtils.isServerGroupExist(sgName))//only for create server pool
          {
              sgCategory = haUtils.getPoolCategory(sgName);
            if(sgCategory != null && sgCategory.trim().equalsIgnoreCase("LEAF"))
            {
              pqNames.add(sgName);
            }
          }

          // For example, a new pool with category " leaf " and cardinality 4 is trimmed and
          // matched ignoring case, created with HAUtils.RIM_CATEGORY and queued. A new pool with
          // cardinality 0 is neither created nor queued.
          if (!haUtils.isServerGroupExist(sgName) && maxSgSize != 0)
          {
            if(sgCategory != null && sgCategory.trim().equalsIgnoreCase("LEAF"))
            {
              //define pq pools
              haUtils.createServerGroupWithCategory(false,
              sgName, 0, maxSgSize, 0, HAUtils.RIM_CATEGORY);
              pqNames.add(sgName);
            }
            else
            {
              Trace.out("Create normal Server pool Operation ");
              haUtils.createServerGroup(sgName, 1, maxSgSize);
            }
         }
        }
        // set the pq pools.
        List pqPools = new ArrayList();
        // Each queued name is resolved to a ServerGroup. A failed lookup is logged and that pool
        // is dropped, so setPQPools may receive fewer groups than names. A failure to set them is
        // logged and creation continues.
        ServerGroup pqPool = null;
        if(pqNames != null && pqNames.size() > 0)
        {
          for(int m=0; m < pqNames.size(); m++)
          {
            Trace.out("setting pq pool for name " + (String)pqNames.get(m));
            try
            {
            pqPool = HAUtils.getInstance().getServerGroup((String)pqNames.get(m));
            pqPools.add(pqPool);
            }
            catch(ServerException se)
            {
             Trace.out("exception getting pqpool = "+ se);
            }
          }
          try
          {
          dbOptionalArgs.setPQPools(pqPools);
          }
          catch(DatabaseException de)
          {
            Trace.out("exception setting PQ pool in DB optional args "+ de.getMessage());
          }
        }

        Trace.out("Trying to create service centric database: " + dbUniqueName + " OH=" + oracleHome);
        // The database is created over rac.getServerPoolList(), not over the pool objects iterated
        // above.
        siha_database.create(oracleHome, dbOptionalArgs, rac.getServerPoolList(), true);
      }
    }
    // The resource is disabled right after creation; startRAC enables it again before starting, so
    // createRAC must run first.
    Trace.out("Disable Resource");
    siha_database.disable();

    if (dbType == ConfigContext.CONFIG_TYPE_RACONE)
    {
      Trace.out("creating service name for RAC One Node db");
      // If the descriptor gives no name, the service is the new database name plus "srv", e.g.
      // "orcl" becomes "orclsrv". Only null triggers the default; an empty name is passed as is.
      String raconeservices = rac.getRacOneNodeServiceName();
      if(raconeservices == null)
      {
        Trace.out("Service name is is null, passing default service name");
        // service should be dbNamesrv
        raconeservices = rac.getNewDBInstance().getDBName() + "srv";
      }
        siha_database.createService(raconeservices);
     }

    // Add the services
    if(services != null)
    {
      // The database object is fetched again from the factory, and only its first server group is
      // used. With no groups, all services are skipped with a trace.
      Trace.out("Adding back services to the RAC database");
      try
      {
        DatabaseFactory dFact = DatabaseFactory.getInstance();
        Database dbObj = DatabaseFactory.getInstance().getDatabase(dbUniqueName);
        if(dbObj.serverGroups() != null && dbObj.serverGroups().size() > 0)
        {
          ServerGroup dbSG = (ServerGroup)dbObj.serverGroups().get(0);
          ServerGroup srvcSG = null;
          for(int i=0; i < services.size(); i++)
          {
            // Each entry is a HashMap holding a String under "NAME" and a Version under "VERSION".
            HashMap serviceInfo = (HashMap)services.get(i);
            String serviceName = (String)serviceInfo.get("NAME");
            Trace.out("Adding service: " + serviceName);
            try
            {
              ServiceArgs optionalArgs = new ServiceArgs();
              // Admin-managed databases give each service its own child server group named
              // dbUniqueName_serviceName (e.g. orcl_sales). Its parent is the database group, and
              // it holds all of that group's servers. Policy-managed databases place the service
              // directly in the database group.
              if(rac.isDBCentric())
              {
                ServerGroup newSG = null;
                ServerFactory servFactory = ServerFactory.getInstance();
                List l = new ArrayList(1);
                l.add(dbSG);
                String newSGName = dbUniqueName + "_" + serviceName;

                // The array is sized from the group's server count, and toArray then fills it in
                // place.
                Server [] servers = new Server[dbSG.servers().size()];
                servers = (Server[])dbSG.servers().toArray(servers);
                Trace.out("Adding new servergroup : "+ newSGName + " under: "+dbSG.getName());
                srvcSG = servFactory.createServerGroup(newSGName, 0, dbSG.servers().size(), 0, null, l, servers);
                Trace.out("Added new servergroup: " + newSGName);
              }
              else
              {
                srvcSG = dbSG;
              }
              if (optionalArgs != null)
              {
                optionalArgs.setServerGroup(srvcSG);
              }
              // Services are created without TAF, using the stored Version, and started if not
              // already running. A failure is logged and the loop moves on to the next service.
              Service service = dFact.createService(serviceName, dbObj, ServiceTAF.NONE, optionalArgs, (Version)serviceInfo.get("VERSION"));
              Trace.out("Added service: " + serviceName);
              if(!service.isRunning())
              {
                Trace.out("Service: " + serviceName + " not running. Starting it.");
                service.start();
                Trace.out("Started service: " + serviceName);
              }
           }
           catch(Exception exp)
           {
             Trace.out("Exception while adding service: " + serviceName);
             Trace.out(exp);
           }
         }
        }
        else
        {
          Trace.out("Could not compute Server Group to add the services to.");
        }
      }
      catch(Exception exp)
      {
        Trace.out("Exception while adding services ");
        Trace.out(exp);
      }
    }

  }
  catch (Exception ce)
  {
    // Every failure not handled inside the body reaches here and is rethrown as
    // CRSConfigurationException, so the method never returns false.
    Trace.out(ce);
    throw new CRSConfigurationException(ce);
  }
  return true;
}

public static boolean startRAC(RAC rac) throws CRSStartupException, InvalidConfigurationException
{
 // Passes null storage, so the broker script never resets the dbfilenameconvert and
 // logfilenameconvert properties.
 return startRAC(rac, null);
}


  public  static boolean startRAC(RAC rac, Storage storage) throws CRSStartupException, InvalidConfigurationException
  {
    // Enables and starts the resource that createRAC registered, then does standby and broker
    // follow-up work over SQL on the new instance.
    DBInstance new_instance = rac.getNewDBInstance();
    String dbUniqueName = new_instance.getDBUniqueName();
    String oracleHome = rac.getOraHome().getHome();

    try
    {

      HADatabaseUtils siha_database = new HADatabaseUtils(dbUniqueName);      // Enable/Start.
      Trace.out("Enable Database HA Resource");
      // Enabling must come first because createRAC left the resource disabled.
      siha_database.enable();

      Trace.out("Starting Database HA Resource");
      DBInstance old_dbinstance = rac.getExistingDBInstance();

      //test if old database is physical or logical
      if (old_dbinstance.isPhysicalStandby() && old_dbinstance.getStatus().equalsIgnoreCase("MOUNTED"))
      {
        // Only a physical standby whose old status was MOUNTED (ignoring case) starts in MOUNT
        // mode. Every other case, including an open physical standby, uses the plain start.
        oracle.cluster.database.StartOptions[] startMode = new oracle.cluster.database.StartOptions[1];
        startMode[0] = oracle.cluster.database.StartOptions.valueOf("MOUNT");
        siha_database.start(startMode);
      }
      else
      {
        siha_database.start();
      }
      Trace.out("Database HA Resource successfully started");
      Trace.out("Cluster Started");
      // Failures in this block (SQL, file writing, the broker script) are only logged, so startRAC
      // still returns true once the resource is running.
      try
      {
        new_instance.done();
        Trace.out(" get sql engine with def listener remote connect string set");
        Trace.out(" using def listener remote connect string enables policy managed conversion");
        String connectString = null;
        // Policy-managed databases get the default listener connect string on the new instance
        // before the SQL engine is requested from it.
        if (rac.isServiceCentric())
        {
           connectString = siha_database.getDefaultListenerConnectString();
           Trace.out("remote conn string in crsconfig "+connectString);
           new_instance.setRemoteConnectString(connectString);
        }
        StepSQLInterface sql_engine = new_instance.getSQLEngine();//rely on newinstance since we do not know th source ohome
        String[][] dests = rac.getLogArchiveDestsStandby();
        Trace.out("Re-enabling standby destinations");
        // The first column of each row is the destination number; a row starting with "2" yields
        // log_archive_dest_state_2=ENABLE. A null array skips the loop through its condition.
        for(int i=0; dests!=null && i<dests.length; i++)
        {
          Trace.out("**** alter system set log_archive_dest_state_" + dests[i][0] +  "=ENABLE");
          sql_engine.executeSql("alter system set log_archive_dest_state_" + dests[i][0] +  "=ENABLE");
        }

        // The broker flag is matched ignoring case. A null value throws here, and the inner catch
        // logs it.
        if (old_dbinstance.getBrokerStart().equalsIgnoreCase("TRUE"))
        {
          Trace.out("**** alter system set dg_broker_start=true");
          sql_engine.executeSql("alter system set dg_broker_start=true");
          // special handling for broker instance cases:
          // the old broker instance is removed, the apply instance is set for
          // physical standby, and dbfilenameconvert and logfilenameconvert
          // are reset for the broker when data was transferred.

           String scriptFileName = Log.getLoggingFolder() + File.separator +
                    new_instance.getName() + File.separator+"reset_broker.sql";
           Trace.out("Standby Conversion with broker on. RESET broker script: " + scriptFileName);
           // The script lives in logging folder / new instance name / reset_broker.sql. That
           // directory must exist, and FileOutputStream replaces any older file.
           File fileObj = new File (scriptFileName);
           FileOutputStream fout = new FileOutputStream(fileObj);
           PrintWriter pwrite = new PrintWriter(fout, true);
        // script finds the dr config and runs broker commands
        // like do_configure_site and do_control
            pwrite.println("set echo off;");
            pwrite.println("set serveroutput on;");
            pwrite.println("select TO_CHAR(systimestamp,'YYYYMMDD HH:MI:SS') from dual;");
            pwrite.println("declare");
            pwrite.println("dbname varchar2(256) := '" + old_dbinstance.getDBUniqueName() + "';");
            pwrite.println("instname varchar2(256) := '"+old_dbinstance.getSid()+"';");
            pwrite.println("sqlstr varchar2(4000);");
            pwrite.println("sqlstr2 varchar2(4000);");
            pwrite.println("flags integer;");
            pwrite.println("insthandle varchar2(8) := NULL;");       // used to remove broker instance info
            pwrite.println("dbhandle varchar2(8) := NULL;");         // used to reset dbfilenameconvert/logfilenameconvert
            pwrite.println("rid integer;");
            pwrite.println("indoc varchar2(4000);");
            pwrite.println("outdoc varchar2(4000);");
            pwrite.println("p integer;");
            pwrite.println("begin");
            // The generated block reads a broker flag up to ten times with dbms_drs.sleep(10)
            // between reads and leaves the loop once the value is 1. After ten misses it goes on
            // anyway.
            pwrite.println("sqlstr := 'select BITAND(flags, bin_to_num(1,0,0,1,0,0,0,0,0,0,0,1)) from x$rfmp';");
            pwrite.println("execute immediate sqlstr into flags;");
            pwrite.println("for i in 1..10 loop");
            pwrite.println("if (flags != 1) then");
            pwrite.println("dbms_output.put_line('Waiting for broker');");
            pwrite.println("dbms_drs.sleep(10);");
            pwrite.println("execute immediate sqlstr into flags;");
            pwrite.println("else");
            pwrite.println("dbms_output.put_line('broker started');");
            pwrite.println("exit;");              // break from loop
            pwrite.println("end if;");
            pwrite.println("end loop;");
            // Looks up the old instance's handle by database name and SID through bind variables.
            // If one is found, a DO_CONFIGURE_SITE REMOVE request deletes it from the broker
            // configuration.
            pwrite.println("sqlstr2 := 'select BITAND(to_number(min(handle),''XXXXXXXX''),bin_to_num(1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,0,0,0,0,1,1,1,1,1,1,1,1,1,1,1,1)) from x$vinst where name = :1 and instance_name = :2 and rownum = 1';");
            pwrite.println("execute immediate sqlstr2 into insthandle using dbname, instname;");
            pwrite.println("if (insthandle IS NOT NULL) then");
            pwrite.println("dbms_output.put_line('Removing old instance');");
            pwrite.println("indoc:='<DO_CONFIGURE_SITE><REMOVE><RESOURCE_ID res_id=\"' || insthandle || '\"/></REMOVE></DO_CONFIGURE_SITE>';");
            pwrite.println("dbms_output.put_line(indoc);");
            pwrite.println("p := 1;");
            pwrite.println("dbms_drs.do_control(indoc,outdoc,rid,p);");
            pwrite.println("dbms_output.put_line('Remove instance Result: ' || outdoc);");
            pwrite.println("end if;");
            //  current broker for db
           pwrite.println("sqlstr2 := 'select BITAND(to_number(min(handle),''XXXXXXXX''),bin_to_num(1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,0,0,0,0,1,1,1,1,1,1,1,1,1,1,1,1)) from x$vinst where name = :1 and type = ''DB.ROOT'' and rownum = 1';");
           pwrite.println("execute immediate sqlstr2 into dbhandle using dbname;");
           if (storage != null)
           {                          // clear the dbfilenameconvert and logfilenameconvert
           // Only when storage is given and data transfer is required are both convert properties
           // set to empty, each through its own do_control call guarded by a non-null dbhandle.
           if (storage.isDataTransferRequired())
           {
            pwrite.println("if (dbhandle IS NOT NULL) then");
            pwrite.println("dbms_output.put_line('Changing properties');");
            pwrite.println("indoc:='<DO_CONFIGURE_SITE><EDIT><RESOURCE_ID res_id=\"' || dbhandle || '\"/>" +
                            "<EDIT_PROPERTY_LIST><VALUE name=\"dbfilenameconvert\" value=\"\"/></EDIT_PROPERTY_LIST></EDIT> </DO_CONFIGURE_SITE>';");
            pwrite.println("dbms_output.put_line(indoc);");
            pwrite.println("p := 1;");
            pwrite.println("dbms_drs.do_control(indoc,outdoc,rid,p);");
            pwrite.println("dbms_output.put_line('Reset dbfilenameconvert result: ' || outdoc);");
            //logfilenameconvert
            pwrite.println("indoc:='<DO_CONFIGURE_SITE><EDIT><RESOURCE_ID res_id=\"' || dbhandle || '\"/>" +
                            "<EDIT_PROPERTY_LIST><VALUE name=\"logfilenameconvert\" value=\"\"/></EDIT_PROPERTY_LIST></EDIT> </DO_CONFIGURE_SITE>';");
            pwrite.println("dbms_output.put_line(indoc);");
            pwrite.println("p := 1;");
            pwrite.println("dbms_drs.do_control(indoc,outdoc,rid,p);");
            pwrite.println("dbms_output.put_line('Reset logfilenameconvert result: ' || outdoc);");

          pwrite.println("end if;");  //end if for dbhandle not null
           }
         }  // end storage not null
          // for physical standby only the apply instance needs to be set
           if (old_dbinstance.isPhysicalStandby())
           {
            // For a physical standby, a GoOnline command with intended state PHYSICAL-APPLY-ON
            // names the new instance as the argument.
            pwrite.println("if (dbhandle IS NOT NULL) then");
             pwrite.println("indoc:='<DO_CONTROL><DO_COMMAND type=\"GoOnline\" object_id=\"'"+
           " || dbhandle  || '\"  intended_state=\"PHYSICAL-APPLY-ON\" args=\""+new_instance.getName()+"\"/></DO_CONTROL>'; ");
            pwrite.println("p := 1;");
            pwrite.println("dbms_drs.do_control(indoc,outdoc,rid,p);");
            pwrite.println("dbms_output.put_line('SetApplyInstance DRC Result: ' || outdoc);");
           pwrite.println("end if;");  //end if for dbhandle not null and physical standby
           }
  // always enable the database - in case it is disabled;
  // it does not matter if it is enabled already.
  // broker command enable
     pwrite.println("indoc:='<DO_CONTROL><DO_COMMAND type=\"Enable\" object_id=\"0\"/></DO_CONTROL>';");
     pwrite.println("p := 1;");
     pwrite.println("dbms_drs.do_control(indoc,outdoc,rid,p);");
     pwrite.println("dbms_output.put_line('Enable DRC Result: ' || outdoc);");
          // end; closes the anonymous block and "/" runs it. The timestamp queries before and
          // after bracket the run in the output.
          pwrite.println("end;");
          pwrite.println("/");
          pwrite.println("select TO_CHAR(systimestamp,'YYYYMMDD HH:MI:SS') from dual;");
          pwrite.flush();
          // The writer is flushed and closed before executeScript, so the engine reads the
          // complete file.
          pwrite.close();
          Trace.out("DG broker reset script prepared.");
  // execute script in dgbroker
          sql_engine.executeScript(scriptFileName);
          Trace.out("DG broker reset script completed successfully");
         }   // broker start was true

       } catch (Exception e)
      {
        Trace.out("Error starting DG broker: " + e.getMessage());
      }

    }
    catch (oracle.cluster.database.DatabaseException ce)
    {
      // Each listed cluster exception is logged and wrapped in CRSStartupException. Unchecked
      // exceptions from the earlier steps, such as a null status, pass through unwrapped.
      Trace.out(ce);
      throw new CRSStartupException(ce);
    }
    catch (oracle.cluster.util.NotExistsException ce)
    {
      Trace.out(ce);
      throw new CRSStartupException(ce);
    }
    catch (oracle.cluster.common.SoftwareModuleException ce)
    {
      Trace.out(ce);
      throw new CRSStartupException(ce);
    }
    catch (oracle.cluster.util.AlreadyEnabledException ce)
    {
      Trace.out(ce);
      throw new CRSStartupException(ce);
    }
    catch (oracle.cluster.util.AlreadyRunningException ce)
    {
      Trace.out(ce);
      throw new CRSStartupException(ce);
    }
    catch (oracle.cluster.util.CompositeOperationException ce)
    {
      Trace.out(ce);
      throw new CRSStartupException(ce);
    }
    return true;
  }

  /**
   * Stops the database forcibly. Any failure is only traced, so the caller cannot tell whether the
   * stop worked.
   */
  public static void stopRAC(RAC rac)
  {
    try
    {
      DBInstance new_instance = rac.getNewDBInstance();
      String dbUniqueName = new_instance.getDBUniqueName();
      HADatabaseUtils siha_database = new HADatabaseUtils(dbUniqueName);
      Trace.out("Stop Cluster");
      siha_database.stopForce();
      Trace.out("Cluster Stopped");
    }
    catch (Exception ce)
    {
      Trace.out(ce);
    }
    return;
  }

  /**
   * Stops and removes the database, then deletes the server group named after dbUniqueName if one
   * exists. All failures are traced and never thrown.
   */
  public static void destroyRAC(RAC rac)
  {
    try
    {
      DBInstance new_instance = rac.getNewDBInstance();
      String dbUniqueName = new_instance.getDBUniqueName();
      // remove the database and all its services with all instances

      HAUtils haUtils = HAUtils.getInstance();
      try
      {
        Database siha_database = DatabaseFactory.getInstance().getDatabase(dbUniqueName);
        if (siha_database != null)
        {
          try
          {
            Trace.out("Stoping database ");
            // A failed stop is logged and removal is still attempted.
            siha_database.stop(true);
          } catch (Exception e)
          {
            Trace.out(e);
          }
          Trace.out("Removing database ");
          // Remove shares a try block with the server-group step, so a failed remove skips the
          // group deletion.
          siha_database.remove(true);
        }
        // if we have server group to cleanup - destroy it
        if (haUtils.isServerGroupExist(dbUniqueName))
        {
         // The name matches the legacy group that createRAC makes on the admin-managed path. Any
         // server group with that name is deleted, including a policy-managed pool that happens to
         // share it.
         Trace.out("Deleting SI Legacy type server Group :" + dbUniqueName);
         haUtils.deleteServerGroup(dbUniqueName);
        }

      }
      catch (Exception e)
      {
        Trace.out(e);
      }
    }
    catch (Exception ce)
    {
      Trace.out(ce);
    }
    return;
  }

 }
