package oracle.sysman.assistants.rconfig.asmcx;

import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

/**
 * Responsible for parsing a <Disk> subtree of ASMConfig input file: the path of a member disk of
 * a disk group and its parameters (<Param>).
 */
public class MemberDisk implements ConfigElement
{
  private String    _path       = null;
  private Hashtable _parameters = new Hashtable();

  public MemberDisk(String path)
  {
    _path = path;
    Trace.out(3, "Disk=" + _path);
  }

  @Override
  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
  {
    if (localName.equals("Param"))
    {
      DiskGroup.addParameter(_parameters, attributes);
    }
    return null;
  }

  @Override
  public void endChild(String uri, String localName, String name, String chData)
  {
  }

  public String getDiskPath()
  {
    return _path;
  }

  public Hashtable getDiskParameters()
  {
    return _parameters;
  }
}
