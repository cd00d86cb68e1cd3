/*
 * Static steps that turn an existing single-instance database into a multi-instance one and undo
 * its registrations; they share no state of their own, and each step reads instances, nodes, homes
 * and file locations from the RAC object it is given. SQL steps run through an instance's SQL
 * engine: they write per-SID spfile settings, enable redo threads, disable threads and open
 * pluggable databases. File steps write a pfile for the first instance at the home's standard
 * location, then copy it to every other node, either remotely or locally on a shared home;
 * updatePFile later edits entries in such a pfile through a temporary file. On Windows the SIDs
 * are registered as service entries. Password handling is split: createTempPwdFile copies the
 * source password file into the home's dbs directory, and createPasswordFiles deletes that copy
 * before moving or creating the final password file.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.cluster.wallet.CLSWAccessDeniedException;
import oracle.cluster.wallet.CLSWException;
import oracle.cluster.wallet.CLSWNotExistException;
import oracle.cluster.winsecurity.WindowsSecurityException;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterWindows;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.rconfig.util.RConfigResource;
import oracle.sysman.assistants.rconfig.util.XMLHelper;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.FileCopy;
import oracle.sysman.assistants.util.InstallUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Holds only static helpers; every piece of configuration comes from the RAC argument, so the
 * order of calls is set by the caller.
 */
public class InstanceManagement
{

  /**
   * @param rac
   * @throws InstanceCreationException
   */
  static void createDBInstances(RAC rac) throws InstanceCreationException
  {
    // Mounts the new instance, writes the cluster settings to the spfile and shuts down again;
    // because every change uses scope=spfile, none of them takes effect until the next startup.
    DBInstance new_dbinstance = null;
    try
    {
      new_dbinstance = rac.getNewDBInstance();
      StepSQLInterface new_sql_engine = new_dbinstance.getSQLEngine();
      
      Trace.out("**** startup mount");
      // Mounting is enough because the statements below only rewrite the spfile and never need an
      // open database.
      new_sql_engine.startup("mount");

      Trace.out("**** alter system set cluster_database=true scope=spfile");
      new_sql_engine.executeSql("alter system set cluster_database=true scope=spfile");

     
      String [] instances = rac.getInstanceNames();
      
      Trace.out("**** Number of instances to be created="+instances.length);
      // For database centric configurations, set instance_number and thread
      // for each instance.
      if (rac.isDBCentric() && rac.getDataBaseType() != ConfigContext.CONFIG_TYPE_RACONE)
      {
        // Numbers start at 1 in array order: for instances {orcl1, orcl2, orcl3}, orcl2 gets
        // instance_number=2 and thread=2. Each value is scoped to one SID so that each instance
        // reads its own number. The loop is skipped for RAC One databases and for configurations
        // that are not database-centric.
        for(int i=0; i< instances.length; i++)
        {
          Trace.out("**** setting instance_number="+(i+1)+" for instance="+ instances[i]);
          new_sql_engine.executeSql("alter system set instance_number="+(i+1)+" scope=spfile"+ " sid=" +
            XMLHelper.getQuotedValue(instances[i]));
          Trace.out("**** setting thread="+(i+1)+" for instance="+ instances[i]);
          new_sql_engine.executeSql("alter system set thread="+(i+1)+" scope=spfile"+ " sid=" +
            XMLHelper.getQuotedValue(instances[i]));
        }
      }
      
      Trace.out("**** alter system reset instance_name "+ " scope=spfile sid=" +
        XMLHelper.getQuotedValue("*") );
      // Removes the instance_name and instance_number entries that apply to every SID ('*'), which
      // leaves only the per-SID numbers written above.
      new_sql_engine.executeSql("alter system reset instance_name "+ " scope=spfile sid=" +
        XMLHelper.getQuotedValue("*"));
      
      Trace.out("**** alter system reset instance_number "+ " scope=spfile sid=" +
        XMLHelper.getQuotedValue("*") );
      new_sql_engine.executeSql("alter system reset instance_number "+ " scope=spfile sid=" +
        XMLHelper.getQuotedValue("*"));
      
      Trace.out("**** shutdown immediate");
      new_sql_engine.shutdown(0);
    } 
    catch (Exception e)
    {
      Trace.out(e);
      // Any failure, from the SQL engine or elsewhere, reaches the caller as an
      // InstanceCreationException; the finally block then releases the instance.
      throw new InstanceCreationException(e);
    }
    finally
    {
      new_dbinstance.done();
    }
  }
  
  
  /**
   * @param rac
   * @throws InstanceCreationException
   */
  public static void openPDB(RAC rac) throws InstanceCreationException
  {

    try 
    {  
      Trace.out("opening all PDB instances");
      // No startup is issued here, so the database behind the new instance must already be open; a
      // single statement opens every PDB on every instance.
      DBInstance new_dbinstance = rac.getNewDBInstance();
      StepSQLInterface new_sql_engine = new_dbinstance.getSQLEngine();
      Trace.out("opening all PDB instances alter pluggable database all open instances=all");
      new_sql_engine.executeSql("alter pluggable database all open instances=all");
    } 
    catch (Exception e)
    {
      Trace.out("Error opening PDB instances : ");
      Trace.out(e);
      throw new InstanceCreationException(e);
    }
  }
  
  /**
   * @param rac
   * @throws InstanceCreationException
   */
  static void enableInstances(RAC rac) throws InstanceCreationException
  {
     DBInstance new_dbinstance = null;
    
      try
      {
        Trace.out("Enabling instances");
        
        // Starts the instance, enables the extra redo threads and shuts it down. Thread 1 is never
        // enabled here, so the count only decides how many threads above 1 are added.
        new_dbinstance = rac.getNewDBInstance();
        StepSQLInterface new_sql_engine = new_dbinstance.getSQLEngine();
        
        new_sql_engine.startup();  

        String [] instances = rac.getInstanceNames();
        
        Trace.out("instances.length"+instances.length); 
        // Derives the thread count: by default one per named instance; service-centric databases
        // use the collective cardinality instead, for example 4 even when only 2 names exist. The
        // RAC One check comes second and therefore wins: it caps the count at 2.
        int instanceLength = instances.length;
        
        // service centric databases use the collective cardinality
        if (rac.isServiceCentric())
           instanceLength = rac.getCollectiveCardinality();
        
        if( rac.getDataBaseType() == ConfigContext.CONFIG_TYPE_RACONE)
           instanceLength = instances.length >= 2 ? 2 : 1;
        
        Trace.out("instanceLength"+instanceLength);
        
        // Enables threads 2 through instanceLength. With 3 instances it runs "enable public thread
        // 2" and "thread 3"; with a count of 1 the loop body never runs.
        for(int i=2; i<=instanceLength; i++)
        {
          Trace.out("Enabling thread : alter database enable public thread "+i);
          new_sql_engine.executeSql("alter database enable public thread "+i); 
        }   
        
        new_sql_engine.shutdown(0);
      }
      catch (Exception e)
      {
        Trace.out("Error Enabling thread : ");
        Trace.out(e);
        throw new InstanceCreationException(e);
      }
      finally
      {
        new_dbinstance.done();
      }
  
  }
  
  /**
   * @param oraclehome
   * @param sid
   * @param spfileLocation
   * @return
   * @throws IOException
   */
  static String createInitFile(String oraclehome, String sid,String spfileLocation) throws IOException
  {
    // Writes one line, "spfile=<spfileLocation>", with no trailing newline, to init<sid>.ora in
    // the home's database directory. Any existing file is overwritten, and the path written is
    // returned.
    String initFileLoc = getStdLocationForPFiles(oraclehome, sid);

    FileOutputStream fout = new FileOutputStream(initFileLoc);
    String writeLine="spfile="+spfileLocation;
    fout.write(writeLine.getBytes());
    fout.close();
    return initFileLoc;  
  }

  /**
   * Get the standard location for pfile to be stored.
   * @param oraclehome
   * @return
   */
  public static String getStdLocationForPFiles(String oraclehome, String sid)
  {
    // Always asks for the pfile form (bSPFile false), so the directory is always the home's
    // database config location.
    return getStdLocationForStartupFiles(oraclehome, sid, false, true, null);
  }
  
  /**
   * Returns <dir>/spfile<sid>.ora or <dir>/init<sid>.ora. The caller's data area is used as dir
   * only for an spfile when no data transfer is required and the area is non-null; in every other
   * case dir comes from getDatabaseDir. Example: sid orcl1 with bSPFile false gives
   * <dbdir>/initorcl1.ora.
   */
  public static String getStdLocationForStartupFiles(String oraclehome, String sid, boolean bSPFile, boolean dataTransferRequired, String currentDataArea)
  {
    String initDir = null;
    if(bSPFile && !dataTransferRequired && (currentDataArea != null))
    {
      initDir = currentDataArea;
    }
    else
    {
      initDir = getDatabaseDir(oraclehome);
    }
    
    String initFileLoc = null;
    if(bSPFile)
    {
      initFileLoc = initDir + File.separator + "spfile" +  sid + ".ora";
    }
    else
    {
      initFileLoc = initDir + File.separator + "init" + sid + ".ora";
    }

    return initFileLoc;
  }

  /**
   * @param oraclehome
   * @return
   */
  public static String getDatabaseDir(String oraclehome)
  {
    // The directory is whatever InstallUtils reports as the database config location for this
    // home.
    return InstallUtils.getDatabaseConfigLocation(oraclehome);
  }


  /**
   * @param rac
   * @throws FileNotFoundException
   * @throws IOException
   * @throws ClusterException
   */
  public static void createInitFiles(RAC rac) throws FileNotFoundException, IOException, ClusterException
  {
    String[] instances = rac.getInstanceNames();
    Trace.out("Create Init files for "+ instances.length+" instances");

    // The pfile for instances[0] is treated as the local node's file. This relies on instances[0]
    // belonging to nodes.get(0), because the loop below starts copying at node index 1.
    String racOrahome = rac.getOraHome().getHome();

    // Assumes the instance for the first node is first in the instances array

    String initFileLoc = createInitFile(racOrahome, instances[0],rac.getSPFileLocation()); //this creates a pfile pointing to the spfile location
    //select the remaining instance names if any
    ArrayList nodes= rac.getNodes();
    OsUtils osUtls = OsUtilsBase.getOsUtils();
    OsUtilsOPS osUtilsOPS=OsUtilsBaseOPS.getOsUtilsOPS();
    // Copies the single pfile to each remaining node, renamed for that node's instance. For
    // example, initorcl1.ora becomes initorcl2.ora for node 2. Without a shared home the copy goes
    // to the remote node; with a shared home it is a local copy within the same directory.
    for(int i=1; i< nodes.size(); i++)
    {
      Node node=(Node)nodes.get(i);
      String destInitFileLoc = getStdLocationForPFiles(racOrahome, node.getInstance());

      if(!rac.isSharedHome())
      {
        //Not shared home
        // copy pfile to this destination node.
        osUtilsOPS.copyFileToNode(node.getNonQualifiedName(), initFileLoc, destInitFileLoc);

      }
      else
      {
        //shared home
        // copy pfile to this destination node.
        osUtls.copyFile(initFileLoc, destInitFileLoc);
      }
    }
  }
  
  /**
   * Creates the pfile.
   * @param rac
   * @throws FileNotFoundException
   * @throws IOException
   * @throws ClusterException
   * @throws SQLFatalErrorException 
   * @throws InterruptedException 
   */
  
  public static void createPFiles(RAC rac) throws FileNotFoundException, IOException, ClusterException, SQLFatalErrorException, InterruptedException
  {
    String[] instances = rac.getInstanceNames();
    Trace.out("Create pfiles for "+ instances.length+" instances");

    String racOrahome = rac.getOraHome().getHome();

    // Assumes the instance for the first node is first in the instances array

    String initFileLoc = getStdLocationForPFiles(racOrahome, instances[0]);
    DBInstance  instance = rac.getExistingDBInstance();
    String qStr = "create pfile='"+initFileLoc +"' from spfile";
    instance.getSQLEngine().executeSql(qStr);
    Trace.out("PFile created at location "+initFileLoc);
   
    //select the remaining instance names if any
    ArrayList nodes= rac.getNodes();
    OsUtils osUtls = OsUtilsBase.getOsUtils();
    OsUtilsOPS osUtilsOPS=OsUtilsBaseOPS.getOsUtilsOPS();
    // Distributes the generated pfile exactly as createInitFiles does: node 0 keeps the original,
    // and every other node gets a copy named for its own instance.
    for(int i=1; i< nodes.size(); i++)
    {
      Node node=(Node)nodes.get(i);
      String destInitFileLoc = getStdLocationForPFiles(racOrahome, node.getInstance());

      if(!rac.isSharedHome())
      {
        //Not shared home
        // copy pfile to this destination node.
        osUtilsOPS.copyFileToNode(node.getNonQualifiedName(), initFileLoc, destInitFileLoc);

      }
      else
      {
        //shared home
        // copy pfile to this destination node.
        osUtls.copyFile(initFileLoc, destInitFileLoc);
      }
    }
  }

  public static void addSidsToRegistry(RAC rac) throws InstanceCreationException
  {
    try
    {
      // Outside Windows nothing is registered; the method only writes a trace line and returns.
      if (!OsUtilsBase.isWindows())
      {
        Trace.out("Skipping oratab update");
      }
      else
      {
        String windowsSvcUser    = null;
        String windowsSvcPassword= null;
        String oracleHome        = rac.getOraHome().getHome();
        OsUtils osUtils = OsUtilsBase.getOsUtils();
        // A secured home runs its services under a named user, so the user name and that user's
        // password are both fetched before any entry is created. A failure to get the password is
        // reported with a dedicated message.
        boolean isSecuredHome = osUtils.isServiceUserPasswordRequired(oracleHome);
        try
        {
          if (isSecuredHome) {
             windowsSvcUser = ((OsUtilsWindows)osUtils).getServiceUserName(oracleHome); 
             windowsSvcPassword = rac.getPassword(windowsSvcUser);
          } 
        }                  
        catch(InvalidConfigurationException e2)
        {
          Trace.out(e2.getMessage());
          throw new InstanceCreationException(RConfigResource.getString("WINDOWS_PASSWORD_RETRIEVE_FAILURE"), e2);
        }
        
        // For a secured, service-centric database, only the service password is stored in a
        // wallet. The method then returns without creating any per-node entries or registry SIDs.
        if(isSecuredHome && rac.isServiceCentric())
        {
          Trace.out("Save credentials in secure wallet for Service centric database");
          try
          {
            CommonUtils.createWalletAndSaveWindowsServicePassword(oracleHome, windowsSvcPassword);
          }
          catch(WindowsSecurityException e1) {
            Trace.out(e1.getMessage());
            throw new InstanceCreationException(RConfigResource.getString("WINDOWS_WALLET_FAILURE"), e1);
          }
          catch(CLSWNotExistException e1) {
            Trace.out(e1.getMessage());
            throw new InstanceCreationException(RConfigResource.getString("WINDOWS_WALLET_FAILURE"), e1);
          }
          catch(CLSWAccessDeniedException e1) {
            Trace.out(e1.getMessage());
            throw new InstanceCreationException(RConfigResource.getString("WINDOWS_WALLET_FAILURE"), e1);
          }
          catch(CLSWException e1) {
            Trace.out(e1.getMessage());
            throw new InstanceCreationException(RConfigResource.getString("WINDOWS_WALLET_FAILURE"), e1);
          }
          Trace.out("Skipping service creation. Database Type: "+ rac.getDataBaseType());
          return;
        }
        
        InstanceEntryManipulatorOPS instanceEntryObjOPS
        = InstanceEntryManagerOPS.getInstanceEntryManipulator(rac.getOraHome().getOracleHome().getHome(),
          rac.isSharedHome());

        // Now add sids to registry,
        ArrayList nodes = rac.getNodes();

        // Processes every node, including the first one. nodes.get(0) is passed as the local node,
        // and the DB unique name always comes from the new instance.
        for (int i = 0; i < nodes.size(); i++)
        {
          Node node = (Node) nodes.get(i);
          Trace.out("adding sid=" + node.getInstance() + " to registry of node=" + node.getNonQualifiedName());

          try
          {
            // RAC One registers two SIDs on every node, <prefix>_1 and <prefix>_2; with prefix
            // orcl these are orcl_1 and orcl_2. If the first one fails, only a warning is written,
            // so the second is still attempted. A failure of the second is caught by the outer
            // handler.
            if (rac.getDataBaseType() == ConfigContext.CONFIG_TYPE_RACONE)
            {
              // Two sids are derived from the SID prefix: <prefix>_1 and <prefix>_2
              String sidPrefix = rac.getSIDPrefix();
              
	      try
	      {
 	        //Add first sid
                addEntry(instanceEntryObjOPS, sidPrefix + "_1", node.getNonQualifiedName(),
                 ((Node)nodes.get(0)).getNonQualifiedName(), rac.getNewDBInstance().getDBUniqueName(),
                  windowsSvcUser, windowsSvcPassword);
              }
              catch (InstanceAccessException ae)
              {
                Trace.out("Warning: " + ae.getMessage());     	
              }

              //Add second sid
              addEntry(instanceEntryObjOPS, sidPrefix + "_2", node.getNonQualifiedName(),
                ((Node)nodes.get(0)).getNonQualifiedName(), rac.getNewDBInstance().getDBUniqueName(),
                  windowsSvcUser, windowsSvcPassword);
            
            }
            else
            {
              addEntry(instanceEntryObjOPS, node.getInstance(), node.getNonQualifiedName(),
              ((Node)nodes.get(0)).getNonQualifiedName(), rac.getNewDBInstance().getDBUniqueName(), 
              windowsSvcUser, windowsSvcPassword);
            }
          }
          catch (InstanceAccessException ae)
          {
            Trace.out("Warning: " + ae.getMessage());
          }
          // Runs after addEntry on each node, even when addEntry failed with an
          // InstanceAccessException. In the RAC One case it registers the node's instance name,
          // not the prefixed SIDs.
          instanceEntryObjOPS.addSidToRegistry(node.getNonQualifiedName(), node.getInstance());
        }
      }
    }
    catch (Exception e)
    {
      // Every other exception, including a ClusterException from the registry calls, ends
      // processing of the remaining nodes and is rethrown wrapped.
      throw new InstanceCreationException(e);
    }
  }
  
  /**
   * With a null node, the service dependencies are removed through the overload that takes no node
   * argument; otherwise the named node is targeted. A ClusterException is passed on with only its
   * message, as an InstanceAccessException.
   */
  public static void removeServiceDep(String serviceName, String[] serviceDepList, String node)  throws InstanceAccessException
  {
    try
    {
      ClusterWindows cw = new ClusterWindows(4);
      if(node == null)
      {
        cw.removeServiceDepOnNode(serviceName, serviceDepList);
      }
      else
      {
        cw.removeServiceDepOnNode(serviceName, serviceDepList, node);
      }
       
    }
    catch(ClusterException ce)
    {
      Trace.out(ce);
      throw new InstanceAccessException(ce.getMessage());
    }
  }
  
  public static void createPasswordFiles(RAC rac, Storage storage) throws PasswordCreationException
  {
    String sourcePwdFile = null;
    rac.getExistingDBInstance();
    String racOrahome = rac.getOraHome().getOracleHome().getHome();
    CommonAttributes comnAtr = new CommonAttributes(racOrahome, rac.getNewDBInstance());
    InstanceEntryManipulatorOPS instanceEntryObjOPS = InstanceEntryManagerOPS.getInstanceEntryManipulator(racOrahome,rac.isSharedHome());      
    try
    {
      // Finds the source password file. Without in-place conversion it is looked up through the
      // existing database's own home; with in-place conversion it is looked up through the new
      // home's OPS manipulator. Variables in the path are then expanded. If expansion throws,
      // sourcePwdFile stays null, and the failure is only traced.
      if ( !rac.inPlaceConv() )
      {
        InstanceEntryManipulator instanceEntryObj =  InstanceEntryManager.getInstanceEntryManipulator(rac.getExistingDBInstance().getOraHome().getHome());
        sourcePwdFile = comnAtr.replaceVariables(instanceEntryObj.getPasswordFile(rac.getExistingDBInstance().getName()));
      }
      else
      {
        sourcePwdFile = comnAtr.replaceVariables(instanceEntryObjOPS.getPasswordFile(rac.getExistingDBInstance().getName()));
      }
    }
    catch(VariableFormatException ve)
    {
      Trace.out(" exception replacing variables for source password file " + ve.getMessage());
    }
    catch(VariableNotFoundException ne)
    {
      Trace.out(" exception replacing variables for source password file " + ne.getMessage());
    }
    Trace.out("sourcePwdFileLocation="+sourcePwdFile);
    
    // Builds the final path from the configured directory. On Windows the name is PWD<name>.ora,
    // elsewhere orapw<name>. A location starting with "+" is an ASM path and always uses '/'.
    // Example: "+DATA" with database orcl on Linux gives "+DATA/orapworcl".
    String newLocation = rac.getPasswordFileLocation();
    String separator = File.separator;     
    // ASM locations use '/' as separator
    if (newLocation.startsWith("+"))
      separator="/";
      
    if(OsUtilsBase.isWindows())
    {
      newLocation=newLocation+separator+"PWD"+rac.getExistingDBInstance().getName()+".ora";
    }
    else
    {
      newLocation=newLocation+separator+"orapw"+rac.getExistingDBInstance().getName();  
    }
    Trace.out(" source pwd file location "+sourcePwdFile + " new location "+newLocation + "uniquename "+ rac.getExistingDBInstance().getDBUniqueName());
    
    // If the source exists, it is carried over in its detected format. Otherwise a new file is
    // created from the new instance's credentials.
    if (fileExists(sourcePwdFile))
    {
      
      OracleHome home = null;
      if ( !rac.inPlaceConv() )
        home = rac.getOraHome().getOracleHome();
      else
        home = rac.getExistingDBInstance().getOraHome().getOracleHome();
        
      Trace.out("Delete temporary password file");
      // Removes the copy that createTempPwdFile put in the home's dbs or database directory for
      // the first instance, before the real file is placed.
      File tempNewPwdFile = getOrapwdFile(home, separator,rac.getInstanceNames()[0]);
      if (tempNewPwdFile.exists()) {
        Trace.out("New location for temporary password file is : " + tempNewPwdFile);
        tempNewPwdFile.delete(); 
        Trace.out("Delete completed");
      }
        
      try
      {
	// An ASM target goes through the ASM upgrade, which also needs the DB unique name; any other
	// target is a plain file upgrade. An IOException from either path is only traced.
	String pwdFileFormat = CommonUtils.getPasswordFileFormat(home, sourcePwdFile);
        Trace.out("Format of password file is " + pwdFileFormat);
        //If the new location is in ASM move the password file to ASM
        if (newLocation.startsWith("+"))
           CommonUtils.upgradeDBPasswordFileToASM(home, sourcePwdFile, newLocation, pwdFileFormat,rac.getExistingDBInstance().getDBUniqueName());
        else
	   CommonUtils.upgradePasswordFile(home, sourcePwdFile, newLocation, pwdFileFormat);
      }
      catch(IOException ie)
      {
        Trace.out("could not upgrade/move password file "+ie.getMessage());
      }
      
    }
    else
    {
      // Creates a new password file at the target from the new instance's password. A missing
      // password or an I/O failure is only traced.
      OracleHome racOraHome = rac.getOraHome().getOracleHome();
      String password = null;
      try
      {
        password = rac.getNewDBInstance().getCredentials().getPassword();
        CommonUtils.createPasswordFile(racOraHome, newLocation, password,rac.getNewDBInstance().getDBUniqueName(),true);
      }
      catch(InvalidConfigurationException ve)
      {
        Trace.out("could not get password, password file creation wil be affected");
      }
      catch(IOException ie)
      {
        Trace.out("could not create password file  ");
      }
    }
    // The computed location is recorded on the RAC object on every path, including the paths where
    // the copy or creation failed.
    rac.setPasswordFileLocation(newLocation); 
  }
  
  /**
   * Adds an instance entry for a database. On Windows, or when node differs from localnode
   * ignoring case, the overload that takes the SID and node is used. Only for the local node on
   * other platforms is the short overload used. For example, node "n1" with localnode "N1" on
   * Linux takes the short form.
   */
  public static void addEntry(InstanceEntryManipulatorOPS instanceEntryObj, String sid,String node, 
    String localnode, String dbUniqueName, String svcUserName, String svcUserPassword) 
    throws InstanceAccessException
  {
    if (OsUtilsBase.isWindows() || !node.equalsIgnoreCase(localnode))
    {
      instanceEntryObj.addEntry(dbUniqueName, sid, node, false, svcUserName, svcUserPassword);
    }
    else
    {
      instanceEntryObj.addEntry(dbUniqueName, false, svcUserName, svcUserPassword);
    }
  }
  
  public static void deleteSidsFromRegistry(RAC rac) throws InstanceCreationException
  {
    InstanceEntryManipulatorOPS instanceEntryObjOPS = InstanceEntryManagerOPS.getInstanceEntryManipulator(rac.getOraHome().getOracleHome().getHome(),rac.isSharedHome());
    ArrayList nodes = rac.getNodes();
    
    // Visits every node but removes the same entry each time, keyed by the existing database's
    // unique name, and traces any failure. The per-node SID deletion that follows is not guarded,
    // so its exceptions stop the loop.
    for (int i = 0; i < nodes.size(); i++)
    {
      Node node =  (Node)nodes.get(i);
      Trace.out("deleting sid=" + node.getInstance() + " from registry of node=" +node.getNonQualifiedName());
       String uniqueName = rac.getExistingDBInstance().getDBUniqueName();
     
       Trace.out("deleting sid="+uniqueName);
      try
      {
        instanceEntryObjOPS.removeEntry(uniqueName);
      }
      catch(Exception e)
      {
        Trace.out("exception removing NT service " + e.getMessage()); 	
      }
      
      instanceEntryObjOPS.deleteSidFromRegistry(node.getNonQualifiedName(), node.getInstance()); 
    }
  }
  
  // Add an interface to delete DB entry not related to the instance
  public static void deleteSidsFromRegistry(RAC rac , String oracleHome) throws InstanceCreationException
  {
    // Uses the caller's home, not the RAC home, to find the entry manipulator, and works only with
    // the existing database's unique name rather than per-node SIDs.
    InstanceEntryManipulatorOPS instanceEntryObjOPS = InstanceEntryManagerOPS.getInstanceEntryManipulator(oracleHome,rac.isSharedHome());
   
    String uniqueName = rac.getExistingDBInstance().getDBUniqueName();
     
    Trace.out("deleting sid="+uniqueName);
    try
    {
      // A failure to remove the service or oratab entry is only traced, so the registry deletion
      // below is still attempted. That deletion's failures are wrapped and thrown.
      instanceEntryObjOPS.removeEntry(uniqueName);
    }
    catch(Exception e)
    {
      Trace.out("exception removing NT service if windows or oratab entry if linux " + e.getMessage()); 	
    }
    
    try
    {
      instanceEntryObjOPS.deleteSidFromRegistry(uniqueName);
    }
    catch(Exception e)
    {
      throw new InstanceCreationException(e);
    }
  }
  
  public static void deletePasswordFiles(RAC rac)
  {
  }
  
  private static void done(DBInstance dbinstance)
  {
    // Null-safe release of a database instance back to its pool.
    if(dbinstance != null)
      dbinstance.done();
  }

  /**
   * Release the dbInstance to resource pool.
   * @param instance
   */
  static void done (Instance instance)
  {
    // Same null-safe release, for any Instance.
    if (instance != null)
      instance.done();
  }
  
  /**
   * Retry disabling the thread up to 5 times; in archivelog mode the current
   * log of the thread is archived afterwards.
   * @param dbInstance
   * @param sql_engine
   * @param threadNum
   * @throws InterruptedException 
   * @throws SQLFatalErrorException 
   */
  public static void disableThread( DBInstance dbInstance, StepSQLInterface sql_engine, String threadNum) throws SQLFatalErrorException, InterruptedException
  {
  	// Makes up to 5 attempts, each preceded by a 16-second sleep, so up to about 80 seconds pass
  	// before giving up. The first success breaks out of the loop. A failed attempt only prints its
  	// stack trace, and the archivelog step below runs whether or not any attempt succeeded.
  	for(int c=0; c<5; c++)
  	{
  	  try
  	  {
  	  	Thread.sleep(16000);
        sql_engine.executeSql("alter database disable thread "+threadNum);
        Trace.out("Disabled Thread : "+ threadNum);
  	  	break;
  	  }catch(SQLFatalErrorException se)
  	  {
  	  	se.printStackTrace();
      }
  	  catch(InterruptedException ie)
  	  {
  	  	ie.printStackTrace();
      }
    }
     
    // In ARCHIVELOG mode (compared ignoring case), the disabled thread's current log is archived.
    // In any other mode nothing more is done.
    if (dbInstance.getLogMode().equalsIgnoreCase(
			"ARCHIVELOG")) {
      sql_engine.executeSql("alter system "
			+ "archive log thread " + threadNum + " current");
      Trace.out("Disabled Thread : "+ threadNum +" and made archivelog current");
    }   
  }
  
  /**
   * Updates the pfile.
   * @param rac
   * @param node
   * @param oracleHome
   * @param initParam
   * @param initParamValue
   * @param updateForSid
   * @throws IOException
   * @throws InstanceAccessException 
   */
  static void updatePFile(RAC rac,Node node,String oracleHome,String initParam, String initParamValue, String updateForSid) throws IOException, InstanceAccessException
  {
    // A null or empty value leaves the pfile untouched.
    if((initParamValue == null) || initParamValue.length() == 0)
    {
      return;
    }

    ArrayList nodes= rac.getNodes();
    // A node is remote when its instance name differs, ignoring case, from the first node's
    // instance.
    boolean isRemoteNode = !(node.getInstance().equalsIgnoreCase(((Node)nodes.get(0)).getInstance()));
    
    String initFileLoc = getStdLocationForPFiles(oracleHome, node.getInstance());

    // With no SID given, the entry applies to all instances, as "*.<param>".
    if(updateForSid == null)
    {
      updateForSid = "*";
    }
    
    Trace.out("Updating the entry in pfile, Location: " +initFileLoc);
    Trace.out("OracleHome:" + oracleHome);
    Trace.out("InitParam:" + initParam);
    Trace.out("InitParamValue:" + initParamValue);
    Trace.out("UpdateForSid:" + updateForSid);

    // Without a shared home, a remote node's pfile is first fetched to the same path locally, so
    // the edit below works on a local file; it is pushed back afterwards.
    if(isRemoteNode && !rac.isSharedHome())
    {
      OsUtilsBaseOPS.getOsUtilsOPS().copyFileFromNode(node.getNonQualifiedName(), initFileLoc, initFileLoc);
    }
    File initFile = getInitFile(initFileLoc);
    File tempFile = getTempInitFile(initFileLoc);
    FileOutputStream outputStream = new FileOutputStream(tempFile);
    PrintWriter writer = new PrintWriter(outputStream);
    BufferedReader reader = new BufferedReader(new FileReader(getInitFile(initFileLoc)));

    // Builds the replacement line as sid.param= plus the value quoted by XMLHelper.getQuotedValue.
    // For example, sid "*" with param "cluster_database" and value "true" gives
    // "*.cluster_database=" followed by the quoted "true".
    String newInitParamEntry = updateForSid+"."+ initParam +"=" + XMLHelper.getQuotedValue(initParamValue);
    boolean bEntryAdded = false;
    String initParamEntry;
    while((initParamEntry = reader.readLine()) != null)
    {
      //# comment
      if(initParamEntry.startsWith("#") || (initParamEntry.indexOf(initParam) == -1))
      {
        writer.println(initParamEntry);
      }
      else
      {
        //Should be of the format SID.<initParam> =
        StringTokenizer st = new StringTokenizer(initParamEntry, ".");
        // The SID is the text before the first '.'; the parameter is the text up to the next '.'
        // or '='. Both must equal the targets exactly, including case. For example,
        // "orcl1.db_name='x'" is replaced for sid orcl1 and param db_name, but not for sid ORCL1.
        String currSID = st.nextToken().trim();
        String currInitParam = st.nextToken(".=").trim();
        if(currSID.compareTo(updateForSid) == 0 && currInitParam.compareTo(initParam) == 0)
        {
          writer.println(newInitParamEntry);
          bEntryAdded = true;
        }
        else
        {
          writer.println(initParamEntry);
        }
      }
    }
    
    // If no line matched, the entry is appended at the end. Every matching line is replaced, so
    // duplicates all get the new value.
    if(!bEntryAdded)
    {
      writer.println(newInitParamEntry);
    }
    
    reader.close();
    writer.flush();
    writer.close();


    try
    {
      // Copies the rewritten temporary file over the pfile. A copy failure is reported with both
      // paths through the FILE_COPY_ERR message, and the temporary file is deleted in either case.
      FileCopy.copy(tempFile, initFile);
    }
    catch(IOException e)
    {
      String [] values = new String [2];
      values[0] = tempFile.getAbsolutePath();
      values[1] = initFileLoc;
      ResourceBundle msgRbundle = UtilResource.getUtilResource().getMessageResource();          
      throw new InstanceAccessException(MessageFormat.format(msgRbundle.getString("FILE_COPY_ERR"), (Object[])values));
    }
    finally
    {
      tempFile.delete();
    }

    // For a remote node without a shared home, the edited file is pushed back to the node, and the
    // local working copy is then deleted.
    if(isRemoteNode && !rac.isSharedHome())
    {
      OsUtilsBaseOPS.getOsUtilsOPS().copyFileToNode(node.getNonQualifiedName(), initFileLoc, initFileLoc);
      OsUtilsBase.getOsUtils().deleteFile(initFileLoc);
    }
    
    Trace.out("Entry in pfile updated");
  }
  
  /**
   * Updates the pfile.
   * @param rac
   * @param node
   * @param oracleHome
   * @param initParam
   * @param initParamValue
   * @throws IOException
   * @throws InstanceAccessException 
   */
  static void updatePFile(RAC rac,Node node,String oracleHome,String initParam, String initParamValue) throws IOException, InstanceAccessException
  {
    // Convenience form that always targets the "*" entry.
    updatePFile(rac, node, oracleHome, initParam, initParamValue, null);
  }

  /**
   * @param initFileLoc
   * @return
   * @throws InstanceAccessException
   */
  static File getInitFile(String initFileLoc) throws InstanceAccessException
  {
    File initFile = null;
    try
    {
      initFile = new File(initFileLoc);
      Trace.out("Init file: "+initFileLoc);
      // Only checks that the parent directory is writable; the file itself need not exist yet. Any
      // exception, including one from a path with no parent, becomes an InstanceAccessException
      // carrying only the message.
      if(!initFile.getParentFile().canWrite())
      {
        throw new IOException("Do not have write access to '" + initFile.getParent() +"'");
      }

    }
    catch(Exception e)
    {
      throw new InstanceAccessException(e.getMessage());
    }

    return (initFile);
  }

  /**
   * Get a reference to the temporary init file.
   * @param initFileLoc
   * @return File
   * @throws InstanceAccessException
   */
  static File getTempInitFile(String initFileLoc) throws InstanceAccessException
  {
    File tempFile = null;
    try
    {
      // The temporary file is the pfile path plus ".tmp" and is created when missing. An existing
      // one is reused, and updatePFile's FileOutputStream truncates it before writing.
      String tempFileName = initFileLoc + ".tmp";
      tempFile  = new File(tempFileName);
      Trace.out("Temp inittab: "+tempFileName);

      if (!tempFile.exists())
      {
        tempFile.createNewFile();
      }

      if(!tempFile.getParentFile().canWrite())
      {
        throw new IOException("Do not have write access to '" + tempFile.getParent() + "'");
      }
    }
    catch(Exception e)
    {
      throw new InstanceAccessException(e.getMessage());
    }

    return (tempFile);
  }
  
  /**
   * @param list
   * @return
   */
  public static String convertListToString(List list)
  {
    // Joins elements with ", ", for example [a, b, c] gives "a, b, c". A null or empty list gives
    // "".
    if((list == null) || (list.isEmpty()))
    {
      return "";
    }
    
    Iterator itr = list.iterator();
    StringBuffer buf = new StringBuffer();
    while(itr.hasNext())
    {
      buf.append(itr.next());
     
      if(itr.hasNext())
      {
        buf.append(", ");
      }
    }
    
    return buf.toString();
  }
  /**
   * @param strArray
   * @return Comma separated strings
   */
  public static String convertStringArrayToString(String[] strArray)
  {
    // Same joining for an array: {x} gives "x", and an empty array gives "".
    if (strArray.length == 0)
    {
      return "";
    }
    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < strArray.length; i++)
    {
      buf.append(strArray[i]);
      if (i != strArray.length - 1)
        buf.append(", ");
    }
    return buf.toString();
  }
  
  private static boolean fileExists(String file)
  {
      ASMUtils asmUtils = ASMUtils.getASMUtils();
      boolean sourcePwdFileExists = false;
      // Paths beginning with "+" are checked in the ASM disk group; if that check throws, the file
      // is treated as present. Other paths use File.exists.
      if (file.startsWith("+"))
      {
        try
        {
          sourcePwdFileExists = asmUtils.isDirOrFileExistInDiskGroup(file);
        }
        catch (Exception e)
        {
             
          Trace.out("Exception in getting file status from ASM"+e.getMessage());sourcePwdFileExists = true;
        } 
      }
      else
      {
        sourcePwdFileExists = new File (file).exists();
      }
      return  sourcePwdFileExists;  
  }
  
  /**
   * Copies the source password file, found the same way as in createPasswordFiles, into the home's
   * standard password file for the first instance. The copy is made only if the source exists and
   * the target does not. Failures are only traced, and createPasswordFiles later deletes this
   * copy.
   */
  public static void createTempPwdFile(RAC rac, Storage storage) throws PasswordCreationException
  {
    String sourcePwdFile = null;
    String racOrahome = rac.getOraHome().getOracleHome().getHome();
    CommonAttributes comnAtr = new CommonAttributes(racOrahome, rac.getNewDBInstance());
    InstanceEntryManipulatorOPS instanceEntryObjOPS = InstanceEntryManagerOPS.getInstanceEntryManipulator(racOrahome,rac.isSharedHome());      
    try
    {
      if ( !rac.inPlaceConv() )
      {
        InstanceEntryManipulator instanceEntryObj =  InstanceEntryManager.getInstanceEntryManipulator(rac.getExistingDBInstance().getOraHome().getHome());
        sourcePwdFile = comnAtr.replaceVariables(instanceEntryObj.getPasswordFile(rac.getExistingDBInstance().getName()));
      }
      else
      {
        sourcePwdFile = comnAtr.replaceVariables(instanceEntryObjOPS.getPasswordFile(rac.getExistingDBInstance().getName()));
      }
    }
    catch(VariableFormatException ve)
    {
      Trace.out(" exception replacing variables for source password file " + ve.getMessage());
    }
    catch(VariableNotFoundException ne)
    {
      Trace.out(" exception replacing variables for source password file " + ne.getMessage());
    }
    Trace.out("sourcePwdFileLocation="+sourcePwdFile);
      // The local platform separator is used here, because the target is always a path inside the
      // home, never ASM.
      String separator = File.separator;     
    Trace.out(" source pwd file location "+sourcePwdFile + "uniquename "+ rac.getExistingDBInstance().getDBUniqueName());
    if (fileExists(sourcePwdFile))
    {
      Trace.out("Source password file exists, copy it to temporary location");
      OracleHome home = null;
      if ( !rac.inPlaceConv() )
        home = rac.getOraHome().getOracleHome();
      else
        home = rac.getExistingDBInstance().getOraHome().getOracleHome();
        
      Trace.out("Copy existing instance password file in dbs directory");
      File tempNewPwdFile = getOrapwdFile(home, separator,rac.getInstanceNames()[0]);
      if (!tempNewPwdFile.exists()) {
        try
        {
          Trace.out("New location for temporary password file is : " + tempNewPwdFile);
	  String pwdFileFormat = CommonUtils.getPasswordFileFormat(home, sourcePwdFile);
          Trace.out("Format of password file is " + pwdFileFormat);
	  CommonUtils.upgradePasswordFile(home, sourcePwdFile, tempNewPwdFile.getAbsolutePath(), pwdFileFormat);
          Trace.out("Copying completed");
	}
	catch(IOException e)
        {
	  Trace.out("Could not create password file in dbs directory"+e.getMessage());	  
	}  
      }
    }
  }

  /**
   * Returns <home>/database/PWD<instance>.ora on Windows and <home>/dbs/orapw<instance> elsewhere,
   * with the home object concatenated as a string and the caller's separator between parts.
   */
  private static File getOrapwdFile(OracleHome home, String separator, String instanceName) 
  {
    File tempNewPwdFile = null;
    if (OsUtilsBase.isWindows()) {
      tempNewPwdFile = new File(home + separator  + "database" + separator + "PWD" + instanceName  + ".ora");
    } else {
      tempNewPwdFile = new File(home + separator + "dbs" + separator
						+ "orapw" + instanceName);
    }
    return tempNewPwdFile;
  }
}
