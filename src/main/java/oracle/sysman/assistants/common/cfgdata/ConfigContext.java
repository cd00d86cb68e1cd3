package oracle.sysman.assistants.common.cfgdata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.DumpType;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.PDBInfo;
import oracle.sysman.assistants.rconfig.engine.Node;
import oracle.sysman.assistants.rconfig.engine.ServerPool;
import oracle.sysman.assistants.util.hasi.HAUtils;

/**
 * It is a container for the AutoConfig XML
 * This context holds all the information that is retrieved from the XML.
 */
public class ConfigContext
{
  // declare the possible configuration types for ConfigContext.setConfigType()
  /**
   * Single instance database.
   */
  public static final int CONFIG_TYPE_SI = 0;

  /**
   * Oracle RAC database.
   */
  public static final int CONFIG_TYPE_RAC = 1;

  /**
   * Oracle RAC One Node database.
   */
  public static final int CONFIG_TYPE_RACONE = 2;

  /**
   * Reference to StorageInfo object.
   */
  private StorageInfo storageInfo;

  /**
   * The source db info.
   */
  private DatabaseInfo sourceDbInfo;

  /**
   * The target home when the target is migrated to an Oracle Home which is 
   * different from the source home. This is needed to load and configure
   * the migrated database.
   */
  private String targetHome;

  /**
   * Asm related info.
   */
  private DatabaseInfo asmInfo;

  /**
   * The type of configuration
   */
  private int configType;

  /**
   * The PDB info.
   */
  private List<PDBInfo> pdbInfos;

  /**
   * The Datapump dump type
   */
  private DumpType dumpType;

  /**
   * Data set to hold list of nodes in a CONFIG_TYPE_RAC configuration
   */
  private ArrayList nodeList;

  /**
   * holds the local node name
   */
  private String localNodeName;

  /**
   * Data set to hold list of server pools
   */
  private ArrayList serverpoolList;

  /**
   * Configuration parameters given as say HashMap
   */
  private HashMap parameters;

  private ArrayList m_storageList;

  private String m_srcHome;

  private String[] spNames;
  private String[] spCardinality;
  private String[] spIsNew;
  private String[] spType;

  /**
   * Creates an empty context.
   */
  public ConfigContext()
  {
    m_storageList = new ArrayList();
    m_srcHome = null;
    sourceDbInfo = null;
    pdbInfos = new ArrayList<PDBInfo>();
    targetHome = null;
    asmInfo = null;
    configType = CONFIG_TYPE_SI;
    nodeList = null;
    localNodeName = null;
    serverpoolList = null;
    parameters = null;
  }

  private static ConfigContext m_instance = null;
  /**
   * Holds custom data.
   */
  private CustomData customData = null;
  /**
   * Stores the log destination.
   */
  private String logDir = "";
  /**
   * Static methode to access the singleton instance of this class.
   *
   * @return  ConfigContext this is the singleton instance.
   */
  public static ConfigContext getInstance()
  {
    if (m_instance == null)
    {
      m_instance = new ConfigContext();
    }
    return m_instance;
  }

  /**
   * Set array for server pools
   * @param pools server pool names
   */
  public void setPoolNameArray(String[] pools)
  {
    this.spNames = pools;
  }

  /**
   * Set array for server pools
   * @param pools
   * server pool category
   */
  public void setPoolTypeArray(String[] pools)
  {
    this.spType = pools;
  }

  /**
   * Set array for server pools cardinality.
   * @param pools server pool cardinalities
   */
  public void setPoolCardinalityArray(String[] pools)
  {
    this.spCardinality = pools;
  }

  /**
   * set array for server pools isNew property
   * @param pools server pool isNew flags
   */
  public void setPoolIsNewArray(String[] pools)
  {
    this.spIsNew = pools;
  }

  /**
   * populate nodeList from array
   * @param nodes array of nodeNames
   */
  public void setNodeListFromArray(String[] nodes)
  {
    ArrayList nodeList = new ArrayList();
    if (nodes != null)
    {
      for (int i = 0; i < nodes.length; i++)
      {
        Node node = new Node(nodes[i]);
        nodeList.add(node);
      }
    }

    this.setNodeList(nodeList);
  }


  /**
   * set Server pool objects from array
   * @param spNames spool names array
   * @param spCardinality spool min cardinality
   * @param spIsNew isNew Server pool
   * @param spType category
   */
  public void setServerPoolObjects(String[] spNames,
                                   String[] spCardinality,
                                   String[] spIsNew,
                                   String[] spType)
  {
    ArrayList spList = new ArrayList();
    if (spNames != null)
    {
      for (int i = 0; i < spNames.length; i++)
      {
        ServerPool pool = new ServerPool(spNames[i]);
        if (spCardinality != null)
        {
          pool.setCardinality(new Integer(spCardinality[i]));
        }
        if (spIsNew != null)
        {
          pool.setIsNew(new Boolean(spIsNew[i]));
        }
        if (spType != null)
        {
          pool.setCategory(spType[i]);
        }
        spList.add(pool);
      }
    }

    this.setServerpoolList(spList);
  }


  /**
   * Set source DB Home.
   * @param srcHome String value
   */
  public void setSourceHome(String srcHome)
  {
    m_srcHome = srcHome;
  }


  /**
   * get source DB Home.
   * @return String
   */
  public String getSourceHome()
  {
    return m_srcHome;
  }

  /**
   * Sets the source DatabaseInfo
   *
   * @param sourceDbInfo
   */
  public void setSourceDbInfo(DatabaseInfo sourceDbInfo)
  {
    this.sourceDbInfo = sourceDbInfo;
  }

  /**
   * Returns the source DatabaseInfo
   *
   * @return the source DatabaseInfo
   */
  public DatabaseInfo getSourceDbInfo()
  {
    return sourceDbInfo;
  }

  /**
   * Sets the target home
   * @param targetHome The full path to the ORACLE_HOME of the target home.
   */
  public void setTargetHome(String targetHome)
  {
    this.targetHome = targetHome;
  }

  /**
   * Get the target home
   * @return The full path to the ORACLE_HOME target home.
   */
  public String getTargetHome()
  {
    return targetHome;
  }

  /**
   * Stores the storage information.
   * @param storage The StorageInfo object
   */
  public void setStorageInfo(StorageInfo storage)
  {
    this.storageInfo = storage;
  }

  /**
   * Returns the storage information
   * @return The StorageInfo object
   */
  public StorageInfo getStorageInfo()
  {
    return storageInfo;
  }

  /**
   * Sets the type of the configuration, one of the CONFIG_TYPE_ constants.
   */
  public void setConfigType(int configType)
  {
    this.configType = configType;
  }

  /**
   * Returns the type of the configuration
   * @return the configuration type
   */
  public int getConfigType()
  {
    return configType;
  }

  /**
   * set nodeList - list of Node objects for RAC configurations
   * @param nodeList List of Node objects
   */
  public void setNodeList(ArrayList nodeList)
  {
    this.nodeList = nodeList;
  }

  /**
   * get nodeList - list of Node objects for RAC configurations
   * @return nodeList List of Node objects
   */
  public ArrayList getNodeList()
  {
    return nodeList;
  }

  /**
   * set parameters
   * @param parameters HashMap of parameters
   */
  public void setParameters(HashMap parameters)
  {
    this.parameters = parameters;
  }

  /**
   * get parameters
   * @return parameters HashMap of parameters
   */
  public HashMap getParameters()
  {
    return parameters;
  }


  /**
   * Get the Storage List.
   * @return ArrayList the storage list
   */
  public ArrayList getStorageList()
  {
    return m_storageList;
  }

  /**
   * Set the Storage List.
   * @param list the storage list
   */
  public void setStorageList(ArrayList list)
  {
    m_storageList = list;
  }

  /**
   * set ServerpoolList - List of ServerPool objects
   * @param serverpoolList
   */
  public void setServerpoolList(ArrayList serverpoolList)
  {
    this.serverpoolList = serverpoolList;
  }

  /**
   * get ServerpoolList - List of ServerPools objects
   * @return ArrayList serverpoolList
   */
  public ArrayList getServerpoolList()
  {
    return serverpoolList;
  }



  /**
   * Sets the ASM instance related DatabaseInfo
   * @param asmInfo
   */
  public void setAsmInfo(DatabaseInfo asmInfo)
  {
    this.asmInfo = asmInfo;
  }

  /**
   * Returns the ASM DatabaseInfo
   * @return the ASM DatabaseInfo
   */
  public DatabaseInfo getAsmInfo()
  {
    return asmInfo;
  }



  /**
   * Sets the custom data.
   *
   * @param customData The CustomData object
   */
  public void setCustomData(CustomData customData)
  {
    this.customData = customData;
  }

  /**
   * Returns the custom info
   *
   * @return The CustomData object
   */
  public CustomData getCustomData()
  {
    return customData;
  }


  /**
   * Set the log dir.
   * @param logDir The logDir
   */
  public void setLogDir(String logDir)
  {
    this.logDir = logDir;
  }

  /**
   * Returns the log dir
   *
   * @return The log dir
   */
  public String getLogDir()
  {
    return logDir;
  }


  //----------------------------------------------------------------------------------
  // utility methods
  //----------------------------------------------------------------------------------

  /**
   * Returns the Oracle home that should be used.
   *
   * @return the Oracle Home
   */
  public String getOracleHome()
  {
    // if the target home has been set, then use that
    if (getTargetHome() != null)
      return getTargetHome();
    // otherwise, use the source home
    return getSourceHome();
  }

  /**
   * Returns the node list
   *
   * @return the list of nodes
   * @throws Exception
   */
  public String[] getRACNodeList() throws Exception
  {
    String[] nodeNames = getRACNodeList(false);

    return nodeNames;
  }

  /**
   * Returns the node list
   *
   * @param isHubOnly only hub nodes on a big cluster
   * @return the list of nodes
   * @throws Exception
   */
  public String[] getRACNodeList(boolean isHubOnly) throws Exception
  {
    String[] nodeNames = null;
    Trace.out("is RAC DB " + sourceDbInfo.isRAC());
    if (sourceDbInfo.isRAC())
    {
      Trace.out("nodeList " + nodeList);
      if (nodeList != null && !nodeList.isEmpty())
      {
        nodeNames = new String[nodeList.size()];
        for (int h = 0; h < nodeList.size(); h++)
        {
          nodeNames[h] = ((Node)nodeList.get(h)).getNonQualifiedName();
          Trace.out("nodeList contains node " + nodeNames[h]);
        }
      }
      else
      {
        HAUtils haUtils = HAUtils.getInstance();
        nodeNames = haUtils.getAccessibleNodes(); // what we need for non-BC is still this
        try
        {
          boolean isBC = false;
          isBC = haUtils.isBigCluster();
          if (isBC)
          {
            if (!isHubOnly)
            {
              nodeNames = haUtils.getAllNodes();
              Trace.out("nodeNames "+ nodeNames);
            }
            else
            {
              nodeNames = haUtils.getHubNodes();
              Trace.out("nodeNames "+ nodeNames);
            }
          }
        }
        catch (ClusterUtilException ce)
        {
          Trace.out("exception determining big cluster"+ce.getMessage());
        }
        catch (Exception e)
        {
          Trace.out(e.getMessage());
        }
      }
    }
    
    Trace.out("nodeNames "+ nodeNames);

    return nodeNames;
  }


  /**
   * @return the localNodeName
   */
  public String getLocalNodeName()
  {
    return localNodeName;
  }

  /**
   * @param node the localNodeName to set
   */
  public void setLocalNodeName(String node)
  {
    this.localNodeName = node;
  }

  /** Sets the PDBInfo.
     *
     * @param pdbInfo The PDBInfo object
     */
    public void setPDBInfo(PDBInfo pdbInfo)
    {
      pdbInfos = new ArrayList<PDBInfo>();
      pdbInfos.add(pdbInfo);
    }

  /**
   * Returns the PDBInfo
   *
   * @return The PDBInfo object
   */
  public PDBInfo getPDBInfo()
  {
    if (pdbInfos == null || pdbInfos.size() == 0)
      return null;
    else
      return pdbInfos.get(0);
  }

  public void setPDBInfoList(List<PDBInfo> pdbInfos) {
    this.pdbInfos = pdbInfos;
  }

  public List<PDBInfo> getPDBInfoList() {
    return pdbInfos;
  }

  /**
   * Sets the DumpType
   *
   * @param dumpType The DumpType object
   */
  public void setDumpType(DumpType dumpType)
  {
    this.dumpType = dumpType;
  }

  /**
   * Returns the DumpType
   *
   * @return The DumpType object
   */
  public DumpType getDumpType()
  {
    return dumpType;
  }
}
