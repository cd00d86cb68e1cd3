package oracle.sysman.assistants.common.cfgdata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.assistants.dbca.dbcx.cfgdata.Mapping;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

/**
 * Encapsulates storage information for migration.
 */
public class StorageInfo implements ConfigElement
{

  /**
   * Database directory.
   */
  private String dbArea;
  
  /**
   * Flash recovery area.
   */
  private String recoveryArea;

  /**
   * Storage type.
   */
  private String storageType;

  /**
   * Storage size.
   */
  private String storageSize;

  /**
   * Does the location need to be shared.
   */
  private boolean needShared;
  
  //List of all mappings
  private Map<String, List<Mapping>> fileMappings;

  /**
   *  Whether the local undo tablespace is used. 
   */
  private boolean useLocalUndoTableSpace;
  
  /**
   * Constructor.
   */
  public StorageInfo()
  {
    this.dbArea = null;
    this.recoveryArea = null;
    this.storageType = null;
    this.storageSize = null;
    this.needShared = false;
    this.fileMappings = new HashMap<String,List<Mapping>>();
    this.useLocalUndoTableSpace = true;
  }


  /**
   * @param attributes
   */
  public StorageInfo(Attributes attributes)
  {
    this();
    this.storageType = attributes.getValue("type");
    this.storageSize = attributes.getValue("size");
    if ((attributes.getValue("useLocalUndoTableSpace") != null) && !(attributes.getValue("useLocalUndoTableSpace").trim().equals("")))
    {
      this.useLocalUndoTableSpace = Boolean.valueOf(attributes.getValue("useLocalUndoTableSpace").trim());
    }
  }

  /**
   * Implementation of {@link ConfigElement#startChild(String, String, String, Attributes, String)}.
   */
  public ConfigElement startChild(String uri, String localName, String qName,
      Attributes attributes, String chData)
  {
    if (localName.equals("TargetDatabaseArea") || localName.equals("TargetFlashRecoveryArea"))
    {
      return this;
    }
    else if (localName.equals("FileMappings"))
    {
        return new FileMappings(this.fileMappings);
    }
    else
    {
      return null;
    }
  }

  /**
   * Implementation of {@link ConfigElement#endChild(String, String, String, String)}.
   */
  public void endChild(String uri, String localName, String name, String chData)
  {
    if (localName.equals("TargetDatabaseArea"))
    {
      this.dbArea = chData;
    }
    else if (localName.equals("TargetFlashRecoveryArea"))
    {
      this.recoveryArea = chData;
    }
    // Nothing to do, as the parser incorporates the fileMappings updates.
  }


    /**
     * Sets the database area.
     */
  public void setDatabaseArea(String dbArea)
  {
    this.dbArea = dbArea;
  }

  /**
   * Returns the database area.
   */
  public String getDatabaseArea()
  {
    return dbArea;
  }

  /**
   * Sets the recovery area.
   */
  public void setRecoveryArea(String recoveryArea)
  {
    this.recoveryArea = recoveryArea;
  }

  /**
   * Returns the recovery area.
   */
  public String getRecoveryArea()
  {
    return recoveryArea;
  }

  /**
   * Returns the storage type
   */
  public String getStorageType()
  {
    return storageType;
  }

  /**
   * Returns the storage Size attribute value.
   */
  public String getStorageSize()
  {
    return this.storageSize;
  }


  /**
   * Sets the storage type
   */
  public void setStorageType(String storage)
  {
    this.storageType = storage;
  }

  /**
   * Does the location needs to be shared.
   * @return True or false.
   */
  public boolean locationNeedsToBeShared()
  {
    return needShared;
  }

  /**
   * Does the location needs to be shared.
   * @param shared To share or not
   */
  public void setLocationNeedsToBeShared( boolean shared )
  {
    needShared = shared;
  }
  /**
   * Sets whether the local undo tablespace is used.
   * @param useLocalUndoTableSpace local undo to be used or not.
   */
  public void setUseLocalUndoTableSpace(boolean useLocalUndoTableSpace)
  {
    this.useLocalUndoTableSpace = useLocalUndoTableSpace;
  }
  /**
   * Does the source use the local undo tablespace.
   * @return True or false.
   */
  public boolean isUseLocalUndoTableSpace()
  {
    return useLocalUndoTableSpace;
  }  
  /**
   * Gets the mappings per file type.
   * Default is DATAFILE.  If file is not found then empty list.
   * @param type File Type
   * @return file mappings
   */
  public List<Mapping> getMappings( String type )
  {
    List<Mapping> mappings = new ArrayList<Mapping>();
    //return default datafile mappings.
    if( type == null || type.length() == 0 )
      type = FileMappings.DATAFILE_TYPE;

    return this.fileMappings.containsKey( type ) ? this.fileMappings.get( type ) : mappings;
  }
}
