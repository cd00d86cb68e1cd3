package oracle.sysman.assistants.common.cfgdata;

import org.xml.sax.Attributes;

/**
 * Data of its own that a request hands to a validation or information task, parsed from the
 * tags below the task's element.
 */
public abstract class CustomData
{
  private ConfigContext context = null;

  private String customXML = null;

  public abstract void startChild(String uri, String localName, String qName, Attributes attributes, String chData);

  public abstract void endChild(String uri, String localName, String name, String chData);

  public ConfigContext getContext()
  {
    return context;
  }

  public void setContext(ConfigContext context)
  {
    this.context = context;
  }

  public String getCustomXML()
  {
    return customXML;
  }

  public void setCustomXML(String customXML)
  {
    this.customXML = customXML;
  }
}
