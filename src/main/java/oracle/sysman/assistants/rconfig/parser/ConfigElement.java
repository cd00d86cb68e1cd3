package oracle.sysman.assistants.rconfig.parser;

import org.xml.sax.Attributes;

/**
 * An object that the ConfigurationHandler hands the tags of its part of the request to.
 */
public interface ConfigElement
{
  /**
   * Called for each tag opened below this element.
   *
   * @return the element that handles the new tag, or null when the tag is only noted
   */
  ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData);

  /**
   * Called when a tag whose start this element saw is closed, with the tag's character data.
   */
  void endChild(String uri, String localName, String name, String chData);
}
