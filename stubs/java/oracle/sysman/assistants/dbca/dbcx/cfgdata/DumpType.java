// Stand-in for the database assistant's request data: how a pluggable database to plug in was dumped.
package oracle.sysman.assistants.dbca.dbcx.cfgdata;

import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

/**
 * The request's DumpType element: type (TAR, MDXML or RMAN), arcLocation (the archive of a TAR
 * dump), pdbTemplate (the metadata XML file) and rmanBackup (the backup piece of an RMAN dump).
 */
public class DumpType implements ConfigElement
{
  private final String dumptype;
  private final String arcLocation;
  private final String pdbTemplate;
  private final String rmanBackup;

  public DumpType(Attributes attributes)
  {
    dumptype = value(attributes, "type");
    arcLocation = value(attributes, "arcLocation");
    pdbTemplate = value(attributes, "pdbTemplate");
    rmanBackup = value(attributes, "rmanBackup");
  }

  public String getDumptype()
  {
    return dumptype;
  }

  public String getArcLocation()
  {
    return arcLocation;
  }

  public String getPDBTemplate()
  {
    return pdbTemplate;
  }

  public String getRmanBackup()
  {
    return rmanBackup;
  }

  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
  {
    return null;
  }

  public void endChild(String uri, String localName, String name, String chData)
  {
  }

  static String value(Attributes attributes, String name)
  {
    String value = attributes == null ? null : attributes.getValue(name);
    return value == null ? null : value.trim();
  }
}
