package oracle.sysman.assistants.rconfig.engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.cluster.common.SoftwareModuleException;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.InvalidNodeListException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validation.StorageDataParser;
import oracle.sysman.assistants.common.validation.StorageSpaceCheck;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;
import oracle.sysman.assistants.rconfig.util.RConfigResource;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.hasi.HAASMUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

import org.xml.sax.Attributes;

/**
 * This class is used to validate the storage configuration information from config file
 *
 */
public class SharedStorageCheck extends ClusterStep
{
  private Storage _storage = null;
  private String _skipPreConfigChecks = "NO";

  public SharedStorageCheck(String requestName)
  {
    super(requestName);
  }

  public SharedStorageCheck(String requestName, String skipPreConfigChecks)
  {
    super(requestName);
    _skipPreConfigChecks = skipPreConfigChecks;
  }

  public ConfigElement startChild(String uri, String localName, String qName,Attributes attributes, String chData)
  {
    if (localName.equals("SharedStorage"))
    {
      _isParsed = true;
	  _storage = new Storage(attributes.getValue(0).trim());
      return _storage;
    }
    else
      return super.startChild(uri, localName, qName, attributes, chData);
  }
    
  public Storage getStorage()
  {
    return _storage;
  }

  protected String runStep(List warnings) throws InvalidConfigurationException
  {
    try
    {
	  // Collect all the required information for pre-config checks
	  // like Log Archive destinations for the source database.
	  _dbinstance.prepareStandby();

      // Validate the storage and file locations for the source instance.
      String result = checkRACStorage(_storage, _nodeList, _dbinstance, warnings);
      
      // On success, proceed to validate the Log Archive locations of the source database.
      if (!result.equals(SUCCESS))
        return result;

      // If change tracking is enabled, ensure it is on shared storage
      if((_dbinstance.isChangeTrackingEnabled()))
      {
        String trackingFileLoc = _dbinstance.getChangeTrackingFileLocation();

        if((trackingFileLoc != null) && 
          (!trackingFileLoc.isEmpty()) &&
          (!trackingFileLoc.startsWith("+")) &&                 // Tracking file is not on ASM 
          (!oracle.sysman.assistants.util.Storage.isSharedPath(
                _dbinstance.getChangeTrackingFileLocation(), _nodeList, _nodeList[0])))
          return RConfigResource.getString("CHANGE_TRACKING_LOCATION_NOT_SHARED");
      }
      
      return checkLogArchiveDests(_storage, _dbinstance, _nodeList[0], null, _nodeList, _requestName, inPlaceConv(), warnings, _skipPreConfigChecks);
    }
    catch(SharedDeviceException e)
    {
      Trace.out(e);
      if(_dbinstance.isChangeTrackingEnabled())
        throw new InvalidConfigurationException(RConfigResource.getString("CHANGE_TRACKING_LOCATION_NOT_SHARED"), e);
    }
    catch(InvalidNodeListException e)
    {
      Trace.out(e);
      throw new InvalidConfigurationException(e);
    }
    catch(Exception e)
    {
      throw new InvalidConfigurationException(e);
    }
    finally{
        _dbinstance.restoreStandby();
        
    }
    // Default return
    return SUCCESS;
  }

  /**
   * Checks whether storage details provided in configuration file's XML
   * are correct or not.
   *
   * @param storage  Storage details provided in the XML file
   * @param nodeList The list of all the nodes on the cluster.
   * @param dbinstance DatabaseInfo instance object to collect all the required information.
   * @throws InvalidConfigurationException 
   */
  public static String checkRACStorage(Storage storage, String[] nodeList, DBInstance dbinstance, List warnings) throws InvalidConfigurationException
  {
    String result=null;
    if (storage.getType().equals("CFS"))
    {
      // Storage and File locations are on Cluster File System. 
      result = validateCFSStorage(storage, nodeList);
    }
    else if (storage.getType().equals("ASM"))
    {
      // Storage and File locations are on ASM storage.
      result = validateASMStorage(storage, dbinstance, nodeList, warnings);
    }
    
    if (result.equals(SUCCESS))
    {
      // Further Validation to check Space availability etc.
      result = checkSpace(storage, nodeList, dbinstance);
    }
    
    return result;
  }

  /**
   * Check for filelocations such as log archive destinations to 
   * ensure if they are shared and accessible by all nodes.
   *
   * @param storage  Storage details provided in the XML file
   * @param dbinstance  DBInstance instance object to collect all the required information.
   * @param localNode the local node
   * @param localStorageType - Temp, Remove it
   * @param nodeList The list of all the nodes on the cluster.
   * @param requestName  requestName type
   * @param inPlaceConv true when in-place convert operation is performed otherwise false
   */
  public static String checkLogArchiveDests(Storage storage, DBInstance dbinstance, String localNode,
    String localStorageType, String[] nodeList, String requestName, boolean inPlaceConv) throws InvalidConfigurationException
  {
    return checkLogArchiveDests(storage, dbinstance, localNode, localStorageType, nodeList, requestName, inPlaceConv, null, null);
  }

  /**
   * Check for filelocations such as log archive destinations to
   * ensure if they are shared and accessible by all nodes.
   *
   * @param storage  Storage details provided in the XML file
   * @param dbinstance  DBInstance instance object to collect all the required information.
   * @param localNode the local node
   * @param localStorageType - Temp, Remove it
   * @param nodeList The list of all the nodes on the cluster.
   * @param requestName  requestName type
   * @param inPlaceConv true when in-place convert operation is performed otherwise false
   * @param warnings
   * @param skipPreConfigChecks
   */
  public static String checkLogArchiveDests(Storage storage, DBInstance dbinstance, String localNode,
    String localStorageType, String[] nodeList, String requestName,
    boolean inPlaceConv, List warnings, String skipPreConfigChecks)
    throws InvalidConfigurationException
  {
    try
    {
      // Pick Local Storage type from the dbinstance object, if not specified.
      if (localStorageType == null)
        localStorageType = dbinstance.getLocalStorageType();

      // If Log archive destinations are not on ASM storage, ensure it is shared.
      String[] arch_files = dbinstance.getArchiveLogDests();
      String status = Storage.areFilesAccessible(localStorageType, arch_files,
        "LOG ARCHIVE DEST", nodeList, localNode, false, requestName);
      
      // update Archive flag in dbInstance
      boolean bSuccess = status.equals(RConfigResource.getString("LOCAL_STORAGE_SHARED"));
      dbinstance.setLogArchiveDestAccessibility(bSuccess);

      // If Log archive validation fails, stop the validation and return.
      if (!bSuccess)
        return status;

      if (dbinstance.isPhysicalStandby())
      {
        // If DG Broker files are not shared, then moving it to ASM diskgroup
        // is not supported.
        if((!storage.checkDGBrokerFiles(nodeList, localNode, dbinstance)) ||
            (!inPlaceConv && dbinstance.areBrokerFilesDefault()))
        {
          // Returning error message to indicate default DG broker files
          // for Physical Standby if storage type is ASM.
          String dest_file_loc = storage.getDestBrokerFileLocation(dbinstance);

          if(dest_file_loc != null && dest_file_loc.startsWith("+"))
          {
            Trace.out("DG broker files are not shared. Moving DB brokers in ASM storage is not supported");
            Trace.out(RConfigResource.getString("DG_BROKER_FILES_NOT_SHARED",new String[]{dbinstance.getBrokerConfigFile1() 
                                              + ", " + dbinstance.getBrokerConfigFile2()}));

            if (skipPreConfigChecks != null && skipPreConfigChecks.equalsIgnoreCase("YES"))
            {
              if (warnings != null)
                warnings.add("DG_BROKER_FILES_NOT_SHARED");
            }
            else
              return RConfigResource.getString("DG_BROKER_FILES_NOT_SHARED",new String[]{dbinstance.getBrokerConfigFile1()
                                                + ", " + dbinstance.getBrokerConfigFile2()});

          }
        }
      }

    }
    catch (SQLFatalErrorException sed)
    {
      throw new InvalidConfigurationException(sed);
    }
    catch (InterruptedException sed)
    {
      throw new InvalidConfigurationException(sed);
    }
    return SUCCESS;
  }
  
  protected String returnValueInXML() throws Exception
  {
    return NO_RETURN_VALUE;
  }

  private static String validateCFSStorage(Storage storage, String nodeList[]) throws InvalidConfigurationException
  {
    boolean datafiles = true; // if not, recovery area
    try
    {
      String localNode = nodeList[0]; // Set the first one.
      String dataFileArea = storage.getDataFilesLocation();
      ClusterCmd clusterCmd = new ClusterCmd();
      if (dataFileArea != null )
      {
        if (!oracle.sysman.assistants.util.Storage.isSharedPath(dataFileArea, nodeList, localNode))
          return RConfigResource.getString("DATAFILES_LOCATION_NOT_SHARED"); // datafile area not shared
        if(!clusterCmd.isDirWritable(storage.getDataFilesLocation()))
          return RConfigResource.getString("DATAFILES_LOCATION_NOT_WRITABLE");
      }
      String recoveryArea = storage.getRecoveryAreaLocation();
      if (recoveryArea != null )
      {
        datafiles = false;
        if (!oracle.sysman.assistants.util.Storage.isSharedPath(recoveryArea, nodeList, localNode))
          return RConfigResource.getString("RECOVERY_AREA_NOT_SHARED");  // recovery area not shared
        if(!clusterCmd.isDirWritable(recoveryArea))
          return RConfigResource.getString("RECOVERY_AREA_NOT_WRITABLE");
      }
    }
    catch (SharedDeviceException e)
    {
      Trace.out(e);
      if(datafiles)
      {
        throw new InvalidConfigurationException(RConfigResource.getString("DATAFILES_LOCATION_NOT_SHARED"), e);
      }
      else
      {
        throw new InvalidConfigurationException(RConfigResource.getString("RECOVERY_AREA_NOT_SHARED"), e);
      }
    }
    catch (InvalidNodeListException e)
    {
      Trace.out(e);
      throw new InvalidConfigurationException(e);
    }
    catch (ClusterException e)
    {
      Trace.out(e);
      throw new InvalidConfigurationException(e);
    }
    return SUCCESS;
  }
  
/**
 * Validates the ASM storage.
 * @param storage
 * @param nodeList
 * @throws InvalidConfigurationException 
 */
  private static String validateASMStorage(Storage storage, DBInstance dbInstance, String[] nodeList, List warnings) throws InvalidConfigurationException
  {
    try
    {
      String diskgroup = null;
      boolean isMounted = false;
      HAASMUtils haAsmUtils = new HAASMUtils(null);
      String dataFileArea = storage.getDataFilesLocation();
      if (dataFileArea != null )
      {
        // Check if the diskgroup specified exists or not.
        diskgroup = Storage.extractDiskGroup(dataFileArea, false); 
        ASMUtils.getASMUtils().validateDiskGroup(diskgroup, dbInstance.getCompatible());
        //check if diskgroup is mounted
        try
        {
          haAsmUtils.isDiskGroupMounted(diskgroup, nodeList);
        }
        catch (Exception e)
        {
          Trace.out(e);
          warnings.add(e.getMessage());
        }
      }
  
      String recoveryArea = storage.getRecoveryAreaLocation();
      if (recoveryArea != null )
      {
        // Check if the diskgroup specified exists or not.
        diskgroup = Storage.extractDiskGroup(recoveryArea, false);
        ASMUtils.getASMUtils().validateDiskGroup(diskgroup, dbInstance.getCompatible());
        //check if diskgroup is mounted
        try
        {
          haAsmUtils.isDiskGroupMounted(diskgroup, nodeList);
        }
        catch (Exception e)
        {
          Trace.out(e);
          warnings.add(e.getMessage());
        }
      }
    }
    catch (SoftwareModuleException ae)
    {
      throw new InvalidConfigurationException(ae);
    }    
    catch (Exception ae)
    {
      throw new InvalidConfigurationException(ae);
    }
    
    return SUCCESS; 
  }  

/**
 * Validates if the target storage has enough space to hold the database.
 * @param storage
 * @param nodeList
 * @param dbinstance
 */
  private static String checkSpace(Storage storage, String nodeList[], DBInstance dbinstance) throws InvalidConfigurationException
  {
    try
    {
      String localNode = nodeList[0]; // Set the first one.
      ASMUtils.getASMUtils();
      String diskgroup = null;
      
      // Check for storage space only if data transfer required.
      if (!storage.isDataTransferRequired())
        return SUCCESS;

      HashMap dfSpaceRequirement = new HashMap();
      HashMap FRASpaceRequirement = new HashMap();
      long required_df_space = 0;
      String dataFileArea = storage.getDataFilesLocation();
      String recoveryArea = storage.getRecoveryAreaLocation();
      if (dataFileArea != null )
      {
        // The required is the size of database and controlfiles.
        required_df_space = dbinstance.getDatabaseAndControlFileSize();
        Trace.out(3, "Required DataFile Space = " + required_df_space);
        dfSpaceRequirement.put(dataFileArea, Long.parseLong("" + required_df_space));
      }
  
      if (recoveryArea != null )
      {
        long required_recovery_space = dbinstance.getRecoveryFileSize();
        Trace.out(3, "Required Recovery Space = " + required_recovery_space);
        FRASpaceRequirement.put(recoveryArea, Long.parseLong("" + required_recovery_space));
      }
        
      // Call Storage Space Validation framework to check for availability
      // of space desired each area.
      StorageDataParser storageDataParser = new StorageDataParser();
      storageDataParser.setMandatoryMap(dfSpaceRequirement);
      storageDataParser.setoptionalMap(FRASpaceRequirement);
      ConfigContext contextStorage = new ConfigContext();
      contextStorage.setCustomData(storageDataParser);
      StorageSpaceCheck storageCheck = new StorageSpaceCheck();
      ValidationResultSet storageSet = storageCheck.validate(contextStorage);
      if(storageSet.getStatus().equalsIgnoreCase("FAILED_ERROR") 
         || storageSet.getStatus().equalsIgnoreCase("FAILED_FATAL") 
         || storageSet.getStatus().equalsIgnoreCase("FAILED_WARNING"))
      {
          StringBuffer buf = new StringBuffer();
          ArrayList valMessages =  storageSet.getValidationMsgs();
          if(valMessages!=null && valMessages.size()>0)
          {
             Iterator it = valMessages.iterator();
             while(it.hasNext())
             {
               ValidationMessage vm = (ValidationMessage)it.next();
               buf.append(vm.getMessage()+ "\n");
             }
          }
          if(buf.length()>0)
            return buf.toString();
      }
    }
    catch (SQLFatalErrorException e)
    {
      throw new InvalidConfigurationException(e);
    }      
    return SUCCESS;
  }
}
