// Stand-in for the assistants' XML parsing library: hands each chosen element of a document to its handler.
package oracle.sysman.assistants.util.xmlParsing;

import java.util.HashMap;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A content handler that passes each element named in setElementHandler, with all it holds, to
 * that element's handler, and gathers what the handler makes of each such element.
 */
public class ParseManager extends DefaultHandler
{
  /**
   * Makes one object of an element and what it holds.
   */
  public abstract static class ElementHandler extends DefaultHandler
  {
    /**
     * @return what the handler made of the element it was last given
     */
    public abstract Object getAttributes();
  }

  private final HashMap<String, ElementHandler> handlers = new HashMap<String, ElementHandler>();
  private final Vector attributeList = new Vector();
  private ElementHandler current = null;
  private int depth = 0;

  public void setElementHandler(String elementName, ElementHandler handler)
  {
    handlers.put(elementName, handler);
  }

  /**
   * @return what the handlers made of their elements, in the document's order
   */
  public Vector getAttributeList()
  {
    return attributeList;
  }

  public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
  {
    if (current == null)
      current = handlers.get(localName);
    if (current == null)
      return;
    depth++;
    current.startElement(uri, localName, qName, attributes);
  }

  public void characters(char[] ch, int start, int length) throws SAXException
  {
    if (current != null)
      current.characters(ch, start, length);
  }

  public void endElement(String uri, String localName, String qName) throws SAXException
  {
    if (current == null)
      return;
    current.endElement(uri, localName, qName);
    if (--depth == 0)
    {
      attributeList.add(current.getAttributes());
      current = null;
    }
  }
}
