/*
 * Builds a DeleteInstanceFromRAC request while its configuration element is parsed. Each
 * recognized child element becomes a step appended to _steps in document order, and that step is
 * returned so the parser hands it the element's own children.
 */
package oracle.sysman.assistants.rconfig.engine;

import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

public class DeleteInstanceFromRAC  extends Request
implements ConfigElement 
{
  public DeleteInstanceFromRAC()
  {
    super("DeleteInstanceFromRAC");
  }

  public ConfigElement startChild(
    String     uri,
    String     localName,
    String     qName,
    Attributes attributes,
    String     chData)
  {
    // An unrecognized name adds nothing and returns the previously created step, or null if none
    // exists.
    if (localName.equals("LocalNodeCheck"))
    {
      _step = new LocalNodeCheck(getName());
      _steps.add(_step);
    }
    else if (localName.equals("DeleteCheck"))
    {
      _step = new DeleteCheck();
      _steps.add(_step);
    }
    else if (localName.equals("DeleteInstance"))
    {
      // The first attribute, whatever its name, becomes the doCheck value.
      _step = new DeleteInstance(attributes.getValue(0));
      _steps.add(_step);
    }
    return _step;
  }

  public void endChild(
    String uri,
    String localName,
    String name,
    String chData)
  {
  }
}
