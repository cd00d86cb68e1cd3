// Stand-in for the assistants' storage library: reads a tablespace of a PDB's XML metadata.
package oracle.sysman.assistants.util.storage;

import oracle.sysman.assistants.util.xmlParsing.ParseManager;

import org.xml.sax.Attributes;

/**
 * Makes a StorageTablespaceBean of each tablespace element of the metadata that a PDB is
 * unplugged with: its name and type (1: temporary), and for each file element the datafile's
 * path and its size in MB (fileblocks of blocksize bytes, rounded up).
 */
public class PDBInfoParser extends ParseManager.ElementHandler
{
  private static final long MB = 1024 * 1024;

  private final StringBuilder text = new StringBuilder();
  private StorageTablespaceBean tablespace = null;
  private String tablespaceName = null;
  private StorageDatafileBean datafile = null;
  private long blocks = 0;
  private long blockSize = 0;

  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    if (localName.equals("tablespace"))
      tablespace = new StorageTablespaceBean();
    else if (localName.equals("file"))
      datafile = new StorageDatafileBean();
    text.setLength(0);
  }

  public void characters(char[] ch, int start, int length)
  {
    text.append(ch, start, length);
  }

  public void endElement(String uri, String localName, String qName)
  {
    String value = text.toString().trim();
    text.setLength(0);
    if (datafile == null && localName.equals("name"))
      tablespaceName = value;
    else if (datafile == null && localName.equals("type"))
      tablespace.temporary = value.equals("1");
    else if (datafile != null && localName.equals("path"))
      datafile.name = value;
    else if (datafile != null && localName.equals("fileblocks"))
      blocks = Long.parseLong(value);
    else if (datafile != null && localName.equals("blocksize"))
      blockSize = Long.parseLong(value);
    else if (localName.equals("file"))
    {
      datafile.tablespace = tablespaceName;
      datafile.size = (int) ((blocks * blockSize + MB - 1) / MB);
      tablespace.datafiles.add(datafile);
      datafile = null;
    }
  }

  public Object getAttributes()
  {
    return tablespace;
  }
}
