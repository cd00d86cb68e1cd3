/*
 * Moves a single-instance database's storage and settings into a cluster layout through a set of
 * static steps. Each step drives the existing instance and a new instance, both obtained from RAC,
 * through SQL and RMAN engines. Base storage is either copied with RMAN from the existing instance
 * and restored under the new one, or left in place with only the spfile moved. Later steps add
 * redo threads, undo tablespaces, temp files, recovery area contents and archive destinations on
 * the new instance. Most steps start an instance in the mode they need, run their statements, shut
 * it down again and release it with done in a finally block, so the database is closed between
 * steps.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;

import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseFactory;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.util.DatabaseQueryManager;
import oracle.sysman.assistants.rconfig.util.Log;
import oracle.sysman.assistants.rconfig.util.RConfigResource;
import oracle.sysman.assistants.rconfig.util.XMLHelper;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.rmanEngine.RMANEngine;
import oracle.sysman.assistants.util.rmanUtil.RMANAttributes;
import oracle.sysman.assistants.util.rmanUtil.RMANUtil;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Holds no state beyond its constants; every method is static and takes the Storage and RAC
 * objects that carry the conversion settings, so steps share data only through those objects and
 * the database itself.
 */
public class StorageManagement
{
  /**
   * Tag set on the RMANAttributes used for the copy in the three-argument createBaseStorage and
   * for the restore in recoverBaseStorage, so both sides name the same set of copies.
   */
  public static final String BACKUP_TAG          = "RCONFIG_BACKUP";
  /**
   * Name of the block change tracking file, placed under <oracle base>/admin/<unique name> by
   * enableBlockChangeTracking.
   */
  public static final String BLOCK_FILE          = "rconfig_block_file.ff";
  /**
   * Name of the text parameter file that recoverBaseStorage writes under the old oracle base; the
   * new instance builds its spfile from it, and the file is then deleted.
   */
  public static final String TEMP_FILE           = "temp_pfile.ora";
  public static final String BLOCK_CHANGE_ENABLED= "ENABLED";
  
   /**
    * Copies the datafiles to the target location through RMANUtil, and returns at once when
    * storage reports that no data transfer is needed. In archivelog mode it turns on block change
    * tracking first, backs the database up online, and turns tracking off afterwards only if this
    * call turned it on. Otherwise the existing instance is shut down, mounted, switched to
    * archivelog mode and copied while mounted. Any failure during the copy is traced and wrapped
    * in StorageCreationException, and the tracking reset is then skipped.
    */
   static void createBaseStorage(Storage storage, RAC rac, boolean archiveLogMode)
      throws StorageCreationException
   {
      DBInstance dbinstance = rac.getExistingDBInstance();
      DBInstance new_dbinstance = null;
      StepSQLInterface old_sql_engine = null;

      boolean transferRequired = storage.isDataTransferRequired();
      if (!transferRequired)
      {
         return;
      }

      // Stays false unless enableBlockChangeTracking actually issued the enable statement, so a
      // database that already tracked changes keeps tracking after the backup.
      boolean changeTrackingNeedsReset = false;
      if (archiveLogMode)
      {
         changeTrackingNeedsReset = enableBlockChangeTracking(rac);
      }
     
      // Backups go to the target data files location under BACKUP_TAG; recoverBaseStorage builds
      // matching attributes on the new instance for the restore.
      RMANAttributes attribs = new RMANAttributes();
      attribs.setTag(BACKUP_TAG);
      attribs.setBackupDestination(storage.getDataFilesLocation());
      RMANUtil util =
            RMANUtil.getRMANUtil(dbinstance.getRMANConnectionInfo(), attribs);

      // The connection info for the copy is marked as not needing a DBID, whereas
      // recoverBaseStorage later sets the DBID explicitly for the restore.
      util.getConnectionInfo().setDBIdRequired(false);
      try
      {
         util.getConnectionInfo().setPersistSession(false);
         if (archiveLogMode)
         {
            util.backupDatabaseOnline();
         }
         else
         {
            // Shutdown level 1, traced elsewhere as abort, is used for a physical standby, and
            // level 0, traced as immediate, for other databases. The instance is then mounted and
            // switched to archivelog before copyDatabase runs.
            old_sql_engine = dbinstance.getSQLEngine();
            
            int i;
            if (dbinstance.isPhysicalStandby())
            {
               i=1;
            }
            else
            {
               i=0;
            }
            old_sql_engine.shutdown(i);

            old_sql_engine.startup("mount");
            old_sql_engine.executeSql("alter database archivelog");
            util.copyDatabase();
         }
      }
      catch (Exception e)
      {
         Trace.out(e.getMessage());
         throw new StorageCreationException(e);
      }
      
      // Runs only when the backup succeeded and tracking was turned on by this call.
      if(archiveLogMode && changeTrackingNeedsReset)
      {
        disableBlockChangeTracking(rac);
      }
   }
   
   /**
    * Creates the admin, audit, data pump dump, ha dump, pfile and diagnostic folders for the new
    * instance. For an out-of-place conversion it also records audit_file_dest and diagnostic_dest
    * in the new instance's spfile. It follows createTraceFiles, but works through the new instance
    * and has neither the audit-trail folder nor the big-cluster node list. The new instance is
    * started nomount for the spfile updates and shut down immediate at the end. It is released
    * through done even when a step fails.
    */
   public static void createTraceFilesUsingNewIntance(RAC rac) throws StorageCreationException
   {
     DBInstance oldInstance = rac.getExistingDBInstance();
     DBInstance newInstance = rac.getNewDBInstance();

     // These defaults come from the existing instance; they are kept for an in-place conversion
     // and replaced below otherwise.
     String aDump           = rac.getExistingDBInstance().getAuditFileDest();
     String diag            = rac.getExistingDBInstance().getDiagnosticDest();
      
     OsUtils osUtils   = OsUtilsBase.getOsUtils();
     String uniqueName = newInstance.getDBUniqueName();
     String oracleBase = osUtils.getOracleBase(newInstance.getOraHome().getHome());

     // Example: oracle base /u01/app/oracle and unique name orcl give /u01/app/oracle/admin/orcl,
     // under which pfile, dpdump, hadump and, when not converting in place, adump are placed.
     String basePath = oracleBase + File.separator +"admin" + File.separator + uniqueName;
         
     if(!rac.inPlaceConv())
     {
       // Out of place, diagnostic_dest becomes the new oracle base itself and the audit folder
       // moves under basePath.
       diag                   = oracleBase;
       aDump                  = basePath + File.separator + "adump";
     }

     String pFileDest  = null;
     String dpDumpFolder = null;
     String haDumpFolder = null;
     
     if (basePath != null && basePath.trim().length() > 0)
     {
       pFileDest = basePath + File.separator + "pfile";
       dpDumpFolder = basePath + File.separator + "dpdump";
       haDumpFolder = basePath + File.separator + "hadump";
     }
     
     //create hadump folder (if not created) locally for in-place conversion
     if(rac.inPlaceConv())
     {
       mkdir(haDumpFolder);
     }
     
     try
     {
       // Started nomount so the scope=spfile updates below can be written without mounting the
       // database.
       StepSQLInterface new_sql_engine = newInstance.getSQLEngine();
       new_sql_engine.startup("nomount");
       if (!rac.inPlaceConv())
       {          
         mkdir(aDump);
         mkdir(dpDumpFolder);
         mkdir(haDumpFolder);
         mkdir(pFileDest);
         mkdir(diag);
         // updateParamInSPFile skips null or empty values, so an empty audit or diagnostic path
         // leaves the matching spfile entry unchanged.
         updateParamInSPFile(new_sql_engine, "audit_file_dest", aDump);
         updateParamInSPFile(new_sql_engine, "diagnostic_dest", diag);
       }
         //creating directory on remote nodes
         String[] remoteNodes = rac.getRemoteNodes(rac.getNodeList());
         // Each folder is created on the remote nodes only when ClusterUtils reports that the path
         // is not shared across the node list; with no remote nodes, only the local folders exist.
         if(remoteNodes != null && remoteNodes.length > 0)
         {
           if(pFileDest != null)
           {
             ClusterUtils clusterutils = rac.getClusterUtils();
             if(!clusterutils.isShared(pFileDest, rac.getNodeList()))
             {
               OsUtilsBaseOPS.getOsUtilsOPS().createDirectory(remoteNodes, pFileDest);
             }
           }
           if(aDump != null)
           {
             ClusterUtils clusterutils = rac.getClusterUtils();
             if(!clusterutils.isShared(aDump, rac.getNodeList()))
             {
               OsUtilsBaseOPS.getOsUtilsOPS().createDirectory(remoteNodes, aDump);
             }
           }
           if(diag != null)
           {
             ClusterUtils clusterutils = rac.getClusterUtils();
             if(!clusterutils.isShared(diag, rac.getNodeList()))
             {
               OsUtilsBaseOPS.getOsUtilsOPS().createDirectory(remoteNodes, diag);
             }
           }
           if(haDumpFolder != null)
           {
             ClusterUtils clusterutils = rac.getClusterUtils();
             if(!clusterutils.isShared(haDumpFolder, rac.getNodeList()))
             {
               OsUtilsBaseOPS.getOsUtilsOPS().createDirectory(remoteNodes, haDumpFolder);
             }
           }
           if(dpDumpFolder != null)
           {
             ClusterUtils clusterutils = rac.getClusterUtils();
             if(!clusterutils.isShared(dpDumpFolder, rac.getNodeList()))
             {
               OsUtilsBaseOPS.getOsUtilsOPS().createDirectory(remoteNodes, dpDumpFolder);
             }
           }
         }

         // Shutdown immediate. A failure anywhere above, including in remote directory creation,
         // is traced and rethrown as StorageCreationException, while the finally block still
         // releases the new instance.
         new_sql_engine.shutdown(0);
     }
     catch (ClusterException ce)
     {
       Trace.out(ce);
       throw new StorageCreationException(ce);
     }     
     catch (Exception e)
     {
       Trace.out(e);
       throw new StorageCreationException(e);
     }
     finally
     {
       done(newInstance);
     }
   }
   
   /**
    * Turns on block change tracking for the existing instance when it is off. The tracking file
    * goes to <oracle base>/admin/<unique name>/rconfig_block_file.ff, and REUSE lets a file
    * already there be overwritten. Returns true only when it issued the statement, which tells the
    * caller to disable tracking again. Returns false without touching the database when tracking
    * was already on. The instance is not released here.
    */
   public static boolean enableBlockChangeTracking(RAC rac)throws StorageCreationException
   {
    DBInstance dbinstance = rac.getExistingDBInstance();
    boolean changeTrackingEnabled = false;
    if(!dbinstance.isChangeTrackingEnabled())
    {
      StepSQLInterface old_sql_engine = null;
      try
      {
        old_sql_engine = dbinstance.getSQLEngine();
        OsUtils osUtils   = OsUtilsBase.getOsUtils();
        
        String uniqueName = dbinstance.getDBUniqueName();
        String oracleBase = osUtils.getOracleBase(dbinstance.getOraHome().getHome());
        String folder = oracleBase + File.separator +"admin" + File.separator + uniqueName;
        
        String filePath = folder + File.separator + BLOCK_FILE;
                
        Trace.out("folder  blck chng tracking "+filePath);
        
        // The folder is created first because the database writes the tracking file into it.
        Log.createFolder(folder);
        Trace.out("block change sql :"+
        "ALTER DATABASE ENABLE BLOCK CHANGE TRACKING  USING FILE "+XMLHelper.getQuotedValue(filePath)+" REUSE");
        old_sql_engine.executeSql(
        "ALTER DATABASE ENABLE BLOCK CHANGE TRACKING  USING FILE "+XMLHelper.getQuotedValue(filePath)+" REUSE");
        changeTrackingEnabled = true;
        
      
      }     
      catch (Exception e)
      {
        Trace.out(e);
        throw new StorageCreationException(e);
      }
    }

    return changeTrackingEnabled;
  }

  /**
   * Turns tracking off on the existing instance without checking its current state.
   * createBaseStorage calls it only after enableBlockChangeTracking reported that it turned
   * tracking on; any failure is wrapped in StorageCreationException.
   */
  public static void disableBlockChangeTracking(RAC rac)throws StorageCreationException
  {
     DBInstance dbinstance = rac.getExistingDBInstance();
     StepSQLInterface old_sql_engine = null;
     try
     {
      old_sql_engine = dbinstance.getSQLEngine();
      old_sql_engine.executeSql("ALTER DATABASE DISABLE BLOCK CHANGE TRACKING");
      Trace.out(" turned block change tracking off since backup turned it on");
     }     
     catch (Exception e)
     {
       Trace.out(e);
       throw new StorageCreationException(e);
     }
  }

   
   /**
    * Moves the database from the existing instance to the new one after the three-argument
    * createBaseStorage has copied the files. It records the datafile list, recovery area size and
    * DBID, then stops the old instance and its registered resource. It resets the listener
    * parameters, points the recovery area at the target, saves the spfile as a text pfile, and
    * builds the new instance's spfile from it. When data moves, it restores the control file
    * through RMANUtil, switches to the copies and recovers. The finally block always remounts the
    * old instance, puts back its recovery settings when they were changed, and shuts it down.
    */
   static void recoverBaseStorage(Storage storage, RAC rac, boolean archiveLogMode)
      throws StorageCreationException
   {
      DBInstance dbinstance = rac.getExistingDBInstance();
      DBInstance new_dbinstance = null;
      StepSQLInterface old_sql_engine = null;

      // Set once db_recovery_file_dest has been redirected in the old spfile, so the finally block
      // knows to put the old value and size back.
      boolean bReset = false;
      OsUtils osUtls = OsUtilsBase.getOsUtils();
      try
      {
         old_sql_engine = dbinstance.getSQLEngine();
         DatabaseQueryManager mgr = new DatabaseQueryManager((SQLEngine) old_sql_engine);
         // Read while the database is open; after both instances are released the list is passed
         // to setACLsFilesAndParentDirs for the home.
         String[] dfList = mgr.getAllDatabaseFiles();
         

         String spfileLoc = storage.getCurrentSPFileLocation();
         Trace.out("**** DEFAULT SPFILE TO START WITH=" + spfileLoc);

         // With no spfile in use, one is created from the current pfile at the standard
         // startup-file location. The later pfile dump, sharedness check and init file creation
         // then all have a real spfile path to work on.
         if (spfileLoc == null || spfileLoc.trim().length() == 0)
         {
            spfileLoc =
                  InstanceManagement.getStdLocationForStartupFiles(
                        dbinstance.getOraHome().getHome(), dbinstance.getName(), true, 
                        storage.isDataTransferRequired(),
                        storage.getCurrentDataArea());
            Trace.out("**** Not using spfile, create spfile at=" + spfileLoc);
            old_sql_engine.executeSql("create spfile=" + XMLHelper.getQuotedValue(spfileLoc) +
                  " from pfile");
         }

         String space_limit = null;
         String space_used = null;
         // Usage and limit are read only when the recovery area moves; otherwise the recovery size
         // stored in rac is set to null.
         if ( storage.isRecoveryAreaTransferRequired() )
         {
            String[][] res =
                  old_sql_engine.getResultFromQuery("select to_char(space_used), "
                        + "to_char(space_limit) from v$recovery_file_dest", 2);
            space_used = res[0][0];
            space_limit = res[0][1];
         }
         rac.setRecoverySize(space_limit);
         
         
         // The DBID is taken from the first row; it is later set on the new instance's RMAN
         // connection so the restore targets this database.
         String[] dbids = old_sql_engine.executeQuery("select DBID from v$database");
         String dbid = dbids[0];

         // A physical standby is shut down with level 1, traced as abort; any other database uses
         // level 0, traced as immediate.
         if (dbinstance.isPhysicalStandby())
         {
            Trace.out("**** shutdown abort");
            old_sql_engine.shutdown(1);
         }
         else
         {
            Trace.out("**** shutdown immediate");
            old_sql_engine.shutdown(0);
            
         }

        HAUtils.getInstance();
        //disabling resource
        try
        {
          String dbUniqueName = dbinstance.getDBUniqueName();
          Database siha_database = DatabaseFactory.getInstance().getDatabase(dbUniqueName);
          if (siha_database != null)
          {
             try
             {
               Trace.out("disabling resource ");
               siha_database.setSPFile("");
               siha_database.disable();
               Trace.out("Stoping database ");
               siha_database.stop(true);
             }
             catch(Exception e)
             {
               Trace.out(e);
             } 
          }
        }
        catch(Exception e)
        {   
           Trace.out(e);
        }
         
         Trace.out("**** create pfile");
         // Writes an init file for the old instance from its home, name and spfile location before
         // that instance is started again below.
         InstanceManagement.createInitFile(dbinstance.getOraHome().getHome(),
               dbinstance.getName(), spfileLoc);
         
         // The progress message is skipped for a sec to non-sec conversion, but createTraceFiles
         // still runs; on Windows it then returns at once.
         if (!rac.getSecToNonSecConvert())
         {  
           Log.printResult(RConfigResource.getString("ADD_TRACE_FILES"));
         }
         createTraceFiles(rac);

         Trace.out("**** startup mount");
         // Mounted so the scope=spfile changes below can be written.
         old_sql_engine.startup("mount");

         Trace.out("**** alter system reset local_listener  scope=spfile sid="
               + XMLHelper.getQuotedValue("*"));
         // Local and remote listener settings are removed for all sids from the spfile that the
         // new instance takes over, whether directly or through the pfile dump below.
         old_sql_engine.executeSql("alter system reset local_listener  scope=spfile sid="
               + XMLHelper.getQuotedValue("*"));

         Trace.out("**** alter system reset remote_listener  scope=spfile sid="
               + XMLHelper.getQuotedValue("*"));
         old_sql_engine.executeSql("alter system reset remote_listener  scope=spfile sid="
               + XMLHelper.getQuotedValue("*"));

         if ( storage.isRecoveryAreaTransferRequired() )
         {
            Trace.out("**** (old inst) alter system set db_recovery_file_dest="
                  + XMLHelper.getQuotedValue(storage.getRecoveryAreaLocation()) +
                  " scope=spfile" + " sid=" + XMLHelper.getQuotedValue("*"));
            // Redirected to the target recovery area for all sids; the finally block writes the
            // old value back when bReset is set and a current recovery area is known.
            old_sql_engine.executeSql("alter system set db_recovery_file_dest="
                  + XMLHelper.getQuotedValue(storage.getRecoveryAreaLocation()) +
                  " scope=spfile" + " sid=" + XMLHelper.getQuotedValue("*"));
            bReset = true;
         }

         Trace.out("**** backup");

         // A path starting with '+' counts as shared without asking Storage.isSharedPath;
         // otherwise sharedness is checked against the node list, starting from the first node's
         // short name. When the spfile is not shared, or data moves, the branch below rewrites it
         // at a new location.
         boolean isSpfileShared = spfileLoc.startsWith("+")
          || oracle.sysman.assistants.util.Storage.isSharedPath(spfileLoc, rac.getNodeList(), ((Node)rac.getNodes().get(0)).getNonQualifiedName());
         Trace.out("**** Checking the sharedness of spfile : " + spfileLoc + " : " + isSpfileShared);

         String[] ctlfiles = null;
         String logFolder = Log.getLoggingFolder();
         // The log subfolder is created here, but when the spfile is rewritten below,
         // tempFileLocation is replaced by the old oracle base, where TEMP_FILE is written.
         String tempFileLocation = logFolder + File.separator + dbinstance.getName();
         Log.createFolder(tempFileLocation);
         String spPwFileLocation = storage.getLocationForSPAndPasswordFile(rac);
         Trace.out(" password and spfile location is " + spPwFileLocation);
         // ctlfiles is filled only in this branch. The restore further down reads ctlfiles[0] only
         // when data transfer is required, and this branch always runs in that case.
         if ( (storage.isDataTransferRequired()) || !isSpfileShared)
         {
            ctlfiles = old_sql_engine.executeQuery("Select name from v$controlfile");

            String dataFileLocation = storage.getDataFilesLocation();
            // With no target data location and an unshared spfile, the location returned for the
            // spfile and password file is used instead.
            if (isSpfileShared == false && dataFileLocation == null)
            {
              dataFileLocation = spPwFileLocation;
            }
            String oracleBaseOld = osUtls.getOracleBase(dbinstance.getOraHome().getHome()); 
            tempFileLocation = oracleBaseOld;

            Trace.out( " create pfile sql "  + "create pfile='" + tempFileLocation + File.separator + TEMP_FILE  +"'" + " from spfile" );
            // Writes a text copy of the current spfile to <old oracle base>/temp_pfile.ora; the
            // new instance reads it to create its own spfile, and the file is deleted afterwards.
            old_sql_engine.executeSql("create pfile='" + tempFileLocation + File.separator + TEMP_FILE + "'" + " from spfile");
            Trace.out("done with spfile backup ");
            
            // Only a primary archives its current log here; a physical standby skips this step.
            if( !dbinstance.isPhysicalStandby() )
            {
              old_sql_engine.executeSql("alter system archive log current");
            }
          }
            

         if (dbinstance.isPhysicalStandby())
         {
            Trace.out("**** shutdown abort");
            old_sql_engine.shutdown(1);
         }
         else
         {
            Trace.out("**** shutdown immediate");
            old_sql_engine.shutdown(0);
         }

         // The old instance is released before the new one is fetched; the finally block obtains a
         // fresh engine for it to remount it.
         dbinstance.done();
         new_dbinstance = rac.getNewDBInstance();
         osUtls.setACLsFilesAndParentDirs(dbinstance.getOraHome().getHome(), dfList, true);
         // The data location is recomputed as above, so the new spfile path is <data
         // location>/spfile<old instance name>.ora. For example, /data/orcl with name orcl gives
         // /data/orcl/spfileorcl.ora.
         if ( (storage.isDataTransferRequired())|| (!isSpfileShared))
         {
            Trace.out("**** restore files using new SID: ");
            String dataFileLocation = storage.getDataFilesLocation();
            if (isSpfileShared == false && dataFileLocation == null)
            {
              dataFileLocation = spPwFileLocation;
            }
            spfileLoc = dataFileLocation + File.separator + "spfile" + dbinstance.getName() + ".ora"; 
            StepSQLInterface new_sql_engine = new_dbinstance.getSQLEngine();
            Trace.out( " create spfile sql " + "  CREATE SPFILE="+XMLHelper.getQuotedValue(spfileLoc)+File.separator+" FROM PFILE="+"'" + tempFileLocation + File.separator+TEMP_FILE+"'" );
            // The new instance creates its spfile from the temp pfile and is released, and the
            // temp pfile is then removed.
            new_sql_engine.executeSql(" CREATE SPFILE="+XMLHelper.getQuotedValue(spfileLoc)+" FROM PFILE="+"'" + tempFileLocation + File.separator+TEMP_FILE+"'");
            new_dbinstance.done();
            osUtls.deleteFile(tempFileLocation + File.separator+TEMP_FILE);

            
         }
         // When the spfile was neither moved nor rewritten, spfileLoc is still the old path, and
         // the new instance is set up to use that same file.
         StepSQLInterface new_sql_engine = new_dbinstance.getSQLEngine();
         
         Trace.out("Spfile location :" + spfileLoc);
         rac.setSPFileLocation(spfileLoc);
         Trace.out("**** create initfiles");
         // Init files for the new instances are written only after rac holds the final spfile
         // location.
         InstanceManagement.createInitFiles(rac);
         
         // With data transfer, the new instance's spfile drops control_files and sets
         // db_create_file_dest to the target location before the control file is restored.
         if ( storage.isDataTransferRequired())
         {
            Trace.out("**** restore files using new SID: ");
            new_sql_engine.startup("nomount");
            Trace.out("**** reset control file b ");
            new_sql_engine.executeSql("alter system reset control_files scope=spfile sid='*'");
            new_sql_engine.executeSql("alter system set db_create_file_dest="
                  + XMLHelper.getQuotedValue(storage.getDataFilesLocation()) +
                  " scope=spfile");
            Trace.out("**** reset control file a ");
            new_sql_engine.shutdown(0);

            RMANAttributes attribs = new RMANAttributes();
            attribs.setTag(BACKUP_TAG);
            attribs.setBackupDestination(storage.getDataFilesLocation());
            RMANUtil util =
                  RMANUtil.getRMANUtil(new_dbinstance.getRMANConnectionInfo(), attribs);

            // The DBID read from the old instance is set explicitly, because the new instance
            // starts nomount without a mounted control file.
            util.getConnectionInfo().setDBId(dbid);
            try
            {
               util.startupDB("nomount");

               // Restores from the first control file of the old instance, then mounts. It
               // recovers online in archivelog mode, switches the datafiles to the RMAN copies and
               // uncatalogs them. Each failure is traced and wrapped.
               util.restoreControlFileFrom(XMLHelper.getQuotedValue(ctlfiles[0]));
               util.mountDB();

               if (archiveLogMode)
               {
                  util.recoverDatabaseOnline();
               }

               util.switchDatabaseToCopy();
               util.uncatalogBackup();
            }
            catch (Exception e)
            {
               Trace.out(e.getMessage());
               throw new StorageCreationException(e);
            }

            Trace.out("Control File=" + ctlfiles[0]);
            // Full recovery runs only when the old instance is not a physical standby.
            if (! dbinstance.isPhysicalStandby() )
            {
              try
              {
                 util.recoverDatabase();
              }
              catch (Exception e)
              {
                 Trace.out(e.getMessage());
                 throw new StorageCreationException(e);
              }
            }
            try
            {
               util.shutdownDB();
            }
            catch (Exception e)
            {
               Trace.out(e.getMessage());
               throw new StorageCreationException(e);
            }
         }
         //copy broker config file to the correct location
         boolean isDGBrokerFilesShared = storage.checkDGBrokerFiles(rac.getNodeList(), ((Node)rac.getNodes().get(0)).getNonQualifiedName(), dbinstance);
         // Since && binds tighter than ||, this reads !shared || (!inPlace && default). Broker
         // files are therefore moved when they are not shared, or, for an out-of-place conversion,
         // when they sit at their default location.
         if (!isDGBrokerFilesShared || !rac.inPlaceConv() && dbinstance.areBrokerFilesDefault())
         {
           moveDGBrokerFiles(storage, rac, new_dbinstance);
         }
         
      }
      catch (Exception e)
      {
         Trace.out(e);
         throw new StorageCreationException(e);
      }
      finally
      {
         // Runs whether or not the conversion succeeded. A failure during the remount or while
         // putting back the recovery settings is traced and ignored. A failure of the final
         // shutdown is raised as StorageCreationException, and that exception then replaces any
         // exception already leaving the try block.
         try
         {
            old_sql_engine = dbinstance.getSQLEngine();
            old_sql_engine.startup("mount");
            // Puts back the old recovery area, the size saved in rac and the archive destinations
            // on the old database.
            if (bReset && storage.getCurrentRecoveryArea() != null)
            {
               old_sql_engine.executeSql("alter system set db_recovery_file_dest="
                     + XMLHelper.getQuotedValue(storage.getCurrentRecoveryArea()) + " scope=spfile");
               old_sql_engine.executeSql("alter system set db_recovery_file_dest_size="
                     + XMLHelper.getQuotedValue(rac.getRecoverySize()) + " scope=spfile");
               storage.setLogArchiveDestsBack(old_sql_engine);
            }
         }
         catch (Exception e)
         {
            Trace.out("Ignoring " + e.getMessage());
            Trace.out(e);
         }
         try
         {
            int i ; 
            if (dbinstance.isPhysicalStandby())
            {
               i=1;
            }
            else
            {
               i=0;
            }
            // Same shutdown levels as above: 1 for a physical standby, 0 otherwise.
            old_sql_engine.shutdown(i);
            
         }
         catch (Exception e)
         {
            Trace.out(e);
            throw new StorageCreationException(e);
         }
         done(dbinstance);
         done(new_dbinstance);
      }
   }
   
   /**
    * Variant driven by raw RMANEngine commands. It switches the existing database to archivelog,
    * takes an image copy of the whole database to the target location when data moves, and backs
    * up the spfile as a backup set. The new instance then starts from the old init file with the
    * saved DBID and restores the spfile from that backup set. When data moves, it restores the
    * control file, switches to the copies and recovers. The finally block remounts and shuts down
    * the old instance and puts back its recovery settings, as recoverBaseStorage does.
    */
   static void createBaseStorage(Storage storage, RAC rac)
      throws StorageCreationException
   {
      DBInstance dbinstance = rac.getExistingDBInstance();
      DBInstance new_dbinstance = null;
      StepSQLInterface old_sql_engine = null;

      boolean bReset = false;
      try
      {
         old_sql_engine = dbinstance.getSQLEngine();

         String spfileLoc = storage.getCurrentSPFileLocation();
         Trace.out("**** DEFAULT SPFILE TO START WITH=" + spfileLoc);

         if (spfileLoc == null || spfileLoc.trim().length() == 0)
         {
            spfileLoc =
                  InstanceManagement.getStdLocationForStartupFiles(
                        dbinstance.getOraHome().getHome(), dbinstance.getName(), true, 
                        storage.isDataTransferRequired(),
                        storage.getCurrentDataArea());
            Trace.out("**** Not using spfile, create spfile at=" + spfileLoc);
            old_sql_engine.executeSql("create spfile=" + XMLHelper.getQuotedValue(spfileLoc) +
                  " from pfile");
         }

         String space_limit = null;
         String space_used = null;
         if ( storage.isRecoveryAreaTransferRequired() )
         {
            String[][] res =
                  old_sql_engine.getResultFromQuery("select to_char(space_used), "
                        + "to_char(space_limit) from v$recovery_file_dest", 2);
            space_used = res[0][0];
            space_limit = res[0][1];
         }
         rac.setRecoverySize(space_limit);
         
         
         String[] dbids = old_sql_engine.executeQuery("select DBID from v$database");
         String dbid = dbids[0];

         if (dbinstance.isPhysicalStandby())
         {
            Trace.out("**** shutdown abort");
            old_sql_engine.shutdown(1);
         }
         else
         {
            Trace.out("**** shutdown immediate");
            old_sql_engine.shutdown(0);
         }

         HAUtils.getInstance();
         try
         {
            // The resource is disabled and stopped without clearing its spfile; any failure,
            // including a missing resource, is only traced.
            Database siha_database = DatabaseFactory.getInstance().getDatabase(dbinstance.getDBUniqueName());
            if (siha_database != null)
            {
               Trace.out("Disable SI database resource ");
               siha_database.disable();
               Trace.out("Stop SI database resource ");
               siha_database.stop(true);
            }
         }
         catch(Exception e)
         {
            Trace.out(e);
         }
         
         Trace.out("**** create pfile");
         // The old init file path is kept because the new instance is force-started nomount from
         // it to restore the spfile.
         String old_initFile = InstanceManagement.createInitFile(dbinstance.getOraHome().getHome(),
               dbinstance.getName(), spfileLoc);

         Trace.out("**** startup mount");
         old_sql_engine.startup("mount");

         Trace.out("**** alter database archivelog");
         // Archivelog mode is turned on while mounted, before any copy is taken.
         old_sql_engine.executeSql("alter database archivelog");

         Trace.out("**** alter system reset local_listener  scope=spfile sid="
               + XMLHelper.getQuotedValue("*"));
         old_sql_engine.executeSql("alter system reset local_listener  scope=spfile sid="
               + XMLHelper.getQuotedValue("*"));

         Trace.out("**** alter system reset remote_listener  scope=spfile sid="
               + XMLHelper.getQuotedValue("*"));
         old_sql_engine.executeSql("alter system reset remote_listener  scope=spfile sid="
               + XMLHelper.getQuotedValue("*"));

         if ( storage.isRecoveryAreaTransferRequired() )
         {
            Trace.out("**** (old inst) alter system set db_recovery_file_dest="
                  + XMLHelper.getQuotedValue(storage.getRecoveryAreaLocation()) +
                  " scope=spfile" + " sid=" + XMLHelper.getQuotedValue("*"));
            old_sql_engine.executeSql("alter system set db_recovery_file_dest="
                  + XMLHelper.getQuotedValue(storage.getRecoveryAreaLocation()) +
                  " scope=spfile" + " sid=" + XMLHelper.getQuotedValue("*"));
            bReset = true;
         }

         Trace.out("**** backup");

         RMANEngine old_rman_engine = dbinstance.getRMANEngine();
         // Control file autobackup is turned off on each RMAN engine right after it is obtained,
         // here and twice for the new instance below.
         dbinstance.setControlAutoBackupOff(old_rman_engine);


         boolean isSpfileShared = spfileLoc.startsWith("+")
          || oracle.sysman.assistants.util.Storage.isSharedPath(spfileLoc, rac.getNodeList(), ((Node)rac.getNodes().get(0)).getNonQualifiedName());
         Trace.out("**** Checking the sharedness of spfile : " + spfileLoc + " : " + isSpfileShared);

         String[] ctlfiles = null;


         // Name of the spfile backup piece, appended to the data location. For example, location
         // /data and instance orcl give /data/sp_orcl_backup, and the restore below reads the same
         // path.
         String spformat = "/sp" + "_" + dbinstance.getName() + "_backup";
         if ( (storage.isDataTransferRequired()) || !isSpfileShared)
         {
            ctlfiles = old_sql_engine.executeQuery("Select name from v$controlfile");
            if ( storage.isDataTransferRequired())
            {
               // The image copy of every datafile goes to the target location only when data
               // moves; the spfile backup further down runs whenever this block runs.
               old_rman_engine.executeRman("backup as copy database to destination "
                     + XMLHelper.getQuotedValue(storage.getDataFilesLocation()));
            }
 
            String dataFileLocation = storage.getDataFilesLocation();
            // With no target location and an unshared spfile, the current data area is used, or
            // else the folder of the first control file. A disk-group path is cut to its disk
            // group plus the unique name; for example, a disk group of +DATA and unique name orcl
            // give +DATA/orcl.
            if (isSpfileShared == false && dataFileLocation == null)
            {
              if(storage.getCurrentDataArea() != null)
              {
                 dataFileLocation = storage.getCurrentDataArea();
              }
              else
              {
                dataFileLocation = new File(ctlfiles[0]).getParent();
              }
              if(dataFileLocation.startsWith("+"))
              {
                dataFileLocation = Storage.extractDiskGroup(dataFileLocation, true)+"/"+dbinstance.getDBUniqueName();
              }
            }
            
            old_rman_engine.executeRman("backup as backupset reuse spfile format "
                  + XMLHelper.getQuotedValue(dataFileLocation + spformat));
            if( !dbinstance.isPhysicalStandby() )
            {
              old_sql_engine.executeSql("alter system archive log current");
            }
          }
            
         // The old RMAN session is released before the old instance is shut down.
         old_rman_engine.done();

         if (dbinstance.isPhysicalStandby())
         {
            Trace.out("**** shutdown abort");
            old_sql_engine.shutdown(1);
         }
         else
         {
            Trace.out("**** shutdown immediate");
            old_sql_engine.shutdown(0);
         }

         dbinstance.done();


         new_dbinstance = rac.getNewDBInstance();

         RMANEngine new_rman_engine = null;
         if ( (storage.isDataTransferRequired())|| (!isSpfileShared))
         {
            Trace.out("**** restore files using new SID: ");


            // The new instance runs as the same database: RMAN sets the saved DBID and
            // force-starts nomount from the old init file, so the spfile can be restored before
            // the new instance has one of its own.
            new_rman_engine = new_dbinstance.getRMANEngine();
            new_rman_engine.executeRman("set DBID=" + dbid);
            new_rman_engine.executeRman("startup force nomount pfile='" + old_initFile + "'");
            new_dbinstance.setControlAutoBackupOff(new_rman_engine);

            String dataFileLocation = storage.getDataFilesLocation();
            if (isSpfileShared == false && dataFileLocation == null)
            {
              if(storage.getCurrentDataArea() != null)
              {
                 dataFileLocation = storage.getCurrentDataArea();
              }
              else
              {
                dataFileLocation = new File(ctlfiles[0]).getParent();
              }
              if(dataFileLocation.startsWith("+"))
              {
                dataFileLocation = Storage.extractDiskGroup(dataFileLocation, true)+"/"+dbinstance.getDBUniqueName();
              }
            }
            // The data location is derived exactly as for the backup, so the piece path matches,
            // and the restored spfile lands at <data location>/spfile<old name>.ora.
            spfileLoc = dataFileLocation + File.separator + "spfile" + dbinstance.getName() + ".ora"; 
            new_rman_engine.executeRman("restore spfile to " + XMLHelper.getQuotedValue(spfileLoc)
                  + " from " + XMLHelper.getQuotedValue(dataFileLocation + spformat));
            new_rman_engine.executeRman("shutdown immediate");
            new_dbinstance.done();
         }
         
         Trace.out("Spfile location :" + spfileLoc);
         rac.setSPFileLocation(spfileLoc);
         Trace.out("**** create initfiles");
         InstanceManagement.createInitFiles(rac);
         
         // Mirrors the RMANUtil path in recoverBaseStorage with raw commands. The spfile is
         // prepared, the control file is restored from the old first control file, the datafiles
         // are switched to the copies and uncatalogued, and recovery runs only for a primary.
         if ( storage.isDataTransferRequired())
         {
            Trace.out("**** restore files using new SID: ");
            StepSQLInterface new_sql_engine = new_dbinstance.getSQLEngine();
            new_sql_engine.startup("nomount");
            new_sql_engine.executeSql("alter system reset control_files scope=spfile sid='*'");
            new_sql_engine.executeSql("alter system set db_create_file_dest="
                  + XMLHelper.getQuotedValue(storage.getDataFilesLocation()) +
                  " scope=spfile");
            new_sql_engine.shutdown(0);

            new_rman_engine = new_dbinstance.getRMANEngine();
            new_rman_engine.startup("nomount");
            new_dbinstance.setControlAutoBackupOff(new_rman_engine);

            Trace.out("Control File=" + ctlfiles[0]);
            new_rman_engine.executeRman("restore controlfile from "
                  + XMLHelper.getQuotedValue(ctlfiles[0]));
            new_rman_engine.executeRman("alter database mount");
            new_rman_engine.executeRman("switch database to copy");
            new_rman_engine.executeRman("change copy of database uncatalog");

            if (! dbinstance.isPhysicalStandby())
            {
               new_rman_engine.executeRman("recover database");
            }
            new_rman_engine.executeRman("shutdown immediate");
         }
         //copy broker config file to the correct location
         boolean isDGBrokerFilesShared = storage.checkDGBrokerFiles(rac.getNodeList(), ((Node)rac.getNodes().get(0)).getNonQualifiedName(), dbinstance);
         if (!isDGBrokerFilesShared || !rac.inPlaceConv() && dbinstance.areBrokerFilesDefault())
         {
           moveDGBrokerFiles(storage, rac, new_dbinstance);
         }
         
      }
      catch (Exception e)
      {
         Trace.out(e);
         throw new StorageCreationException(e);
      }
      finally
      {
         try
         {
            old_sql_engine = dbinstance.getSQLEngine();
            old_sql_engine.startup("mount");
            if(!rac.inPlaceConv() && !storage.isDataTransferRequired())
            {
            }
            
            if (bReset && storage.getCurrentRecoveryArea() != null)
            {
               old_sql_engine.executeSql("alter system set db_recovery_file_dest="
                     + XMLHelper.getQuotedValue(storage.getCurrentRecoveryArea()) + " scope=spfile");
               old_sql_engine.executeSql("alter system set db_recovery_file_dest_size="
                     + XMLHelper.getQuotedValue(rac.getRecoverySize()) + " scope=spfile");
               storage.setLogArchiveDestsBack(old_sql_engine);
            }
         }
         catch (Exception e)
         {
            // Errors while putting back the old settings are printed and ignored, unlike a failure
            // of the final shutdown below.
            e.printStackTrace();
         }
         try
         {
            int i ; 
            if (dbinstance.isPhysicalStandby())
            {
               i=1;
            }
            else
            {
               i=0;
            }
            old_sql_engine.shutdown(i);
         }
         catch (Exception e)
         {
           Trace.out(e);
           throw new StorageCreationException(e);
         }
         done(dbinstance);
         done(new_dbinstance);
      }
   }
   /**
    * Adds redo threads on the new instance, opened in restricted mode, copying the group layout
    * and sizes of the existing logs. The thread count is the number of instances, the collective
    * cardinality in service-centric mode, or at most two for CONFIG_TYPE_RACONE. Thread 1 keeps
    * its logs unless data moves. For a primary with data transfer, thread 1 gets temporary groups,
    * its old groups are dropped and recreated under their original numbers and members, and then
    * the temporary groups are dropped. An old NOARCHIVELOG database is switched back at the end.
    */
   public static void createRedoLogs(Storage storage, RAC rac)
      throws StorageCreationException
   {
      DBInstance dbinstance = rac.getExistingDBInstance();
      String[] instances = rac.getInstanceNames();
      DBInstance new_dbinstance = null;
      try
      {
         StepSQLInterface sql_engine = dbinstance.getSQLEngine();
         String redoGroups[] = storage.getRedoGroups();
         String[][] logs = storage.getRedoLogs();
         String[] threadInfo = storage.getRedoThreads();
         
         int maxGrp = storage.getMaxRedoGroupNumber();
         int groups = storage.getRedoGroups().length;

         Trace.out("Existing si database has maxGrp=" + maxGrp);
         Trace.out("Existing si database has logs.length=" + logs.length);
         Trace.out("Existing si database has RedoGroups.length=" + groups);
         Trace.out("Number of threads :"+threadInfo.length);

         new_dbinstance = rac.getNewDBInstance();
         StepSQLInterface new_sql_engine = new_dbinstance.getSQLEngine();
         Trace.out("**** (new instance) open restrict");
         // Opened restricted for the whole run of log additions and drops, and shut down immediate
         // after them.
         new_sql_engine.startup("open restrict");

         if (dbinstance.isPhysicalStandby())
         {
           
            // Standby file management is set to MANUAL in memory only, leaving the spfile as it
            // was, before the logfile statements below.
            new_sql_engine.executeSql("alter system set STANDBY_FILE_MANAGEMENT=MANUAL scope=memory ");
            if ( storage.isDataTransferRequired())
            {
              // With data transfer, a physical standby's online logs are cleared by a PL/SQL
              // script written to <log folder>/<new instance name>/omf_redo.sql. The script clears
              // the stored log names and then clears each group listed in v$logfile.
              String scriptFileName = Log.getLoggingFolder()+ File.separator
                    + new_dbinstance.getName() + File.separator + "omf_redo.sql";
              Trace.out("Physical Standby createdRedo" + scriptFileName);
              File fileObj = new File(scriptFileName);
              FileOutputStream fout = new FileOutputStream(fileObj);
              PrintWriter pwrite = new PrintWriter(fout,true);
              pwrite.println("set echo off;");
              pwrite.println("set serveroutput on;");
              pwrite.println("select TO_CHAR(systimestamp,'YYYYMMDD HH:MI:SS') from dual;");
              pwrite.println("begin");
              pwrite.println("dbms_backup_restore.clearOnlineLogNames();");
              pwrite.println("FOR cfrec IN (SELECT unique(group#) FROM v$logfile)");
              pwrite.println("LOOP");
              pwrite.println("EXECUTE IMMEDIATE 'ALTER DATABASE CLEAR LOGFILE GROUP ' || cfrec.group#;");
              pwrite.println("END LOOP;");
              pwrite.println("end;");
              pwrite.println("/");
              pwrite.println("select TO_CHAR(systimestamp,'YYYYMMDD HH:MI:SS') from dual;");
              pwrite.flush();
              pwrite.close();
              new_sql_engine.executeScript(scriptFileName); 

            }
         }
         
         String redoLoc = null;
         // For OMF storage redoLoc stays null, and addOnLineLog then uses the size-only form.
         // Otherwise the location is the disk group of the first member or that member's parent
         // folder, so logs must have at least one row here.
         if (!storage.isOMF())
         {
            if (logs[0][0].trim().startsWith("+"))
            {
               redoLoc = Storage.extractDiskGroup(logs[0][0], true);
            }
            else
            {
               File file = new File(logs[0][0]);
               redoLoc = file.getParent();
            }
         }

         Trace.out("**** (new instance) redo loc = " + redoLoc);

         // Assumes every group has the same member count, and groups must be non-zero. For
         // example, 6 members over 3 groups give 2 per group.
         int noOfLogsPerGroup = logs.length / groups;

         int instanceLength = instances.length;
         
         if(rac.isServiceCentric())
         {
           instanceLength = rac.getCollectiveCardinality();
         }
         
         if(rac.getDataBaseType() == ConfigContext.CONFIG_TYPE_RACONE)
         {
           //database type 2 uses at most 2 threads
           instanceLength = (instances.length >= 2 ? 2 : 1);
         }
         Trace.out("instanceLength" + instanceLength);
         // Threads are numbered from 1 to instanceLength. On a physical standby, any thread number
         // already listed in getRedoThreads is skipped.
         for (int i = 1; i <= instanceLength; i++)
         {
            if (dbinstance.isPhysicalStandby())
            {
              boolean bThreadPresent = false;
              for (int j=0; j<threadInfo.length; j++)
              {
                if ( i == Integer.parseInt(threadInfo[j]))
                {
                  bThreadPresent = true;
                  break;
                }
              }
              if(bThreadPresent)
              {
                 Trace.out("Physical standby redo logs already present for thread: "+i+". Skipping create redo");
                 continue;
              }
            }
           
            // the 1st thread keeps its logs unless data is transferred
            if (i == 1 && ! (storage.isDataTransferRequired()))
            {
               Trace.out("**** skipping 1st instance");
               continue;
            }

            // Restarts for each thread, while maxGrp carries on from thread to thread, so every
            // new group gets a number above all earlier ones.
            int redoLogNum = 0;

            for (int l = 0; l < logs.length; l++)
            {
               String member = logs[l][0];
               String groupNum = logs[l][1];
               String threadNum = logs[l][2];
               String bytes = logs[l][3];
               String type = logs[l][4];


               // Rows must be ordered by group, so that the rows of one group are adjacent. A new
               // group increments maxGrp and starts redoLogNum at (maxGrp-1)*perGroup+1. Example:
               // with maxGrp 3 and 2 members per group, the first row makes group 4 with
               // redo7.log, the second row adds redo8.log, and the next group, 5, starts at
               // redo9.log.
               boolean bSameGroup = (l != 0 && groupNum.equals(logs[l - 1][1]));
               if (!bSameGroup)
               {
                  maxGrp++;
                  redoLogNum = (maxGrp - 1) * noOfLogsPerGroup + 1;
               }
               else
               {
                  redoLogNum++;
               }
               // The numbered file name is used only for CFS storage, where addOnLineLog appends
               // it to redoLoc; otherwise the folder or disk group alone is passed.
               String redoLogName = "redo" + redoLogNum + ".log";
               EvalAndAddOnLineLog(new_sql_engine, new Integer(i).toString(), new Integer(maxGrp)
                     .toString(), bytes, type, redoLoc, redoLogName, storage.getType(), bSameGroup);
            }
            // Only thread 1 of a primary with data transfer reaches this. The logs just added
            // above for thread 1 are the only groups numbered above the original maximum, because
            // thread 1 is processed first.
            if (i == 1 && storage.isDataTransferRequired() 
                && !( dbinstance.isPhysicalStandby() ) )
            {
               Trace.out("**** processing 1st instance (data transfer case)");
               // do the drop of old redo groups after all the add logfiles
               // with new locations have been created
               for (int g = 1; g <= groups; g++)
               {
                  // Old groups are dropped by the numbers from getRedoGroups. dropOnLineLogGroup
                  // forces switches and checkpoints as needed and retries until each drop goes
                  // through.
                  dropOnLineLogGroup(new_dbinstance, new_sql_engine, Integer
                        .parseInt(redoGroups[g - 1]));
               }

               // bring logs back to 1st thread
               for (int l = 0; l < logs.length; l++)
               {

                  String member = logs[l][0];
                  String groupNum = logs[l][1];
                  String threadNum = logs[l][2];
                  String bytes = logs[l][3];
                  String type = logs[l][4];

                  boolean bSameGroup = (l != 0 && groupNum.equals(logs[l - 1][1]));

                  // Groups are recreated in their original thread under their original numbers.
                  // member is passed as the log name, which addOnLineLog appends to redoLoc only
                  // for CFS storage.
                  EvalAndAddOnLineLog(new_sql_engine, threadNum, groupNum, bytes, type, redoLoc,
                        member, storage.getType(), bSameGroup);
               }

               for (int g = 1; g <= groups; g++)
               {
                  // maxGrp-- walks back from the highest temporary group; for example, groups 4
                  // and 5 added with maxGrp 5 are dropped as 5 and then 4. Later threads then
                  // reuse these freed numbers.
                  dropOnLineLogGroup(new_dbinstance, new_sql_engine, maxGrp--);
               }

            }
         }

         Trace.out("**** (new instance) shutdown immediate");
         new_sql_engine.shutdown(0);
         // A database that was originally in NOARCHIVELOG mode is remounted and switched back,
         // since the base storage steps put it into archivelog mode.
         if (dbinstance.getLogMode().equalsIgnoreCase("NOARCHIVELOG"))
         {
            Trace.out("**** (new instance) mount");
            new_sql_engine.startup("mount");
            Trace.out("**** (new instance) alter database noarchivelog");
            new_sql_engine.executeSql("alter database noarchivelog");
            Trace.out("**** (new instance) shutdown immediate");
            new_sql_engine.shutdown(0);
         }
      }
      catch (Exception e)
      {
         Trace.out(e);
         throw new StorageCreationException(e);
      }
      finally
      {
         done(dbinstance);
         done(new_dbinstance);
      }
   }
   
   /**
    * Copies both broker configuration files of the given instance into the destination from
    * Storage and points DG_BROKER_CONFIG_FILE1 and DG_BROKER_CONFIG_FILE2 at the copies, stopping
    * the broker first if it was started. File-system to file-system copies use OsUtils. When
    * either side is a disk group, the copy goes through DBMS_FILE_TRANSFER via two temporary
    * directory objects, a step that a physical standby skips. The instance is started at the
    * beginning and shut down immediate on each normal return.
    */
   private static void moveDGBrokerFiles(Storage storage, RAC rac, DBInstance dbinstance)
   throws StorageCreationException
   {
     try
     {
       StepSQLInterface new_sql_engine = dbinstance.getSQLEngine();
       new_sql_engine.startup();
       
       if (dbinstance.getBrokerStart().equalsIgnoreCase("TRUE"))
       {
         Trace.out("**** alter system set dg_broker_start=false");
         new_sql_engine.executeSql("alter system set dg_broker_start=false");
       }
      
       OsUtils osUtls = OsUtilsBase.getOsUtils();
       
       // Both broker file paths must be non-null by this point, since new File rejects null.
       String dg_config_file1 = new File(dbinstance.getBrokerConfigFile1()).getName();
       String src_file1_loc = new File(dbinstance.getBrokerConfigFile1()).getParent();
       
       String dg_config_file2 = new File(dbinstance.getBrokerConfigFile2()).getName();
       String src_file2_loc = new File(dbinstance.getBrokerConfigFile2()).getParent();
       
       String dest_file_loc = storage.getDestBrokerFileLocation(dbinstance);
       
       // With no destination, the instance is shut down and no parameters are changed.
       if (dest_file_loc == null)
       {
         Trace.out("DG broker file destination is null. skipping the broker file transefer");
         new_sql_engine.shutdown(0);
         return;
       }
       
       // The transfer is skipped only when both sources are non-null file-system paths and neither
       // exists locally; a disk-group source is not checked.
       if (dbinstance.getBrokerConfigFile1() != null && ! dbinstance.getBrokerConfigFile1().startsWith("+")
           && dbinstance.getBrokerConfigFile2() != null && ! dbinstance.getBrokerConfigFile2().startsWith("+")
           && ! new File(dbinstance.getBrokerConfigFile1()).exists() 
           && ! new File(dbinstance.getBrokerConfigFile2()).exists())
       {
         Trace.out("DG broker file source does not exist. skipping the broker file transefer");
         new_sql_engine.shutdown(0);
         return;
       }
       
       if ( !src_file1_loc.startsWith("+") && !dest_file_loc.startsWith("+") )
       {
         osUtls.copyFile(dbinstance.getBrokerConfigFile1(), dest_file_loc 
               + File.separator + dg_config_file1);
       }
       else
       {
         if(! dbinstance.isPhysicalStandby())
         {
           Trace.out("CREATE OR REPLACE DIRECTORY   DG_CONFIG_SOURCE AS '"+ src_file1_loc + "'" );
           // Directory objects for the source and destination folders are created or replaced,
           // used for one copy, and dropped, so the same names serve the second file below.
           new_sql_engine.executeSql("CREATE OR REPLACE DIRECTORY   DG_CONFIG_SOURCE AS '"+ src_file1_loc + "'" );
           Trace.out("CREATE OR REPLACE DIRECTORY   DG_CONFIG_DEST AS '"+ dest_file_loc + "'"  );
           new_sql_engine.executeSql("CREATE OR REPLACE DIRECTORY   DG_CONFIG_DEST AS '"+ dest_file_loc + "'"  );
           Trace.out("EXECUTE DBMS_FILE_TRANSFER.COPY_FILE('DG_CONFIG_SOURCE',"+"'"+dg_config_file1+"'" 
              + ", 'DG_CONFIG_DEST','"+ dg_config_file1 + "')" );
           new_sql_engine.executeSql("EXECUTE DBMS_FILE_TRANSFER.COPY_FILE('DG_CONFIG_SOURCE',"+"'"+dg_config_file1+"'" 
                 + ", 'DG_CONFIG_DEST','"+ dg_config_file1 + "')" );
           Trace.out("DROP DIRECTORY DG_CONFIG_SOURCE" );
           new_sql_engine.executeSql("DROP DIRECTORY DG_CONFIG_SOURCE" );
           Trace.out("DROP DIRECTORY DG_CONFIG_DEST");
           new_sql_engine.executeSql("DROP DIRECTORY DG_CONFIG_DEST");
         }
         else
         {
           Trace.out("Copy to diskgroup is not supported for physical standby. Skipping "+dbinstance.getBrokerConfigFile1()+" copy.");
         }
       }
       
       // The second file takes the same decision on its own folder, so one file may be copied by
       // OsUtils and the other through DBMS_FILE_TRANSFER.
       if ( !src_file2_loc.startsWith("+") && !dest_file_loc.startsWith("+") )
       {
         osUtls.copyFile(dbinstance.getBrokerConfigFile2(), dest_file_loc 
                                                               + File.separator + dg_config_file2);
       }
       else
       {
         if(! dbinstance.isPhysicalStandby())
         {
           Trace.out("CREATE OR REPLACE DIRECTORY   DG_CONFIG_SOURCE AS '"+ src_file2_loc + "'" );
           new_sql_engine.executeSql("CREATE OR REPLACE DIRECTORY   DG_CONFIG_SOURCE AS '"+ src_file2_loc + "'" );
           Trace.out("CREATE OR REPLACE DIRECTORY   DG_CONFIG_DEST AS '"+ dest_file_loc + "'"  );
           new_sql_engine.executeSql("CREATE OR REPLACE DIRECTORY   DG_CONFIG_DEST AS '"+ dest_file_loc + "'"  );
           Trace.out("EXECUTE DBMS_FILE_TRANSFER.COPY_FILE('DG_CONFIG_SOURCE',"+"'"+dg_config_file2+"'" 
              + ", 'DG_CONFIG_DEST','"+ dg_config_file2 + "')" );
           new_sql_engine.executeSql("EXECUTE DBMS_FILE_TRANSFER.COPY_FILE('DG_CONFIG_SOURCE',"+"'"+dg_config_file2+"'" 
                 + ", 'DG_CONFIG_DEST','"+ dg_config_file2 + "')" );
           Trace.out("DROP DIRECTORY DG_CONFIG_SOURCE" );
           new_sql_engine.executeSql("DROP DIRECTORY DG_CONFIG_SOURCE" );
           Trace.out("DROP DIRECTORY DG_CONFIG_DEST");
           new_sql_engine.executeSql("DROP DIRECTORY DG_CONFIG_DEST");
         }
         else
         {
           Trace.out("Copy to diskgroup is not supported for physical standby. Skipping "+dbinstance.getBrokerConfigFile2()+" copy.");
         }
       }
       
       String separator = File.separator;
       // Disk-group destinations always use '/' between folder and file name, while file systems
       // use the platform separator. For example, +DATA and dr1orcl.dat give +DATA/dr1orcl.dat.
       if(dest_file_loc.startsWith("+"))
       {
         separator = "/";
       }
       Trace.out("ALTER SYSTEM SET DG_BROKER_CONFIG_FILE1='" + dest_file_loc
           + separator + dg_config_file1 + "'");
       new_sql_engine.executeSql("ALTER SYSTEM SET DG_BROKER_CONFIG_FILE1='" + dest_file_loc
             + separator + dg_config_file1 + "'");
       
       Trace.out("ALTER SYSTEM SET DG_BROKER_CONFIG_FILE2='" + dest_file_loc
           + separator + dg_config_file2 + "'");
       new_sql_engine.executeSql("ALTER SYSTEM SET DG_BROKER_CONFIG_FILE2='" + dest_file_loc
             + separator + dg_config_file2 + "'");
       
       new_sql_engine.shutdown(0);
   
     }
       
     
     catch (Exception e)
     {
       Trace.out(e);
       throw new StorageCreationException(e);
     }
   }
   

   /**
    * Sets db_create_online_log_dest_1 through db_create_online_log_dest_n to the same location in
    * the spfile, then restarts the instance open restricted. For example, noOfLogsPerGroup 2 sets
    * _1 and _2. A count below 1 sets nothing but still restarts the instance.
    */
   private static void multiplexRedoLogs(StepSQLInterface sql_engine, int noOfLogsPerGroup,
         String location)throws SQLFatalErrorException, InterruptedException
   {
      for (int m = 1; m <= noOfLogsPerGroup; m++)
      {
         sql_engine.executeSql("alter system set db_create_online_log_dest_" + m + "="
               + XMLHelper.getQuotedValue(location) + " scope=spfile");
      }
      sql_engine.shutdown(0);
      sql_engine.startup("open restrict");
   }

   /**
    * Creates a new group for the first member and adds a member to the existing group otherwise;
    * the caller computes bSameGroup by comparing the group numbers of consecutive rows.
    */
   private static void EvalAndAddOnLineLog(StepSQLInterface sql_engine, String threadNum,
         String groupNum, String bytes, String type, String path, String redoLogName,
         String storageType, boolean bSameGroup)throws SQLFatalErrorException, InterruptedException
   {
      if (!bSameGroup)
      {
         addOnLineLog(sql_engine, threadNum, groupNum, bytes, type, path, redoLogName, storageType);
      }
      else
      {
         addOnLineLogToGroup(sql_engine, threadNum, groupNum, bytes, type, path, redoLogName,
               storageType);
      }


   }

   /**
    * Adds a member only when a path is known; with OMF the path is null and nothing is added,
    * since addOnLineLog created the group by size alone. For CFS the log name is appended to the
    * folder; otherwise the path itself is given. STANDBY rows use the standby logfile form. The
    * thread number and byte count appear only in the trace.
    */
   private static void addOnLineLogToGroup(StepSQLInterface sql_engine, String threadNum,
         String groupNum, String bytes, String type, String path, String redoLogName,
         String storageType) throws SQLFatalErrorException, InterruptedException
   {
      Trace.out("**** Add Logfile to thread=" + threadNum + " Group=" + groupNum + " path=" + path +
            " bytes=" + bytes);
      if (path != null)
      {
         if (storageType.equals("CFS"))
         {
            path = path + File.separator + redoLogName;
         }

         Trace.out("Add non-OMF file=" + path);


         if (type.equalsIgnoreCase("STANDBY"))
         {
            sql_engine.executeSql("alter database add standby logfile member "
                  + XMLHelper.getQuotedValue(path) + " to group " + groupNum);
         }
         else
         {
            sql_engine.executeSql("alter database add logfile member "
                  + XMLHelper.getQuotedValue(path) + " to group " + groupNum);
         }
      }
   }

   /**
    * With no path, the group is created from its thread, number and size alone, and the database
    * names the file. With a path, the first member is named explicitly. Example: thread 2, group 5
    * and bytes 52428800 with OMF give 'alter database add logfile thread 2 group 5 size 52428800'.
    */
   private static void addOnLineLog(StepSQLInterface sql_engine, String threadNum, String groupNum,
         String bytes, String type, String path, String redoLogName, String storageType)
         throws SQLFatalErrorException, InterruptedException
   {
      Trace.out("**** Add Logfile to thread=" + threadNum + " Group=" + groupNum + " path=" + path +
            " bytes=" + bytes);
      if (path == null)
      {
         if (type.equalsIgnoreCase("STANDBY"))
         {
            sql_engine.executeSql("alter database add standby logfile thread " + threadNum
                  + " group " + groupNum + " size " + bytes);
         }
         else
         {
            sql_engine.executeSql("alter database add logfile thread " + threadNum + " group "
                  + groupNum + " size " + bytes);
         }
      }
      else
      {
         if (storageType.equals("CFS"))
         {
            path = path + File.separator + redoLogName;
         }

         Trace.out("Add non-OMF file=" + path);

         if (type.equalsIgnoreCase("STANDBY"))
         {
            sql_engine.executeSql("alter database add standby logfile thread " + threadNum
                  + " group " + groupNum + " " + XMLHelper.getQuotedValue(path) + " size " + bytes);
         }
         else
         {
            sql_engine.executeSql("alter database add logfile thread " + threadNum + " group " +
                  groupNum + " " + XMLHelper.getQuotedValue(path) + " size " + bytes);
         }
      }
   }

   /**
    * Retries the drop until it succeeds or an unhandled error occurs. After each failure the
    * instance is released and a fresh engine is obtained. On ORA-01623 or ORA-00350 a log switch
    * and global checkpoint are forced before the retry. ORA-00359 ends the call without dropping,
    * ORA-19528 waits 20 seconds, and any other error is rethrown. It keeps retrying as long as a
    * handled error recurs.
    */
   private static void dropOnLineLogGroup(Instance instance, StepSQLInterface new_sql_engine,
         int group) throws SQLFatalErrorException, InterruptedException
   {
      Trace.out("**** Drop online group" + group);
      while (true)
      {
         try
         {
            new_sql_engine.executeSql("alter database drop logfile group " + group);
            return;
         }
         catch (SQLFatalErrorException e)
         {
            Trace.out("got exception, while trying to drop current log=" + e.getMessage());
            instance.done();
            new_sql_engine = instance.getSQLEngine();
            if (e.getMessage().indexOf("ORA-01623") != -1)
            {
               Trace.out("Handling ORA-01623");
               new_sql_engine.executeSql("alter system switch logfile");
               new_sql_engine.executeSql("alter system checkpoint global");
            }
            else if (e.getMessage().indexOf("ORA-00359") != -1)
            {
               Trace.out("Ignoring ORA-00359");
               return;
            }
            else if (e.getMessage().indexOf("ORA-00350") != -1)
            {
               Trace.out("Handling ORA-00350");
               new_sql_engine.executeSql("alter system switch logfile");
               new_sql_engine.executeSql("alter system checkpoint global");
            }
            else if (e.getMessage().indexOf("ORA-19528") != -1)
            {
               Trace.out("Handling ORA-19528. Wait for 20 secs");
               Thread.sleep(20000L);
            }
            else
            {
               Trace.out("Throwing exception: " + e.getMessage());
               throw e;
            }

         }
      }
   }

   /**
    * Drops a single member by its quoted path. While the error contains ORA-01623, it forces a log
    * switch and global checkpoint and retries; any other error is rethrown.
    */
   private static void dropOnLineLog(StepSQLInterface new_sql_engine, String member)
         throws SQLFatalErrorException, InterruptedException
   {
      Trace.out("Drop Logfile=" + member);

      while (true)
      {
         try
         {
            new_sql_engine.executeSql("alter database drop logfile "
                  + XMLHelper.getQuotedValue(member));
            return;
         }
         catch (SQLFatalErrorException e)
         {
            Trace.out("got exception, while trying to drop current log=" + e.getMessage());
            if (e.getMessage().indexOf("ORA-01623") != -1)
            {
               new_sql_engine.executeSql("alter system switch logfile");
               new_sql_engine.executeSql("alter system checkpoint global");
            }
            else
            {
               throw e;
            }
         }
      }
   }

   /**
    * Reads each online tempfile's size, tablespace and autoextend settings from the new instance.
    * When the first tempfile is not on a shared path, it adds a matching tempfile to each
    * tablespace, restarts the instance mounted and drops the old files by name. Shared or
    * disk-group tempfiles, or an empty result, are left alone. The instance is shut down immediate
    * and released at the end.
    */
   public static void createTempFiles(Storage storage, RAC rac)
      throws StorageCreationException
   {

      DBInstance new_dbinstance = null;
      try
      {
         new_dbinstance = rac.getNewDBInstance();

         StepSQLInterface new_sql_engine = new_dbinstance.getSQLEngine();
         new_sql_engine.startup();
         // Sizes are in megabytes and the increment in kilobytes. For example, bytes 104857600
         // give filesize 100, and increment_by 1280 blocks of 8192 bytes give nextsize 10240.
         String qstr =
               "SELECT v.name AS filename," + " floor((d.bytes)/(1024*1024)) AS filesize,"
                     + " d.tablespace_name AS tbs, d.autoextensible AS autoexend,"
                     + " (d.increment_by * v.block_size/1024 ) AS nextsize,"
                     + " (floor((d.maxbytes)/(1024*1024))) AS maxsize" + " FROM v$tempfile v,"
                     + " sys.dba_temp_files d" + " WHERE v.file# = d.file_id and v.status='ONLINE'" +
                     " ORDER BY v.file# ";

         String[][] tempfiles = new_sql_engine.getResultFromQuery(qstr, 6);

         if (tempfiles != null)
         {
        	 boolean isTempFileShared = false;
            Trace.out("**** (new instance) creating tempfiles");
            // Only the first row decides sharedness for every tempfile.
            if(tempfiles.length > 0)
            {
            	String tempFileame = tempfiles[0][0];
            	isTempFileShared = tempFileame.startsWith("+") || oracle.sysman.assistants.util.Storage.isSharedPath(tempFileame, rac.getNodeList(), ((Node)rac.getNodes().get(0)).getNonQualifiedName());
                Trace.out("**** Checking the sharedness of temp file : " + tempFileame + " : " + isTempFileShared);
            }
            
            if(!isTempFileShared)
            {
	            for (int i = 0; i < tempfiles.length; i++)
	            {
	               String filesize = tempfiles[i][1];
	               String tbsName = tempfiles[i][2];
	               String autoExtend = tempfiles[i][3];
	               String nextSize = tempfiles[i][4];
	               String maxSize = tempfiles[i][5];
	               Trace.out("**** (new instance) creating tempfiles MAXSIZE " + maxSize + " " + nextSize + " " + filesize);
	               // No file name is given, so the database names each new tempfile. The
	               // autoextend clause is added only when autoexend reads yes, as in 'add tempfile
	               // size 100 M  AUTOEXTEND ON NEXT 10240K MAXSIZE 32767M'.
	               new_sql_engine.executeSql("alter tablespace " + tbsName + " " + "add tempfile "
	                     + "size " + filesize + " M " +
	                     (("yes".equalsIgnoreCase(autoExtend)) ? (" AUTOEXTEND ON NEXT " + nextSize + "K " + "MAXSIZE " + maxSize + "M "): ""));
	            }
	
	            // The old files are dropped while the instance is mounted, after the replacements
	            // exist.
	            new_sql_engine.shutdown(0);
	            new_sql_engine.startup("mount");
	            for (int i = 0; i < tempfiles.length; i++)
	            {
	               String filename = tempfiles[i][0];
	               Trace.out("**** (new instance) dropping tempfile: " + filename);
	               new_sql_engine.executeSql("alter database tempfile "
	                     + XMLHelper.getQuotedValue(filename) + " drop");
	            }
            }
         }
         Trace.out("**** (new instance) shutdown immediate");
         new_sql_engine.shutdown(0);
      }
      catch (Exception e)
      {
         Trace.out(e);
         throw new StorageCreationException(e);
      }
      finally
      {
         done(new_dbinstance);
      }

   }

   /**
    * Gives each counted instance an undo tablespace on the new instance, using the same count
    * rules as createRedoLogs. Existing names from getUndoTbs are reused by position. Missing ones
    * are created with the size, autoextend setting and location of the first undo datafile. In
    * db-centric mode, except for CONFIG_TYPE_RACONE, each instance's undo_tablespace is set in the
    * spfile under its own sid, and then the all-sid value is reset. A standby with data transfer
    * also has its file name conversion settings reset.
    */
   static void createUndoTablespaces(Storage storage, RAC rac)
      throws StorageCreationException
   {
      DBInstance new_dbinstance = rac.getNewDBInstance();
      try
      {
         String[][] logs = storage.getUndoLogs();
         String[] undoTbs = storage.getUndoTbs();
         // Defaults used when getUndoLogs is empty are 20M with autoextend, and, except for ASM
         // storage, the database directory of the home.
         String autoextend = "YES";
         String filesize = "20M";
         String filename = storage.getType().equals("ASM") ? null : 
           InstanceManagement.getDatabaseDir(rac.getOraHome().getHome());

         if (logs != null && logs.length > 0)
         {
            // The undo log row columns used are 0 for the size in kilobytes, 2 for autoextend and
            // 3 for the file name; for example, 204800 gives '204800K '.
            filesize = logs[0][0] + "K ";
            autoextend = logs[0][2];
            filename = logs[0][3];
            Trace.out("Original undo log filesize=" + filesize + " filename=" + filename);
         }

         Trace.out("**** Set undo log filesize=" + filesize + " filename=" + filename);

         StepSQLInterface new_sql_engine = new_dbinstance.getSQLEngine();
         Trace.out("**** (new instance) startup open");
         new_sql_engine.startup();


         String[] instances = rac.getInstanceNames();
         String undoLoc = null;
         if (! new_dbinstance.isPhysicalStandby() )
         {
           Trace.out("**** (new instance) setting undoLoc");

           // For OMF, undoLoc stays null and the datafile clause is left empty; otherwise it is
           // the file's disk group or parent folder. For a physical standby, undoLoc is never set.
           if (!storage.isOMF())
           {
              Trace.out("**** (new instance) setting undoLoc for non-OMF");
              if (filename.trim().startsWith("+"))
              {
                 undoLoc = Storage.extractDiskGroup(filename, true);
              }
              else
              {
                 Trace.out("**** (new instance) setting undoLoc for non-OMF using filename "+filename);
                 File file = new File(filename);
                 undoLoc = file.getParent();
              }
           }

           Trace.out("**** (new instance) undo loc = " + undoLoc);
         }

         int instanceLength = instances.length;
         
         if(rac.isServiceCentric())
         {
           instanceLength = rac.getCollectiveCardinality();
         }

         if(rac.getDataBaseType() == ConfigContext.CONFIG_TYPE_RACONE)
         {
           //database type 2 uses at most 2 threads
           instanceLength = (instances.length >= 2 ? 2 : 1);
         }
         
         Trace.out("instanceLength" + instanceLength);
         
         // Instances are counted from 0 but tablespaces from 1, so the second instance gets
         // UNDOTBS2 when it has no existing tablespace.
         for (int i = 0; i < instanceLength; i++)
         {
            String undotbsName = null;
            if (! new_dbinstance.isPhysicalStandby() )
            {
              if (undoTbs != null && i < undoTbs.length)
              {
                undotbsName = undoTbs[i];
              }
              else
              {
                 undotbsName =  addUndoTablespace(new_sql_engine, new Integer(i + 1).toString(), undoLoc,
                     filesize, autoextend, storage.getType());
              }
            }
            else
            {
              // A physical standby never creates undo tablespaces, so undoTbs must hold an entry
              // for each counted instance.
              undotbsName = undoTbs[i];
            }

            if (rac.isDBCentric() && rac.getDataBaseType() != ConfigContext.CONFIG_TYPE_RACONE)
            {
              // Sets the tablespace per sid, taken by position from getInstanceNames, so instances
              // must list at least instanceLength names.
              new_sql_engine.executeSql("alter system set undo_tablespace=" + undotbsName
                  + " scope=spfile" + " sid=" + XMLHelper.getQuotedValue(instances[i]));
            }
         }


         Trace.out("**** (new instance) alter system reset undo_tablespace  scope=spfile sid="
               + XMLHelper.getQuotedValue("*"));
         new_sql_engine.executeSql("alter system reset undo_tablespace  scope=spfile sid="
               + XMLHelper.getQuotedValue("*"));
         
         if( storage.isDataTransferRequired() 
               && new_dbinstance.isStandby() )
         {
            Trace.out("**** (new instance) alter system reset db_file_name_convert sid='*'  scope=spfile");
            new_sql_engine.executeSql("alter system reset db_file_name_convert sid='*' scope=spfile");
            Trace.out("**** (new instance) alter system reset log_file_name_convert sid='*'  scope=spfile");
            new_sql_engine.executeSql("alter system reset log_file_name_convert sid='*' scope=spfile");
         }

         Trace.out("**** (new instance) shutdown immediate");
         new_sql_engine.shutdown(0);
      }
      catch (Exception e)
      {
         Trace.out(e);
         throw new StorageCreationException(e);
      }
      finally
      {
         done(new_dbinstance);
      }
   }

   /**
    * Creates UNDOTBS<n> and returns the name used. While the error contains ORA-01543, it retries
    * with the suffixes _1, _2 and so on, for example UNDOTBS2_1 and then UNDOTBS2_2. On a file
    * system the datafile is <location>/undotbs<n><suffix>.dbf with REUSE. With ASM only the
    * location is given, without REUSE. With no location, the datafile clause is empty. Autoextend
    * YES adds AUTOEXTEND ON MAXSIZE UNLIMITED. Any other error is rethrown.
    */
   private static String addUndoTablespace(StepSQLInterface sql_engine, String instance_number,
         String _undotbsLoc, String filesize, String autoextend, String storageType)
      throws SQLFatalErrorException,InterruptedException
   {
      int i = 1;
      String undotbsName = null;
      String undotbsSuffix = null;
      while (true)
      /* loop required to retry with a new name on ORA-01543 */
      {
         try
         {
            String undotbsLoc = _undotbsLoc;
            Trace.out("undotbsLoc=" + undotbsLoc);
            undotbsName =
                  (undotbsSuffix == null ? "UNDOTBS" + instance_number : "UNDOTBS"
                        + instance_number + undotbsSuffix);

            String reuse = " REUSE ";
            // With no location, the statement reads, for example, 'create undo tablespace UNDOTBS2
            // datafile  size 20M', and the database picks the file.
            if (undotbsLoc == null)
            {
               undotbsLoc = "";
               reuse = "";
            }
            else
            {
               if (!storageType.equals("ASM"))
               {
                  undotbsLoc =
                        undotbsLoc
                              + (undotbsSuffix == null ? File.separator + "undotbs"
                                    + instance_number + ".dbf" : File.separator + "undotbs"
                                    + instance_number + undotbsSuffix + ".dbf");
               }
               else
               {
                  reuse = "";
               }

               undotbsLoc = XMLHelper.getQuotedValue(undotbsLoc);
            }
            Trace.out("undotbsLoc=" + undotbsLoc);
            Trace.out("**** (new instance) create undo tablespace "
                                       + undotbsName
                                       + " datafile "
                                       + undotbsLoc
                                       + " size "
                                       + filesize
                                       + (autoextend.equalsIgnoreCase("YES") ? " AUTOEXTEND ON MAXSIZE UNLIMITED "
                                                     : ""));
            sql_engine.executeSql("create undo tablespace "
                                       + undotbsName
	                                   + " datafile "
	                                   + undotbsLoc
	                                   + " size "
	                                   + filesize
	                                   + (autoextend.equalsIgnoreCase("YES") ? " AUTOEXTEND ON MAXSIZE UNLIMITED "
                                                   : ""));
         
            break;
         }
         catch (SQLFatalErrorException e)
         {
            Trace.out("got exception, while creating undo table space =" + e.getMessage());
            if (e.getMessage().indexOf("ORA-01543") != -1)
            {
               Trace.out("Handling ORA-01543 error " + i + "th time" + " with undotbsSuffix =_"
                     + i);
               undotbsSuffix = "_" + i;
               i++;
            }
            else
            {
               throw e;
            }
         }

      }
      return undotbsName;
   }

   /**
    * Runs only when the recovery area moves. The new instance's spfile gets the target recovery
    * area, the size saved earlier in rac and the original archive destinations. After a remount,
    * RMAN crosschecks and copies into the new area the archived logs, backup sets, datafile copies
    * and control file copies, deleting the inputs. Each copy runs only when its query finds
    * available items.
    */
   public static void migrateRecoveryArea(Storage storage, RAC rac)
      throws StorageCreationException
   {
      if (!storage.isRecoveryAreaTransferRequired())
      {
         return;
      }

      Trace.out("**** Recovery area Migration required");

      DBInstance new_dbinstance = null;
      try
      {
         new_dbinstance = rac.getNewDBInstance();
         
         StepSQLInterface new_sql_engine = new_dbinstance.getSQLEngine();
         new_sql_engine.startup("mount");

         new_sql_engine.executeSql("alter system set db_recovery_file_dest="
               + XMLHelper.getQuotedValue(storage.getRecoveryAreaLocation()) + " scope=spfile");
         new_sql_engine.executeSql("alter system set db_recovery_file_dest_size="
               + XMLHelper.getQuotedValue(rac.getRecoverySize()) + " scope=spfile");
         storage.setLogArchiveDestsBack(new_sql_engine);
         // The restart makes the new spfile values take effect before RMAN writes anything.
         new_sql_engine.shutdown(0);

         new_sql_engine.startup("mount");
         RMANEngine new_rman_engine = new_dbinstance.getRMANEngine();
         new_dbinstance.setControlAutoBackupOff(new_rman_engine);
         new_rman_engine.executeRman("crosscheck archivelog all");

         String[] check =
               new_sql_engine.executeQuery("select decode( count(*), 0, 'false', "
                     + "'true')  from v$archive_dest where DESTINATION="
                     + "'USE_DB_RECOVERY_FILE_DEST'");
         String[] check2 =
               new_sql_engine
                     .executeQuery("select decode( count(*), 0, 'false', 'true') as archiveLogExists"
                           + "  from v$archived_log where status = 'A'");

         // Each check query returns the text true or false, from decode on a count, which is
         // parsed with Boolean. Archived logs are copied only when some destination uses the
         // recovery area and at least one log is available.
         if (new Boolean(check[0]).booleanValue() == true &&
               new Boolean(check2[0]).booleanValue() == true)
         {
            new_rman_engine.executeRman("backup as copy archivelog all delete input");
         }

         new_rman_engine.executeRman("crosscheck backup device type disk");
         check =
               new_sql_engine
                     .executeQuery("select decode( count(*), 0, 'false', 'true') as bkpPieceExists"
                           + "  from v$backup_piece p, v$backup_set s where p.set_stamp = "
                           + "s.set_stamp and p.set_count = s.set_count and status = 'A'");
         if (new Boolean(check[0]).booleanValue() == true)
         {

            new_rman_engine
                  .executeRman("backup as backupset device type disk backupset all delete input");
         }


         new_rman_engine.executeRman("crosscheck copy device type disk");
         check =
               new_sql_engine
                     .executeQuery("select decode( count(*), 0, 'false', 'true') as dataCopyExists"
                           + "  from v$datafile_copy where status = 'A' and file# != 0");

         if (new Boolean(check[0]).booleanValue() == true)
         {
            new_rman_engine.executeRman("backup as copy datafilecopy all delete input");
         }

         // In v$datafile_copy, file# 0 marks control file copies, separating them from the
         // datafile copies handled above.
         check =
               new_sql_engine
                     .executeQuery("select decode( count(*), 0, 'false', 'true') as ctrlCopyExists"
                           + "  from v$datafile_copy where status = 'A' and file# = 0");

         if (new Boolean(check[0]).booleanValue() == true)
         {
            new_rman_engine.executeRman("backup as copy controlfilecopy all delete input");
         }
         new_rman_engine.done();
         new_sql_engine.shutdown(0);
      }
      catch (Exception e)
      {
         Trace.out(e);
         throw new StorageCreationException(e);
      }
      finally
      {
         done(new_dbinstance);
      }
   }

   /**
    * Does the same directory setup as createTraceFilesUsingNewIntance, but runs the spfile changes
    * through the existing instance. It also creates the audit-trail folder from
    * CommonAttributes.getNextGenAudit, and in a big cluster adds the RIM nodes from HAUtils to the
    * remote list. Paths still come from the new instance's home and unique name. It returns at
    * once on Windows for a sec to non-sec conversion. The old instance is started nomount and shut
    * down with level 1 for a physical standby, 0 otherwise.
    */
   public static void createTraceFiles(RAC rac)
         throws StorageCreationException
   {
    //don't create extra dirs for windows sec to non sec conversions
    if(OsUtilsBase.isWindows() && rac.getSecToNonSecConvert()) return;
    
    DBInstance oldInstance = rac.getExistingDBInstance();
    DBInstance newInstance = rac.getNewDBInstance();
      
    String aDump           = rac.getExistingDBInstance().getAuditFileDest();
    String diag            = rac.getExistingDBInstance().getDiagnosticDest();
           
    OsUtils osUtils   = OsUtilsBase.getOsUtils();
    String uniqueName = newInstance.getDBUniqueName();
    String oracleBase = osUtils.getOracleBase(newInstance.getOraHome().getHome());

    String basePath = oracleBase + File.separator +"admin" + File.separator + uniqueName;
  
    if(!rac.inPlaceConv())
    {
      diag                   = oracleBase;
      aDump                  = basePath + File.separator + "adump";
    }
    String auditDest = null;
    String pFileDest  = null;
    String dpDumpFolder = null;
    String haDumpFolder = null;
    
    if (basePath != null && basePath.trim().length() > 0)
    {
      pFileDest = basePath + File.separator + "pfile";
      dpDumpFolder = basePath + File.separator + "dpdump";
      haDumpFolder = basePath + File.separator + "hadump";
    }
     
    auditDest = CommonAttributes.getNextGenAudit(oracleBase);
    //create hadump folder (if not created) locally for in-place conversion
    if(rac.inPlaceConv())
    {
      mkdir(haDumpFolder);
    }
    
    try
    {
        StepSQLInterface old_sql_engine = oldInstance.getSQLEngine();
        old_sql_engine.startup("nomount");
        //create these trace directories on the local node
        if (!rac.inPlaceConv())
        {
          mkdir(aDump);
          mkdir(dpDumpFolder);
          mkdir(haDumpFolder);
          mkdir(pFileDest);
          mkdir(auditDest);
          mkdir(diag);
          // Written to the old instance's spfile while it is started nomount, before
          // recoverBaseStorage remounts it.
          updateParamInSPFile(old_sql_engine, "audit_file_dest", aDump);
          updateParamInSPFile(old_sql_engine, "diagnostic_dest", diag);
        }
       //creating directory on remote nodes
        String[] remoteNodes = rac.getRemoteNodes(rac.getNodeList());
        //get the list of RIMs and add them
        boolean isBC = false;
        String rims[] = null;
        try
        {
          HAUtils hautils = HAUtils.getInstance();
          isBC = hautils.isBigCluster();
          rims = hautils.getRimNodes();
          
          // RIM nodes are added only when remote nodes exist. A failure to query the cluster is
          // traced, and the plain remote list is kept.
          if(isBC && rims != null && rims.length > 0)
          {
            ArrayList<String> allNodesList = new ArrayList<String>(); 
            //adds all the remotenodes to allNodesList
            if( remoteNodes != null && remoteNodes.length > 0)
            {
              for(int y = 0; y < remoteNodes.length; y++)
              {
                allNodesList.add(remoteNodes[y]);
              }
              //adds all the RIM nodes to allNodesList
              for(int z = 0; z < rims.length; z++)
              {
                allNodesList.add(rims[z]);
              }
            }
             
            if(allNodesList != null && allNodesList.size() > 0)
            {
              String[] nodeArr = allNodesList.toArray(new String[0]);
              if(nodeArr != null && nodeArr.length > 0)
              {
                remoteNodes = nodeArr; 
              }
            }
          }
        }
        catch(ClusterUtilException ce)
        {
          Trace.out(" exception getting isBC "+ce.getMessage());
        }
        
        if(remoteNodes != null && remoteNodes.length > 0)
        {
          if(pFileDest != null)
          {
            ClusterUtils clusterutils = rac.getClusterUtils();
            if(!clusterutils.isShared(pFileDest, rac.getNodeList()))
            {
              OsUtilsBaseOPS.getOsUtilsOPS().createDirectory(remoteNodes, pFileDest);
            }
          }
          if(aDump != null)
          {
            ClusterUtils clusterutils = rac.getClusterUtils();
            if(!clusterutils.isShared(aDump, rac.getNodeList()))
            {
              Trace.out("remotenodes.lenght "+remoteNodes.length+" adump is "+aDump);
              OsUtilsBaseOPS.getOsUtilsOPS().createDirectory(remoteNodes, aDump);
            }
          }
          // The audit-trail folder is created on the remote nodes under the same sharedness rule
          // as the other folders.
          if(auditDest != null)
          {
            ClusterUtils clusterutils = rac.getClusterUtils();
            if(!clusterutils.isShared(auditDest, rac.getNodeList()))
            {
              Trace.out("remotenodes.lenght "+remoteNodes.length+" audit destination is "+auditDest);
              OsUtilsBaseOPS.getOsUtilsOPS().createDirectory(remoteNodes, auditDest);
            }
          }
          if(diag != null)
          {
            ClusterUtils clusterutils = rac.getClusterUtils();
            if(!clusterutils.isShared(diag, rac.getNodeList()))
            {
              OsUtilsBaseOPS.getOsUtilsOPS().createDirectory(remoteNodes, diag);
            }
          }
          if(haDumpFolder != null)
          {
            ClusterUtils clusterutils = rac.getClusterUtils();
            if(!clusterutils.isShared(haDumpFolder, rac.getNodeList()))
            {
              OsUtilsBaseOPS.getOsUtilsOPS().createDirectory(remoteNodes, haDumpFolder);
            }
          }
          if(dpDumpFolder != null)
          {
            ClusterUtils clusterutils = rac.getClusterUtils();
            if(!clusterutils.isShared(dpDumpFolder, rac.getNodeList()))
            {
              OsUtilsBaseOPS.getOsUtilsOPS().createDirectory(remoteNodes, dpDumpFolder);
            }
          }
        }
        old_sql_engine.shutdown( ( (oldInstance.isPhysicalStandby()) ? 1 : 0));
    }
    catch (ClusterException ce)
    {
      Trace.out(ce);
      throw new StorageCreationException(ce);
    }
    catch (Exception e)
    {
      Trace.out(e); 
      throw new StorageCreationException(e);
    }
    finally
    {
       done(oldInstance);
    }
  }

   /**
    * Releases an instance when one is set, so finally blocks can call it for instances that were
    * never obtained.
    */
   private static void done(Instance instance)
   {
      if (instance != null)
      {
         instance.done();
      }
   }

   /**
    * Creates the folder and any missing parents on the local node only; null is ignored, and the
    * result of mkdirs is not checked.
    */
   private static void mkdir(String dest)
   {
      if (dest != null)
      {
         Trace.out("Making dir :" + dest);

         File dir = new File(dest);
         if (!dir.isDirectory())
         {
            dir.mkdirs();
         }
      }
   }

   /**
    * Writes name=value into the spfile only, with the value wrapped by XMLHelper.getQuotedValue.
    * Null or empty values are skipped.
    */
   private static void updateParamInSPFile(StepSQLInterface sql_engine, String name, String value)
     throws SQLFatalErrorException,InterruptedException
   {
      if (value == null || value.length() == 0) return;
      sql_engine.executeSql("alter system set " + name + "=" + XMLHelper.getQuotedValue(value)
            + " scope=spfile");
   }

   /**
    * When the existing instance's archive destinations are not reachable, the new instance is
    * started, log_archive_dest_1 through log_archive_dest_9 are reset for all sids,
    * log_archive_dest_10 is set to the recovery area, and the instance is shut down. Both
    * instances are released on every path, and any error is rethrown unchanged.
    */
   public static void createLogArchiveDest(RAC rac)
     throws SQLFatalErrorException,InterruptedException
   {

      DBInstance dbinstance = rac.getExistingDBInstance();
      DBInstance new_dbinstance = rac.getNewDBInstance();
      try
      {
         if (!dbinstance.isLogArchiveDestAccessible())
         {
            StepSQLInterface new_sqlEngine = new_dbinstance.getSQLEngine();
            new_sqlEngine.startup();
            int n;
            // n runs from 1 to 9; destination 10 is set separately below.
            for (n = 1; n < 10; n++)
            {
               new_sqlEngine.executeSql("alter system reset log_archive_dest_" + n
                     + " scope=spfile" + " sid=" + XMLHelper.getQuotedValue("*"));
            }

            new_sqlEngine.executeSql("alter system set log_archive_dest_"
                  + 10 + "=USE_DB_RECOVERY_FILE_DEST scope=spfile" + " sid=" + XMLHelper.getQuotedValue("*"));

            new_sqlEngine.shutdown(0);
         }
      }
      catch (SQLFatalErrorException e)
      {
         done(dbinstance);
         done(new_dbinstance);
         throw e;
      }
      catch (Throwable e)
      {
         done(dbinstance);
         done(new_dbinstance);
         throw e;
      }

      done(dbinstance);
      done(new_dbinstance);
   }

   /**
    * Prepares the existing database. It stops the broker if it was started and calls
    * prepareStandby. It defers every active standby archive destination numbered up to 10 in the
    * spfile and hands their ids to rac. For a database that is not a physical standby but has more
    * than one redo thread, every thread other than 1 must be closed. Each such thread is disabled,
    * its groups are dropped, its member files are deleted from disk, and the database is then
    * restarted.
    */
   public static void callAdapterForStandbyDB(RAC rac)
      throws StorageCreationException
   {

      DBInstance _dbinstance = rac.getExistingDBInstance();

      StepSQLInterface sql_engine = null;
      try
      {
         sql_engine = _dbinstance.getSQLEngine();

         if(_dbinstance.getBrokerStart().equalsIgnoreCase("TRUE"))
         {
            Trace.out("**** alter system set dg_broker_start=false");
            sql_engine.executeSql("alter system set dg_broker_start=false");
         }

         _dbinstance.prepareStandby();


         // Destinations that target a standby and are neither deferred nor alternate are deferred
         // for all sids; for example, dest 2 gives log_archive_dest_state_2=DEFER.
         String[][] archiveDests =
               sql_engine.getResultFromQuery("select dest_id from v$archive_dest where target = "
                     + "'STANDBY' and status != 'DEFERRED' and status != 'ALTERNATE' and dest_id <=10");

         for (int i = 0; archiveDests != null && i < archiveDests.length; i++)
         {
            Trace.out("**** alter system set log_archive_dest_state_" + archiveDests[i][0] +
                  "=DEFER " + " scope=spfile" + " sid=" + XMLHelper.getQuotedValue("*"));
            sql_engine.executeSql("alter system set log_archive_dest_state_" + archiveDests[i][0] +
                  "=DEFER " + " scope=spfile" + " sid=" + XMLHelper.getQuotedValue("*"));
         }
         rac.setLogArchiveDestsStandby(archiveDests);
         
         if( _dbinstance.isPhysicalStandby() ) return;
         
         String[][] threadInfo = _dbinstance.getThreadInfo();
         Trace.out("Thread Info Array Length...."+threadInfo.length);

         // A single thread needs no cleanup, so the method returns after the destinations are
         // deferred.
         if (threadInfo.length <= 1 ) return;

         Trace.out("**** More than one thread; possibly former standby");
         Trace.out("**** shutdown immediate");
         
         sql_engine.shutdown(0);
         
         Trace.out("**** startup");
         sql_engine.startup();
         
         RMANEngine rman_engine = _dbinstance.getRMANEngine();
         // The archivelog deletion policy is set to NONE before threads and logs are removed.
         rman_engine.executeRman("CONFIGURE ARCHIVELOG DELETION POLICY TO NONE");
         rman_engine.done();
         
         // Groups and members are taken from both online and standby logs, ordered by thread and
         // then group. Each thread's rows are matched below by comparing thread numbers as
         // strings.
         String[][] logGroups =
           sql_engine.getResultFromQuery("select distinct group#, thread# "+ 
                                         "from v$log union select distinct group#, thread# "+
                                         "from v$standby_log order by thread#, group#", 2);
         
         String[][] logs = sql_engine.getResultFromQuery("select lf.member, l.group#, l.thread#, "+
                                                        "l.bytes, lf.type from v$log l, v$logfile "+
                                                        "lf where l.group# = lf.group# UNION "+
                                                        "select lf.member, l.group#, l.thread#, "+
                                                        "l.bytes, lf.type from v$standby_log l, "+
                                                        "v$logfile lf where l.group# = lf.group# "+
                                                        "order by 3, 2", 5);
         
         Trace.out("**** Got Redolog groups, logfiles : "+logGroups.length+"  []  "+logs.length);
         
         for(int thid = 0; thid < threadInfo.length; thid++)
         {
            Trace.out("**** processing thread :"+threadInfo[thid][0]);
            
            if ( Integer.parseInt(threadInfo[thid][0]) == 1 ) continue;
         
            // An open thread other than thread 1 stops the whole step with an error before
            // anything is dropped for it.
            if ( ! threadInfo[thid][1].equals("CLOSED") )
            {
               throw new StorageCreationException("Thread "+threadInfo[thid][0]+
                                                  " is open. All threads beyond thread 1 should be closed.");
            }
         
            Trace.out("**** disabling thread :"+threadInfo[thid][0]);
            InstanceManagement.disableThread
              (_dbinstance, sql_engine, threadInfo[thid][0]);
              
            
            // Only in archivelog mode is the current log archived after the thread is disabled and
            // before its groups are dropped.
            if( _dbinstance.getLogMode().equalsIgnoreCase("ARCHIVELOG") )
            {
               Trace.out("**** alter system archive log current");
               sql_engine.executeSql("alter system archive log current");
            }

            for (int g = 0; g < logGroups.length; g++)
            {
               String groupNum = logGroups[g][0];
               String threadNum = logGroups[g][1];
               
               
               if( ! threadInfo[thid][0].equals(threadNum) ) continue;
               
               Trace.out("**** Dropping redologs for Group:"+groupNum+" Thread:"+threadNum);
               
               dropOnLineLogGroup(_dbinstance, sql_engine, Integer.parseInt(groupNum));
               
               Trace.out("**** Dropped logfile group : "+groupNum);

            }
            
            for (int l = 0; l < logs.length; l++)
            {
               String member = logs[l][0];
               String groupNumber = logs[l][1];
               String threadNumber = logs[l][2];
               String bytes = logs[l][3];
               String type = logs[l][4];
               
               if ( !threadNumber.equals(threadInfo[thid][0]) ) continue;
               
               Trace.out("**** Member, Groupnum, Threadnum : "+member+" [] "+groupNumber+" [] "+threadNumber);

               File file = new File(member);
               // Members are removed with java.io.File, so a path not found on the local file
               // system is skipped without error.
               if ( file.exists() )
               {
                  file.delete();
                  Trace.out("**** Logfile member "+member+" deleted from the OS Location");
               }
               
            }
           }
          
         sql_engine.shutdown(0);
         sql_engine.startup();
         
      }
      
      catch (SQLFatalErrorException se)
      {
        Trace.out(se);
        throw new StorageCreationException(se);
      }
      
      catch (InterruptedException ie)
      {
        Trace.out(ie);
        throw new StorageCreationException(ie);
      }
      
      catch (Exception e)
      {
         Trace.out(e);
         throw new StorageCreationException(e);
      }
      
      finally
      {
        done(_dbinstance);
      }
   }

   /**
    * Clears an unarchived log group. While the error contains ORA-01624, it forces a log switch
    * and global checkpoint and retries; any other error is rethrown.
    */
   private static void clearUnarchivedLog(StepSQLInterface new_sql_engine, int group)
                   throws SQLFatalErrorException, InterruptedException
   {
     while(true)
     {
       try
       {
         new_sql_engine.executeSql("alter database clear unarchived logfile group "+group);
         Trace.out("Clear unarchive logfile group : "+group);
         return;
       }
       catch ( SQLFatalErrorException e )
       {
         Trace.out("got exception, while trying to drop current log="+e.getMessage());
         if(e.getMessage().indexOf("ORA-01624") != -1)
         {
            new_sql_engine.executeSql("alter system switch logfile");
            new_sql_engine.executeSql("alter system checkpoint global");
         }
         else
         {
           throw e;
         }
      }
     }
     
   }
   
  /**
   * Runs rdbms/admin/catclust.sql from the home on the new instance, except for a physical
   * standby. A failure is only traced along with the script path, so the conversion continues. No
   * startup is issued here, so the caller must have the new instance running.
   */
  public static void createClusterViews(RAC rac) throws StorageCreationException
  {
    Trace.out("Creating cluster views...");
    DBInstance new_dbinstance = null;
    try
    {     
      new_dbinstance = rac.getNewDBInstance();
      // This return inside the try still runs the finally block, so the instance is released.
      if(new_dbinstance.isPhysicalStandby()) return;
      
      StepSQLInterface new_sql_engine = new_dbinstance.getSQLEngine();
       
      String home = rac.getOraHome().getOracleHome().getHome();
      
      new_sql_engine.executeScript(home+CommonAttributes.FILE_SEPARATOR+"rdbms"+CommonAttributes.FILE_SEPARATOR+"admin"+CommonAttributes.FILE_SEPARATOR+"catclust.sql");
      Trace.out("Cluster views created suceessfully.");
    }     
    catch (Exception e)
    {
      Trace.out("Failed to create cluster views. Got following exception...");
      Trace.out(e);
      Trace.out("You can manually run the script located at: "+rac.getOraHome().getOracleHome().getHome()+CommonAttributes.FILE_SEPARATOR+"rdbms"+CommonAttributes.FILE_SEPARATOR+"admin"+CommonAttributes.FILE_SEPARATOR+"catclust.sql");
    }
    finally
    {
       done(new_dbinstance);
    }       
     return;
  }
   
  
}
