package oracle.sysman.assistants.rconfig.asmcx;

import java.util.ArrayList;
import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

/**
 * Responsible for parsing a <DiskGroup> subtree of ASMConfig input file: the disk group's name
 * and redundancy, its parameters (<Param>) and its member disks (<Disk>).
 */
public class DiskGroup implements ConfigElement
{
  private String    _name       = null;
  private String    _redundancy = null;
  private Hashtable _parameters = new Hashtable();
  private ArrayList _disks      = new ArrayList();

  public DiskGroup(Attributes attributes)
  {
    _name = attributes.getValue("name").trim();
    _redundancy = attributes.getValue("redundancy").trim();
    Trace.out(3, "DiskGroup=" + _name + " Redundancy=" + _redundancy);
  }

  @Override
  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
  {
    if (localName.equals("Param"))
    {
      addParameter(_parameters, attributes);
    }
    else if (localName.equals("Disk"))
    {
      MemberDisk disk = new MemberDisk(attributes.getValue("path").trim());
      _disks.add(disk);
      return disk;
    }
    return null;
  }

  @Override
  public void endChild(String uri, String localName, String name, String chData)
  {
  }

  /**
   * Puts the name and value (empty when there is none) of a <Param> into the parameters.
   */
  static void addParameter(Hashtable parameters, Attributes attributes)
  {
    String value = attributes.getValue("value");
    parameters.put(attributes.getValue("name").trim(), value == null ? "" : value.trim());
  }

  public String getDiskGroupName()
  {
    return _name;
  }

  public String getRedundancy()
  {
    return _redundancy;
  }

  public Hashtable getDiskGroupParameters()
  {
    return _parameters;
  }

  /**
   * @return the member disks, as MemberDisk
   */
  public ArrayList getMemberDisks()
  {
    return _disks;
  }
}
