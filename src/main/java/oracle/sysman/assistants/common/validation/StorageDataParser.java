package oracle.sysman.assistants.common.validation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.CustomData;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;

import org.xml.sax.Attributes;

/**
 * This class parses the StorageLocation elements of the XML data to get information about the
 * storage location names and the space required in each of them.
 */

public class StorageDataParser extends CustomData {
  private ArrayList  m_volList              = new ArrayList();
  private HashMap<String, Long>    m_map                  = new HashMap(); //contains the volume and the space required on it
  private HashMap<String, Long>    m_optionalMap          = new HashMap(); //contains the volume and the optional space required  on it
  private HashMap<String, String>  m_dgDBCompatibleMap    = new HashMap(); //contains the diskgroup, and the compatible.rdbms required in it
  private HashMap<String,String>   m_dgASMCompatibleMap   = new HashMap(); //contains the diskgroup, and the compatible.asm required in it 
  private Map<String, String[]>    fileDataMap            = new HashMap<String, String[]>();


  /*
   * @see oracle.sysman.assistants.common.cfgdata.CustomData#startChild(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes, java.lang.String)
   */
  public void startChild (String uri, String tag_name, String qualifiedName, Attributes attributes, String str)
  {    
      
    if (tag_name.equalsIgnoreCase("StorageLocation") == true) 
    {
        String location  = attributes.getValue("location");
        String mandatory  = attributes.getValue("mandatory");
        String space  = attributes.getValue("reqdSpace");
        String asmCompat  = attributes.getValue("asmCompatibleAttr"); //Attributes asmCompatibleAttr and dbCompatibleAttr represent the compatible.asm and compatible.rdbms attributes of a diskgroup.
        String dbCompat   = attributes.getValue("dbCompatibleAttr");
        
        Trace.out("StorageDataParser location " + location + ", "+ space + ", " + mandatory + ","+ asmCompat + "," + dbCompat);
        
        if (!(location.indexOf("{") == -1 || location.indexOf("}") == -1)) 
        {
            CommonAttributes commonAttr  = new CommonAttributes(getContext().getOracleHome(), null);
            
            DatabaseInfo dbInfo  = getContext().getSourceDbInfo();
            if (dbInfo != null) 
            {
                commonAttr.setVariable("SID", dbInfo.getDbSid());
                commonAttr.setVariable("DB_NAME", dbInfo.getDBName());
                commonAttr.setVariable("DB_UNIQUE_NAME", dbInfo.getDbUniqueName());
            }
    
             try
             {
             location  = commonAttr.replaceVariables(location);
             Trace.out("Location after replaceVar: " + location);
             }
             catch (Exception e) 
             {
             // Consume the exception -- we are ignoring any error while replacing variables. This will make sure that
             // if location path is not properly specified, we do NOT fail. Folks who are consuming CustomData need to 
             // check if the data is valid or not.
             Trace.out("Ignoring exception while replacing variables: " + e.getMessage());
             }
        }
        
        //Normalize the path separators of the location to the OS separator
        location = CommonUtils.updatePathWithOSSeparator(location);
    
        //extract the diskgroup name for the compatible attributes
        
        if(location.startsWith("+") && location.indexOf(java.io.File.separator) > 0){
            location = location.substring(0,location.indexOf(java.io.File.separator));            
            Trace.out("Extracted Diskgroup: " + location);
            //if compatibility.asm or compatibility.rdbms attributes has been specified for this diskgroup add the values to the respective maps.
            if(asmCompat != null && !asmCompat.trim().equals(""))
            m_dgASMCompatibleMap.put(location,asmCompat);
            if(dbCompat != null && !dbCompat.trim().equals(""))
            m_dgDBCompatibleMap.put(location,dbCompat);
       }
    
        m_volList.add(location); //storage location/diskgroup
        
        if (space != null && !space.trim().equals("")) 
        {    
             Long sizeVal  = new Long(space);
             HashMap hashmap  = m_map;
    
             if(mandatory != null && "false".equalsIgnoreCase(mandatory )){
                hashmap  = m_optionalMap;
             }
              
             long sizeRequired  = sizeVal.longValue();
             if (hashmap.containsKey(location)) 
             {
                 sizeRequired  = sizeRequired + ((Long) hashmap.get(location)).longValue();   
             }
             sizeVal  = new Long(sizeRequired);
             hashmap.put(location,sizeVal);
        }    
    }
  }

  public void endChild (String uri, String tag_name, String qualifiedName, String str) 
  {
    
  }

  /**
   * @return - m_volList
   */
  public ArrayList getVolumesList() 
  {
    return m_volList;
  }

  /**
   * sets the volume list.
   * @param list - volume list
   */
  public void setVolumesList(ArrayList list) 
  {
    this.m_volList = list;
  }

 /**
  * Returns the map of the storage space required in each of the components.
  * @return -  volume and the space required mapping.
  */
  public HashMap getMandatorySpaceMap() 
  {
    return m_map;
  }

  /**
   * Returns the map that contains the optional space requirements in each of the components.
   * @return -  volume and the optional space required mapping.
   */
  public HashMap getOptionalSpaceMap() 
  {
    return m_optionalMap;
  }

  /**
   * 
   * @param m_map  - volume and the space required map
   */
  public void setMandatoryMap(HashMap m_map) 
  {
    this.m_map = m_map;
  }

  /**
   * 
   * @param map
   * sets the diskgroup - compatible.rdbms map.
   */
  public void setDBCompatibleMap(HashMap map){
    m_dgDBCompatibleMap = map;
  }
 
  /**
   * 
   * @param map
   * sets the diskgroup - compatible.asm map.
   */
  public void setASMCompatibleMap(HashMap map){
      m_dgASMCompatibleMap = map;
  } 
  
  /**
   * Returns the diskgroup - compatible.rdbms map.
   */
  public HashMap getDBCompatibleMap(){
        return m_dgDBCompatibleMap;
  }
  
  /**
   * Returns diskgroup - compatible.asm map.
   */
  public HashMap getASMCompatibleMap(){
        return m_dgASMCompatibleMap;
  }
   
  /**
   * @param m_optionalMap - optional volumes and the space required map
   */
  public void setoptionalMap(HashMap m_optionalMap) 
  {
    this.m_optionalMap = m_optionalMap;
  }
  
  public void setFileDataMap(Map<String, String[]> fileDataMap) {
      this.fileDataMap = fileDataMap;
    }

  public Map<String,String[]> getFileDataMap() {
      return fileDataMap;
  }
}
