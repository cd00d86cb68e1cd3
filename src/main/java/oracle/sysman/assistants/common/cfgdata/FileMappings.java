package oracle.sysman.assistants.common.cfgdata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.assistants.dbca.dbcx.cfgdata.Mapping;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

/**
 * Maintains a collection of all target database areas that need to be mapped from the source.
 */
public class FileMappings implements ConfigElement
{

  //List of all mappings
  private Map<String, List<Mapping>> fileMappings = new HashMap<String, List<Mapping>>();

  //constants for file type attribute.
  public static final String DATAFILE_TYPE = "DATAFILE";

  public static final String TEMPFILE_TYPE = "TEMPFILE";

  public static final String CONTROLFILE_TYPE = "CONTROLFILE";

  public static final String REDOLOG_TYPE = "REDO";

  /**
   * Constructor for this.
   */
  public FileMappings()
  {

  }

  /**
   * Constructor with list of mapping.
   * @param fileMappings 
   */
  public FileMappings(Map<String, List<Mapping>> fileMappings)
  {
    this.fileMappings = fileMappings;
  }

  /**
   * Implementation of {@link ConfigElement#startChild(String, String, String, Attributes, String)}.
   */
  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
  {
    if (localName.equals("Mapping")) {
      //Now get mappings based on type
      String fileType = attributes.getValue("type");
      if (fileType == null || fileType.length() == 0)
        fileType = DATAFILE_TYPE;
      else
        fileType = fileType.toUpperCase();

      List<Mapping> mappingList = fileMappings.get(fileType);
      if (mappingList == null) {
        mappingList = new ArrayList<Mapping>();
        fileMappings.put(fileType, mappingList);
      }

      Mapping mapping = new Mapping(attributes);
      mappingList.add(mapping);
      return mapping;
    } else
      return null;
  }

  /**
   * Implementation of {@link ConfigElement#endChild(String, String, String, String)}.
   */
  public void endChild(String uri, String localName, String name, String chData)
  {
  }

  /**
   * Provides list of mapping based on file type.
   * Default is DATAFILE if no type is specified.
   * 
   * @param type
   * @return the mappings for the type, or null if there are none
   */
  public List<Mapping> getMappings(String type)
  {
    if (type == null || type.length() == 0)
      type = DATAFILE_TYPE;
    return fileMappings.get(type);
  }

  /**
   * Get mappings with default data mappings.
   * @return the DATAFILE mappings
   */
  public List<Mapping> getMappings()
  {
    return fileMappings.get(DATAFILE_TYPE);
  }

}
