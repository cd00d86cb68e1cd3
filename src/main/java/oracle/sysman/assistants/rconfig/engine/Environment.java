/*
 * Static checks that request steps call before changing a cluster: software, Clusterware and
 * database version gates, and searches for instance names that would clash with instances already
 * registered. Version checks read the major number as the text before the first dot and compare it
 * to a threshold. Failures from the cluster and SQL layers are rethrown as
 * InvalidConfigurationException, while a clash is returned as a localized INSTANCE_ALREADY_EXISTS
 * message instead of Step.SUCCESS. validateInstances runs the registry-wide search for non-cluster
 * databases first, then checks candidate names against every cluster database configuration.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.Database;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.ParallelServer;
import oracle.ops.mgmt.database.ParallelServerConfig;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.util.RConfigResource;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;

public class Environment
{
  /**
   * 
   * @param dbinstance
   * @param nodename
   * @return
   * @throws InvalidConfigurationException
   */
  static boolean validateVersionForLocalNode(DBInstance dbinstance, String nodename)
  throws InvalidConfigurationException
  {
      String[] node = new String[1];
      node[0] = nodename;
              
      // All three checks must pass, and evaluation stops at the first false. A check that throws
      // ends the method with that exception.
      if ( checkSoftwareVersion(node)
         && checkCRSVersion()
       && checkDBVersion(dbinstance))
      return true;

      return false;
  }
  
  /**
   * 
   * @param nodename
   * @return
   * @throws InvalidConfigurationException
   */
  static boolean validateASMVersionForNodes(String nodename)
    throws InvalidConfigurationException
  {
    String[] nodelist = new String[1];
    nodelist[0] = nodename;
    return validateASMVersionForNodes(nodelist);
  }
  /**
   * 
   * @param nodelist
   * @return
   * @throws InvalidConfigurationException
   */
  static boolean validateASMVersionForNodes(String[] nodelist)
    throws InvalidConfigurationException
  {

    // Since checkSoftwareVersion either returns true or throws, the result comes down to whether
    // the active Clusterware version is 11 or higher.
    if ((checkSoftwareVersion(nodelist)
        && checkCRSVersionIs11OrHigher()))
    return true;

    return false;
  }
  /**
   * 
   * @param nodelist
   * @param dbinstance
   * @return
   * @throws InvalidConfigurationException
   */
  static boolean validateVersionForALLNodes(String[] nodelist, DBInstance dbinstance)
    throws InvalidConfigurationException
  {

    // dbinstance is not consulted, so the result is true unless checkSoftwareVersion throws.
    if (checkSoftwareVersion(nodelist))
    return true;

    return false;
  }
  
  static boolean validateVersionForALLNodes(String[] nodelist)
    throws InvalidConfigurationException
  {
    if (checkSoftwareVersion(nodelist))
    return true;

    return false;
  }

  /**
   * Checks that the Clusterware major version is 10 or higher.
   * @return boolean
   * @throws InvalidConfigurationException
   */
  static boolean checkCRSVersion() throws InvalidConfigurationException
  {
    try
    {
      ClusterUtils clusterUtil = ClusterUtils.getInstance();
      ClusterInfo cinfo = new ClusterInfo(clusterUtil.getCRSHome());
      Trace.out(3, "Cluster.getVersion=" + Cluster.getVersionString());
      String versionString = Cluster.getVersionString();

      if (versionString != null && versionString.length() > 0)
      {

        // Major Version is first number after the first tokenizer of '.'
        StringTokenizer st = new StringTokenizer(versionString, ".");
        String majorVersion = st.hasMoreTokens() ? st.nextToken() : versionString;
        Trace.out(3, "Major Version=" + majorVersion);
        // A non-numeric major part raises NumberFormatException, which is not caught here and
        // leaves the method.
        if (Integer.parseInt(majorVersion) >= 10)
          return true;

      }
    }
    catch (ClusterInfoException ce)
    {
      throw new InvalidConfigurationException(ce);
    }
    catch (UtilException ce)
    {
      throw new InvalidConfigurationException(ce);
    }
    // A null or empty version string yields false rather than an exception.
    return false;
  }

  /**
   * Checks that the active Clusterware major version is 11 or higher.
   * @return boolean
   * @throws InvalidConfigurationException
   */
  static boolean checkCRSVersionIs11OrHigher() throws InvalidConfigurationException
  {
    try
    {
      ClusterUtils clusterUtil = ClusterUtils.getInstance();
      ClusterInfo cinfo = new ClusterInfo(clusterUtil.getCRSHome());

      Trace.out(3, "Cluster.getVersion=" + cinfo.getCRSActiveVersionString());
      // This reads the active Clusterware version from ClusterInfo, so an active 10.2 fails here
      // while 11.2 passes.
      String versionString = cinfo.getCRSActiveVersionString();

      if (versionString != null && versionString.length() > 0)
      {

        // Major Version is first number after the first tokenizer of '.'
        StringTokenizer st = new StringTokenizer(versionString, ".");
        String majorVersion = st.hasMoreTokens() ? st.nextToken() : versionString;
        Trace.out(3, "Major Version=" + majorVersion);
        if (Integer.parseInt(majorVersion) >= 11)
          return true;

      }
    }
    catch (ClusterInfoException ce)
    {
      throw new InvalidConfigurationException(ce);
    }
    catch (UtilException ce)
    {
      throw new InvalidConfigurationException(ce);
    }
    return false;
  }
  
  /**
   * Checks that an inventory session can be opened.
   * @param nodelist nodes to check
   * @return boolean
   * @throws InvalidConfigurationException
   */
  static boolean checkSoftwareVersion(String [] nodelist)
  throws InvalidConfigurationException 
  {
    // The array must hold at least one entry.
    String localNode = nodelist[0];
    

    OiicStandardInventorySession session
      = new OiicStandardInventorySession("RCONFIG", "11.0");
    
    try{
      
      // Success only means an inventory session opened. Every failure, including a lock that is
      // not available, becomes InvalidConfigurationException, so the method never returns false.
      session.initSession(2);
      return true;
    
    }catch (OiitTargetLockNotAvailableException e)
    {
      throw new InvalidConfigurationException(e);
    }catch (IOException e)
    {
      throw new InvalidConfigurationException(e);
    }
    catch (Exception e)
    {
      throw new InvalidConfigurationException(e);
    }
  }
 
  /**
   * Checks that the Database major version is 10 or higher.
   * @param dbinstance database instance
   * @return boolean
   * @throws InvalidConfigurationException
   */
  static boolean checkDBVersion(DBInstance dbinstance) throws InvalidConfigurationException
  {

    try
    {
        String versionString = dbinstance.getDBVersion();
      if (versionString != null && versionString.length() > 0)
      {

        // Major Version is first number after the first tokenizer of '.'
        StringTokenizer st = new StringTokenizer(versionString, ".");
        String majorVersion = st.hasMoreTokens() ? st.nextToken() : versionString;
        Trace.out(3, "Major Version=" + majorVersion);
        if (Integer.parseInt(majorVersion) >= 10)
          return true;

      }

    }
    catch (SQLFatalErrorException se)
    {
      Trace.out("Encountered SQLFatalErrorException::" + se.getMessage());
      Trace.out(se);
      // Only SQLFatalErrorException is wrapped; other failures from getDBVersion are not caught
      // here.
      throw new InvalidConfigurationException(se);
    }
    return false;
  }

  /**
   * Database validation; currently always succeeds.
   * @return
   */
  static String validateDB()
  {
    return Step.SUCCESS;
  }
  
  
  /*
   * This method will return type of storage being used by the database. 
   */
  static String getStorageType(String[] nodelist,OraHome orahome)
  {
    // With asmNodes empty, the ASM branch is skipped and every call returns CFS.
    String[] asmNodes = new String[0];
    if (asmNodes.length > 0)
    {
     // When filled, ASM is chosen only if every node in nodelist appears in asmNodes, compared
     // ignoring case; one missing node gives CFS.
     List asmList = Arrays.asList(asmNodes);
     for (int n = 0; n < nodelist.length; n++)
     {
      if (!CommonUtils.isListContainsNodeIgnoreCase(asmList, nodelist[n]))
      {
        return "CFS";
      }
     }
     return "ASM";
    }
    
    return "CFS";
  }
  
  static String validateInstance(String[] nodelist, String instanceName, DBInstance dbinstance)
    throws InvalidConfigurationException
  {
    try
    {
      Trace.out("Is Cluster Database=" + dbinstance.isCluster());
      // Instances are listed from the registration found under the database unique name, so the
      // check covers that database only.
      HADatabaseUtils hadbUtils = new HADatabaseUtils(dbinstance.getDBUniqueName());
      
      String[] instances = hadbUtils.getInstances();
      Trace.out(3, "Checking for instanceName=" + instanceName);
      for (int i = 0; i < instances.length; i++)
      {
        // The comparison is exact and case-sensitive, and the first match returns the message
        // naming that instance.
        if (instances[i].equals(instanceName))
        {
          String[] values = new String[1];
          values[0] = instanceName;
          return RConfigResource.getString("INSTANCE_ALREADY_EXISTS", values);
        }
      }
    }
    catch (Exception e)
    {
      // Any failure, including lookup of an unregistered database, is wrapped rather than reported
      // as a clash.
      throw new InvalidConfigurationException(e);
    }
    return Step.SUCCESS;
  }
  /**
   * This is for TB instances check for active daatabases
   * @param nodelist
   * @param SIDPrefix
   * @param dbinstance
   * @return
   * @throws InvalidConfigurationException
   */
  public static String validateTBInstances(String[] nodelist, String SIDPrefix, DBInstance dbinstance, boolean issrvcerracone)
    throws InvalidConfigurationException
  {
    HAUtils utils = oracle.sysman.assistants.util.hasi.HAUtils.getInstance();
    
    
    try
    {
      // Instances of every registered database are gathered into one list, so a name used by any
      // database counts as a clash.
      List<Database> lst = utils.getAllDatabases();
      Iterator iterator = lst.iterator();
      String instances[] ;
      ArrayList<String> inList = new ArrayList<String>();

      while(iterator.hasNext()) {
          
          HADatabaseUtils dbUtils = new HADatabaseUtils((Database) iterator.next());
          instances = dbUtils.getInstances();
          if( instances != null && instances.length > 0) {
              for ( int r=0; r<instances.length; r++){
                  inList.add(instances[r]);
                  Trace.out("SIDPrefix 2" + instances[r]);
              }
          }
      }
      for ( int j=0; j<nodelist.length; j++){
          String sid;
          // With the flag set, prefix orcl and two nodes give orcl_1 and orcl_2; without it, they
          // give orcl1 and orcl2.
          if (issrvcerracone) {
              sid = SIDPrefix + "_" + (j + 1);
          } else {
              sid = SIDPrefix + (j+1);
          }
          Trace.out("SIDPrefix compare nodelist" + sid + inList.size());
          // The first candidate already in use is returned, and candidates after it are not
          // checked.
          if (inList.contains(sid)){
              
              String[] values = new String[1];
              values[0] = sid;
              Trace.out("SIDPrefix error message" + sid );
              return RConfigResource.getString("INSTANCE_ALREADY_EXISTS", values);
          }
      }
    }
    catch (NotExistsException ne)
    {
      // These two lookup failures are only traced, and the method then returns SUCCESS as if no
      // clash was found.
      Trace.out(" exception get instances " + ne.getMessage());
    }
    catch (SoftwareModuleException se)
    {
     
      Trace.out("exception get instances " + se.getMessage());
    }
    return Step.SUCCESS;
  } 
  
  /**
   * 
   * @param nodelist
   * @param SIDPrefix
   * @param dbinstance
   * @return
   * @throws InvalidConfigurationException
   */
  static String validateInstances(String[] nodelist, String SIDPrefix, DBInstance dbinstance, boolean racOneOrPolicy) 
    throws InvalidConfigurationException
  {
    try
    {
      // Cluster databases skip the registry-wide search. For a non-cluster database, a non-empty
      // result other than SUCCESS is a clash message and is returned at once.
      String val = dbinstance.isCluster() ? Step.SUCCESS : validateTBInstances(nodelist, SIDPrefix, dbinstance, racOneOrPolicy);
      if ( val != null && !val.trim().equals("") && !val.equals(Step.SUCCESS))
          return val;
      
      int startThreadNum = 1;
      Trace.out("Is Cluster Database=" + dbinstance.isCluster());
      if (dbinstance.isCluster())
      {
        // New instances take thread numbers after the highest existing one, so with a maximum of 2
        // the first new instance is numbered 3. A non-cluster database starts at 1.
        startThreadNum = Integer.parseInt(dbinstance.getMaxThreadNumber()) + 1;
      }
      Trace.out("startThreadNum=" + startThreadNum);

      String[] clusterDBs = Cluster.listParallelServers();

      for (int p = 0; p < clusterDBs.length; p++)
      {
        // The suffix restarts for each cluster database, so every configuration is checked against
        // the same candidate names.
        int threadSuffix = startThreadNum;
        ParallelServer clusterDB = Cluster.getParallelServer(clusterDBs[p]);
        ParallelServerConfig cDBConfig = null;
        try
        {
          cDBConfig = clusterDB.getConfiguration();
        }
        catch (ConfigurationException ce)
        {
          /*
           * Retry the lookup with explicit older versions, down to 9.2.
           */
          try
          {
            clusterDB = Cluster.getParallelServer(clusterDBs[p], null, Version.get101Version());
            cDBConfig = clusterDB.getConfiguration();
          }
          catch (ConfigurationException ce101)
          {
            try
            {
              clusterDB = Cluster.getParallelServer(clusterDBs[p], null, Version.get102Version());
              cDBConfig = clusterDB.getConfiguration();
            }
            catch (ConfigurationException ce102)
            {
              try
              {
                clusterDB = Cluster.getParallelServer(clusterDBs[p], null, Version.get92Version());
                cDBConfig = clusterDB.getConfiguration();
              }
              catch (ConfigurationException ce92)
              {
                Trace.out(ce92);
                // A database whose configuration cannot be read under any of the versions tried is
                // skipped rather than failing the check.
                continue;
              }
   
            }
          }
  
        }



        List instanceList = Arrays.asList(cDBConfig.enumerateInstances());

        // With prefix orcl, starting number 3 and two nodes, the candidates orcl3 and orcl4 are
        // checked against this database's instances.
        for (int i = 1; i <= nodelist.length; i++)
        {
          String instanceName = SIDPrefix + threadSuffix++;
          Trace.out(3, "Checking for instanceName=" + instanceName);

          if (instanceList.contains(instanceName))
          {
            String[] values = new String[1];
            values[0] = instanceName;
            return RConfigResource.getString("INSTANCE_ALREADY_EXISTS", values);
          }
        }
      }
    }
    catch (Exception e)
    {
      // Every failure, including a non-numeric maximum thread number, is wrapped.
      throw new InvalidConfigurationException(e);
    }
    return Step.SUCCESS;
  }
  
  /**
   * 
   * @param dbinstance
   */
  public static String[] getRacNodes(DBInstance dbinstance) throws InvalidConfigurationException
  {
    try
    {
      Trace.out("getting rac nodes");
      HADatabaseUtils hadbUtils = new HADatabaseUtils(dbinstance.getDBUniqueName());
      // The node names come from the registration found under the database unique name, and any
      // failure is wrapped.
      return hadbUtils.getNodeNames();
    }
    catch (Exception e)
    {
      throw new InvalidConfigurationException(e);
    }
  }

  /**
   * Returns true if the major version is lower than 11.
   * @param versionString versionString to pass.
   * @return boolean
   */
  public static boolean isPre11(String versionString)
  {

    Trace.out(3, "Version=" + versionString);

    if (versionString != null && versionString.length() > 0)
    {

      // Major Version is first number after the first tokenizer of '.'
      StringTokenizer st = new StringTokenizer(versionString, ".");
      String majorVersion = st.hasMoreTokens() ? st.nextToken() : versionString;
      Trace.out(3, "Major Version=" + majorVersion);
      if (Integer.parseInt(majorVersion) < 11)
        return true;

    }

    return false;
  }
}
