// Stand-in for the database assistant's request data: a pluggable database to create or plug in.
package oracle.sysman.assistants.dbca.dbcx.cfgdata;

import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

/**
 * The request's PDBInfo element: pdbName and totalNewDFRequired (how many data files the new
 * pluggable database adds), with a child PDBAdmin element (user, password).
 */
public class PDBInfo implements ConfigElement
{
  private final String pdbName;
  private final int totalNewDFRequired;
  private PDBAdmin pdbAdmin = null;

  public PDBInfo(Attributes attributes)
  {
    pdbName = DumpType.value(attributes, "pdbName");
    String files = DumpType.value(attributes, "totalNewDFRequired");
    totalNewDFRequired = files == null || files.isEmpty() ? 0 : Integer.parseInt(files);
  }

  public String getPDBName()
  {
    return pdbName;
  }

  public PDBAdmin getPDBAdmin()
  {
    return pdbAdmin;
  }

  public int getTotalNewDFRequired()
  {
    return totalNewDFRequired;
  }

  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
  {
    if (localName.equals("PDBAdmin"))
      pdbAdmin = new PDBAdmin(DumpType.value(attributes, "user"), DumpType.value(attributes, "password"));
    return null;
  }

  public void endChild(String uri, String localName, String name, String chData)
  {
  }

  /**
   * The administrator of the new pluggable database.
   */
  public static class PDBAdmin
  {
    private final String user;
    private final String password;

    PDBAdmin(String user, String password)
    {
      this.user = user;
      this.password = password;
    }

    public String getUser()
    {
      return user;
    }
  }
}
