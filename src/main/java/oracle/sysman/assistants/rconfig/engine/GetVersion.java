/*
 * Builds a GetVersion request during parsing. A ConfigVersionCheck child becomes a step, created
 * with the child's className attribute and appended to _steps; other children add nothing and get
 * back the previous step.
 */
package oracle.sysman.assistants.rconfig.engine;

import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

public class GetVersion extends Request
  implements ConfigElement
{
  public GetVersion()
  {
    super("GetVersion");
  }

  public ConfigElement startChild(
    String     uri,
    String     localName,
    String     qName,
    Attributes attributes,
    String     chData)
  {
    if (localName.equals("ConfigVersionCheck"))
    {
      // getValue returns null when the attribute is absent, and that null is passed on to the
      // step.
      String requestClassName = attributes.getValue("className");
      _step = new ConfigVersionCheck(requestClassName);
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
