/*
 * Builds XML both as strings and through the DOM API. The string helpers join tags, quoted
 * attribute values and a declaration header with no escaping, so callers must pass text that is
 * already valid XML. The DOM helpers create elements, text and CDATA nodes and attach them to a
 * parent element, or to the document when no parent is given. mergeSqlValueWithSpace turns split
 * tokens into a comma-separated list of single-quoted SQL values.
 */
package oracle.sysman.assistants.rconfig.util;

import oracle.ops.mgmt.trace.Trace;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLHelper
{

    /**
     * Used by the DOM text and CDATA helpers so that a null value gives empty content rather than
     * failing.
     */
    public static String replaceNullValue(String value)
    {
      return (value == null) ? "" : value;
    }
    
    public static String createEndNode( String name )
    {
        return ( "</" + name + ">\n" );
    }
    
    public static String createStartNode( String name )
    {
        return ( "<" + name + ">\n" );
    }
    
    /**
     * Pairs attributes[i] with attributeValues[i], so attributeValues needs at least as many
     * entries as attributes. Example: node db, attributes {name}, values {orcl} gives <db
     * name="orcl"  > and a newline. The space after each attribute and the space inside " >" both
     * remain.
     */
    public static String createStartNode( String nodename , String [] attributes , String [] attributeValues )
    {
    	String str = ( "<" + nodename + " " );
    	for ( int i = 0 ; i < attributes.length ; i++ ) {
    		str += ( attributes[i] + "=" + getDoubleQuotedValue(attributeValues[i]) + " " );
    	}
    	str += ( " >" + "\n" );
    	return str;    	
    }
    
    /**
     * Writes a single space before > and quotes the value inline, unlike the array form.
     */
    public static String createStartNode( String nodename , String attributeName , String attributeValue )
    {
        return ( "<" + nodename + " " + attributeName + "=\"" + attributeValue + "\" >\n" );
    }
    
    public static String createXMLHeader()
    {
        StringBuffer buf = new StringBuffer(8192);
        buf = buf.append("<?xml version=\"1.0\" ?>\n");
        return buf.toString();
    }
    
    /**
     * Wraps the input in single quotes with one space on each side, so abc becomes a space, 'abc',
     * and a space; null input gives 'null'.
     */
    public static String getQuotedValue(String input)
    {
        return( " '" + input + "' " );
    }
    
    public  static String getDoubleQuotedValue( String input )
    {
    	return( "\"" + input + "\"" );
    }
    
    /**
     * Needs at least two tokens: parts[0] is the name and parts[1] onward are values, and fewer
     * tokens throw ArrayIndexOutOfBoundsException. parts[1] is changed in place. Example: {p,
     * "a,", b} gives {p, " 'a' , 'b' "}. Only parts[1] loses a trailing comma, so a later token
     * such as "b," stays quoted as 'b,'.
     */
    public static String[] mergeSqlValueWithSpace(String[] parts){
      int i;
      //Remove a trailing comma from the first value
      parts[1] = parts[1].endsWith(",")? parts[1].substring(0,parts[1].length()-1): parts[1];
      
      String[] namevalue = {parts[0], getQuotedValue(parts[1])};
      
      for(i=2; i<parts.length;i++)
      {
       namevalue[1] = namevalue[1]+ ","+getQuotedValue(parts[i]);
       Trace.out("parts of space tokenized string="+parts[i]);
      } 
      
      Trace.out("Final value=" + namevalue[1]);
      
      return namevalue;
    }
    
    /**
     * With a null parent the element becomes the document's own child, which DOM allows only once
     * per document, as its root element.
     */
    public static Element createElement(Document document, String name, Element parent)
    {
       Element element = document.createElement(name);
       if( parent == null )
       {
           document.appendChild(element);
      }
       else
       {
           parent.appendChild(element);
       }
       return element;
    }
    
    /**
     * parent must not be null; a null value becomes an empty text node.
     */
    public static Node createTextNode(Document document, String value, Element parent)
    {
       Node textNode = document.createTextNode(replaceNullValue(value));
       parent.appendChild(textNode);
       return textNode;
    }
    
    /**
     * Like createTextNode, but the text is wrapped in a CDATA section, so characters such as < and
     * & appear unescaped when serialized.
     */
    public static Node createCDataNode(Document document, String value, Element parent)
    {
      Node cdataNode = document.createCDATASection(replaceNullValue(value));
      parent.appendChild(cdataNode);
      return cdataNode;
    }
}
