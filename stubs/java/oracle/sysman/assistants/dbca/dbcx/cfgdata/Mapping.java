// Stand-in for the database assistant's request data: where a file of the database goes.
package oracle.sysman.assistants.dbca.dbcx.cfgdata;

import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

/**
 * The request's Mapping element: type (DATAFILE, ...), source and target.
 */
public class Mapping implements ConfigElement
{
  private final String type;
  private final String source;
  private final String target;

  public Mapping(Attributes attributes)
  {
    type = DumpType.value(attributes, "type");
    source = DumpType.value(attributes, "source");
    target = DumpType.value(attributes, "target");
  }

  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
  {
    return null;
  }

  public void endChild(String uri, String localName, String name, String chData)
  {
  }
}
