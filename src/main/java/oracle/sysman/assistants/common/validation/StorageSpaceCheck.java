package oracle.sysman.assistants.common.validation;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.asm.DiskGroup;
import oracle.sysman.assistants.util.hasi.HAUtils;

/**
 *
 *
 * -- This class checks the space available in each of the storage locations 
 * -- Accepts a map of volume names and the space required in them 
 * -- For each volume, the total space required in the volume are computed from the map
 * -- The space available in each of these volume names are checked, and results returned in a result set
 * -- Accepts a map from StorageDataParser, of the form
 *        Key             Value
 *      VolumeLoc1        Space req1
 *      VolumeLoc2        Space req2
 *      VolumeLoc3        Space req3
 *
 */

public class StorageSpaceCheck extends ValidationTask 
{

  private HashMap mandatoryMap  = null; //volumeloc and the mandatory space required on that volumeloc
  private HashMap optionalMap   = null; //volumeloc and the optional space required on that volumeloc
  
  /**
   * 
   * @param context - the context whose CustomData is the StorageDataParser holding the
   * storage locations and their space requirements
   * 
   */
  public ValidationResultSet validate(ConfigContext context) 
  {
    HashMap<String,Long> consolidatedMap = new HashMap();      
    ValidationResultSet rs  = new ValidationResultSet(this);
    StorageDataParser parser  = (StorageDataParser)context.getCustomData();
    
    if (parser != null) {
      //consolidate the mandatory and optional maps
      Trace.out("Getting volumes from space maps " + parser.getMandatorySpaceMap().size()+", "+parser.getOptionalSpaceMap().size());
      HashMap mandatoryMap  = getConsolidatedMap(parser.getMandatorySpaceMap());
      HashMap optionalMap   = getConsolidatedMap(parser.getOptionalSpaceMap());   
      setMandatoryMap(mandatoryMap);
      setOptionalMap(optionalMap);        
      //            
      // The parser gives the list of volume locations that was initialized from the XML and the corresponding
      // space requirements as a Map of the form
      //     <VolumeLocName, Space>
      //
      // Note it is entirely possible that the XML may refer to different locations on the same volume --- which is why
      // the maps above are keyed by mount point.
      //
      // -- Collect the union of the mount points from the mandatory and optional maps
      HashSet keySetConsolidated = new HashSet();
      Iterator mandatory = mandatoryMap.keySet().iterator();
      Iterator optional = optionalMap.keySet().iterator();
      while (mandatory.hasNext()) {
          String value = (String)mandatory.next();
          if(!keySetConsolidated.contains(value))
              keySetConsolidated.add(value);
      }
      
      while (optional.hasNext()) {
          String value = (String)optional.next();
          if(!keySetConsolidated.contains(value))
              keySetConsolidated.add(value);
      }

      Object volumes[]      = keySetConsolidated.toArray();

      for (int i  = 0; i < volumes.length; i++) 
      {
          String locationString = (String) volumes[i];  
          Trace.out("Checking storage space in " + locationString);
          BigInteger optionalSize  = (BigInteger) optionalMap.get(locationString);
          BigInteger mandatorySize = (BigInteger) mandatoryMap.get(locationString);

          BigInteger optionalSizeValue = BigInteger.ZERO;
          BigInteger mandatorySizeValue = BigInteger.ZERO;
          
          if(optionalSize != null){
              optionalSizeValue  = new BigInteger(optionalSize.toString());
          }
              
          if(mandatorySize != null){
              mandatorySizeValue  = new BigInteger(mandatorySize.toString());
          }
          
          boolean isACFSMountPoint = false;
        
          HAUtils haUtils = HAUtils.getInstance();
          try
          {
              if( haUtils != null && !(locationString.startsWith("+")))
                  isACFSMountPoint = haUtils.isPathOnACFS(locationString);
          }catch(Exception e)
          {
              Trace.out("not a acfs mount point" + e.getMessage());
          }
          Trace.out(locationString + " isACFSMountPoint: " + isACFSMountPoint);

          // Filesystem location (or ACFS mount point on Windows); otherwise treat it as an ASM diskgroup
          if((!(locationString.startsWith("+")) && locationString.indexOf(File.separator) >= 0) || (isACFSMountPoint && OsUtilsBase.isWindows())) 
          {
              // If there is no file separator at the end, then append it, so that
              // all messages generated while parsing carry a uniform location string
              if(!locationString.endsWith(File.separator))
                  locationString  = locationString + File.separator;
              String params[] = new String[1];      
              params[0] = locationString;
              File storageFile = new File(locationString);
              if (storageFile.exists()) 
              {
                  BigInteger freeBytes  = BigInteger.ZERO;
                  BigInteger conversion =  new BigInteger("1024");
                  if(isACFSMountPoint)
                  { 
                     BigInteger freeFSSpace = new BigInteger(String.valueOf(haUtils.getACFSMountPointFreeSpace(locationString)));
                     freeFSSpace = freeFSSpace.divide(conversion);
                     freeFSSpace = freeFSSpace.divide(conversion);
                     freeBytes = freeFSSpace;
                  }
                  else
                  {
                     BigInteger freeFSSpace = new BigInteger(String.valueOf(OsUtilsBase.getOsUtils().getFreeDiskSpace(locationString)));
                     freeFSSpace = freeFSSpace.divide(conversion);
                     freeBytes = freeFSSpace;
                  }

                  parseSpaceResult(freeBytes, locationString, mandatorySizeValue, optionalSizeValue,rs);
              }
          }
          else                        
          {
              boolean success  = true;                   
              String params[]  = new String[1];      
              locationString = locationString.toUpperCase();
              params[0] = locationString;
              HashMap mapDG = null;

              ASMUtils asmUtils  = ASMUtils.getASMUtils(true);
              try
              {

                  if(asmUtils.getDiskgroups().size() == 0)
                  {
                      asmUtils.validateASMInstance();
                  }
              }catch(Exception e)
              {
                  Trace.out("exception validating ASM instance"+e.getMessage());
                  success=false;
                  rs.setStatus("FAILED_FATAL");
                  rs.addValidationMsg("Error", "LOCATION_NOT_EXIST", params);
              }

                  // The list of diskgroups as returned by the ASM utilities
                  mapDG = asmUtils.getDGMap();
                  String dgName = locationString;
                  
                  if(locationString.startsWith("+"))
                  {
                      locationString = CommonUtils.updatePathWithOSSeparator(locationString);
                      
                      int slashIndex = locationString.indexOf(java.io.File.separator);
                      if (slashIndex != -1)
                          dgName=locationString.substring(1, slashIndex);
                      else
                          dgName=locationString.substring(1);
                  }

                  // Check if the list contains the specified diskgroup name
                  if(success && asmUtils.getDGMap().get(dgName.toUpperCase()) == null) 
                  {
                      Trace.out("Diskgroup " + dgName.toUpperCase() + " not present");                
                      success=false;
                      rs.setStatus("FAILED_FATAL");
                      rs.addValidationMsg("Error", "LOCATION_NOT_EXIST", params);
                  }
                  
                  //If diskgroup exists check for the compatible.asm if specified. Later check for the required space.
                  if(success){
                      HashMap map = parser.getASMCompatibleMap();
                      String versionToCheck = (String)map.get(locationString) ;
                      if(versionToCheck  ==  null){ // fall back to the plain diskgroup name
                          versionToCheck = (String)map.get(dgName.toUpperCase());                  
                      }
                      Trace.out("compatible.asm to be checked : " + versionToCheck);
                      //ASM version from XML to be compatible with the version in diskgroup.
                      if(versionToCheck != null){
                          DiskGroup grpCompat = (DiskGroup)mapDG.get(dgName.toUpperCase());
                          String compatibleASM =  grpCompat.getASMCompatibility();
                          Trace.out("compatible found : " + compatibleASM);
                          if((compatibleASM != null) && !(CommonUtils.isV1HigherThanV2(compatibleASM, versionToCheck))){
                              String args[] = new String[3];
                              args[0] = dgName;
                              args[1] = compatibleASM;
                              args[2] = versionToCheck;
                              //compatible.asm of the diskgroup is lower than the version required for the location
                              rs.addValidationMsg("Error","DG_ASM_COMPAT",args);
                              success=false;
                              rs.setStatus("FAILED_FATAL");             
                          }
                      }
                  }
                  if(success) 
                  {
                      BigInteger freeSpaceInMb  = new BigInteger((String.valueOf (asmUtils.getFreeDiskSpace(dgName.toUpperCase()))));
                      parseSpaceResult(freeSpaceInMb, locationString, mandatorySizeValue, optionalSizeValue, rs);
                  }
                  
          }

      }
    }
    return rs;
  }

  /**
   * Builds a map keyed by the mount point (or ASM diskgroup) of each location in the given map,
   * with the sum of the space required by all locations on that mount point as the value.
   */
  
  public HashMap getConsolidatedMap(HashMap spaceMap) {
    HashMap consolidatedMap = new HashMap();
    Set keySet = spaceMap.keySet();
    Object[] keys = keySet.toArray();
    OsUtils utils   = OsUtilsBase.getOsUtils();
    
    for(int i=0; i<keys.length ; i++) {
        
        String volume = null;
        String locationString = (String)keys[i];
        if (!((String)keys[i]).startsWith("+")){
            try
            {
               File locationFile  = (new File(locationString));
               if(locationFile.isAbsolute()){
                  locationString = locationFile.getAbsolutePath();
                  Trace.out("locationString processed: " + locationString + " original String: " + (String)keys[i]);
               }
               if (OsUtilsBase.isWindows() && locationString.length()==2 && (locationString.endsWith(":")) ){
                    locationString = locationString + File.separator;
                    Trace.out("locationString processed: " + locationString + " original String: " + (String)keys[i]);
                }
            }
            catch (Exception e) 
            {
                Trace.out("Failed to getAbsolutePath() on location " + locationString + " " + e.getMessage());
            }
        }
        
        if(!((String)keys[i]).startsWith("+") &&  locationString.indexOf(java.io.File.separator) >= 0 ){
            try
            {
              //check if the path is on ACFS, if so get the acfs mount point
              HAUtils haUtils = HAUtils.getInstance();
              if(haUtils != null && haUtils.isPathOnACFS(locationString)){
                    volume = haUtils.getACFSMountPoint(locationString);
                    Trace.out("volume processed" + volume);
              }else{
                  volume = utils.getMountPoint(locationString);
              }
              Trace.out("Mount point of " + keys[i] + " is " + volume);   
            }
            catch (java.io.IOException e) 
            {
                Trace.out("Ignoring exception in getMountPoint: " + e.getMessage());
                volume = (String)keys[i];
            }
        }
        else {
            volume = getMountPointForASMDG((String)keys[i]);
            volume = volume.toUpperCase();
        }
        
        // Use BigInteger methods to store the sizes
        BigInteger sizeFromXML = null;
        Object value  = spaceMap.get((String)keys[i]);
        if (value instanceof BigInteger) {
          sizeFromXML  = (BigInteger) value;
        } else {
          sizeFromXML  = new BigInteger(value.toString());
        }
        BigInteger spaceMB  = BigInteger.ZERO;
        BigInteger size  = new BigInteger(sizeFromXML.toString());
        
        //If the volume ends with a file separator, remove it (except on Windows).
        if (!OsUtilsBase.isWindows() && (volume.length() > 1) && volume.endsWith(java.io.File.separator))
            volume = volume.substring(0,volume.length() - 1);
        if (consolidatedMap.containsKey(volume)) {
            size  = size.add((BigInteger)consolidatedMap.get(volume));            
            consolidatedMap.put(volume,new BigInteger(size.toString()));
        }
        else {
            consolidatedMap.put(volume,new BigInteger(size.toString()));
        }
        
    }
    return consolidatedMap;
}

  /**
   * @param spaceLeft - Actual space available
   * @param volume  - volume string 
   * @param mandatorySpace - mandatory space required on the volume
   * @param optionalSpace - optional space required on the volume
   * @param rs - result set to add the message to, either an ERROR, a WARNING or an INFO
   * @return false if the mandatory space is not available
   */
  private boolean parseSpaceResult(BigInteger spaceLeft, String volume, BigInteger mandatorySpace, BigInteger optionalSpace, ValidationResultSet rs) {
    
    Trace.out("actual: " + spaceLeft + " location: " +volume + " mandatorySpace: "+mandatorySpace+" optionalSpace: "+optionalSpace);
    boolean success  = true;
    ValidationMessage vMsg  = new ValidationMessage();
    rs.getValidationMsgs();
    ResourceBundle msgBundle  = rs.getMessageBundle();
    
    String params[]  = new String[3];
    params[0] = volume;
    params[1] = mandatorySpace + "";
    params[2] = spaceLeft + "";
    //not enough space for the mandatory requirement
    if(spaceLeft.compareTo(mandatorySpace) < 0 ) {                
        vMsg.setMessage(MessageFormat.format(msgBundle.getString("NOT_ENOUGH_SPACE"),params));
        vMsg.setType("Error");
        vMsg.setMessageID("NOT_ENOUGH_SPACE");
        vMsg.setDetail(volume);
        rs.addValidationMsg("Error", "NOT_ENOUGH_SPACE",params);
        rs.setStatus("FAILED_FATAL");
        success  = false;
    }else if(spaceLeft.compareTo(mandatorySpace.add(optionalSpace)) < 0 ){
        params[1] = (mandatorySpace.add(optionalSpace)) + "";
        rs.addValidationMsg("Warning", "NOT_ENOUGH_SPACE",params);
        if(!"FAILED_FATAL".equals(rs.getStatus()))
            rs.setStatus("FAILED_WARNING");
    }
    else {
        params[1] = (mandatorySpace.add(optionalSpace)) + "";
        rs.addValidationMsg("Info", "ENOUGH_SPACE",params);
    }

    return success;
  }
  
   /**
   * @return Description of the task to be used in the GUI
   */
  public String getTaskDescription() 
  {
    return getMessageBundle().getString("SPACE_CHECK_SHORT");
  }

  /**
   * Returns the diskgroup name of an asm volume
   * @param asmFilePath - File path
   * @return volume - volume of the file path, the diskgroup name
   */
  private String getMountPointForASMDG(String asmFilePath) {
  
    String volume  = null;
    // The diskgroup is the part of the path before the first separator.
    asmFilePath = CommonUtils.updatePathWithOSSeparator(asmFilePath);
    int pathSep  = asmFilePath.indexOf(java.io.File.separator);
    if (pathSep != -1) {
        volume  = asmFilePath.substring(0,pathSep);
    }
    else {
        volume  = asmFilePath.substring(0);
    }
    
    if (volume != null) {
        volume.toUpperCase();
    }
    return volume;    
  }

 /**
  *@param mandatoryMap - maps the volume and the space required on those volumes 
  *sets the mandatory volume and the space required map
  */
 public void setMandatoryMap(HashMap mandatoryMap)
 {
  this.mandatoryMap  = mandatoryMap;   
 }
 
 public HashMap getMandatoryMap()
 {
    return mandatoryMap;
 }
 /**
  * @param optionalMap  - maps the volume and the optional space on those volumes 
  * sets the optional volumes and the space map
  */
 public void setOptionalMap(HashMap optionalMap)
 {
  this.optionalMap  = optionalMap;   
 }
 
 public HashMap getOptionalMap()
 {
    return optionalMap;
 }
}
