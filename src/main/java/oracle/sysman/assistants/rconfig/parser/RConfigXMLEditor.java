/*
 * Reads a request file and, when a sys or Windows service password was entered on the console,
 * writes it into every matching Credentials element before returning the XML as a string. Matching
 * is on the trimmed text of the User element, ignoring case and namespace.
 */
package oracle.sysman.assistants.rconfig.parser;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.ops.mgmt.trace.Trace;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Puts the passwords entered on the console into the request's credentials.
 */
public class RConfigXMLEditor
{
  /**
   * Reads the request file; the sys password goes into the credentials of user sys, the
   * Windows service password into those of the Windows service user.
   *
   * @return the request XML, unchanged when no password was entered
   */
  public static String parseXML(String input, String sysPassword, String windowsPassword, String windowsUser)
    throws Exception
  {
    File file = new File(input);
    // With neither password entered, the file is returned as read, decoded as UTF-8, without
    // parsing.
    if (isEmpty(sysPassword) && isEmpty(windowsPassword))
      return new String(Files.readAllBytes(file.toPath()), "UTF-8");

    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Namespace awareness lets the "*" namespace lookups below match prefixed and unprefixed
    // elements alike.
    factory.setNamespaceAware(true);
    Document document = factory.newDocumentBuilder().parse(file);
    NodeList credentials = document.getElementsByTagNameNS("*", "Credentials");
    // getElementsByTagNameNS searches all descendants, so Credentials at any depth are edited.
    for (int i = 0; i < credentials.getLength(); i++)
    {
      Element creds = (Element) credentials.item(i);
      String user = childText(creds, "User");
      if (user == null)
        continue;
      // sys is tried first, so when windowsUser is also sys the sys password is the one written.
      if (!isEmpty(sysPassword) && user.equalsIgnoreCase("sys"))
        setPassword(creds, sysPassword);
      else if (!isEmpty(windowsPassword) && user.equalsIgnoreCase(windowsUser))
        setPassword(creds, windowsPassword);
    }
    StringWriter out = new StringWriter();
    TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(out));
    Trace.out("Console passwords put into the request");
    return out.toString();
  }

  private static boolean isEmpty(String value)
  {
    // A password of only whitespace counts as not entered.
    return value == null || value.trim().isEmpty();
  }

  private static String childText(Element parent, String localName)
  {
    NodeList children = parent.getElementsByTagNameNS("*", localName);
    return children.getLength() == 0 ? null : children.item(0).getTextContent().trim();
  }

  private static void setPassword(Element creds, String password)
  {
    NodeList passwords = creds.getElementsByTagNameNS("*", "Password");
    Element element;
    if (passwords.getLength() == 0)
    {
      Element user = (Element) creds.getElementsByTagNameNS("*", "User").item(0);
      // A missing Password is created with the User element's namespace and prefix and placed
      // right after User; when User is the last child, insertBefore with null appends it.
      element = creds.getOwnerDocument().createElementNS(user.getNamespaceURI(), user.getPrefix() == null
                                                         ? "Password" : user.getPrefix() + ":Password");
      creds.insertBefore(element, user.getNextSibling());
    }
    else
      element = (Element) passwords.item(0);
    // The text now holds the password as entered, so the encrypted attribute is dropped.
    element.removeAttribute("encrypted");
    element.setTextContent(password);
  }
}
