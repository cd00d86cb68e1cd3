/*
 * Builds the DOM result of a validation request and prints it as XML or as indented text. toXML
 * adds an element named by requestName that holds the request's Response, then one ValidationGroup
 * for each step that has a response, with its tasks, their messages, node results and fixups, and
 * the Information elements that the group produced. The static helpers work only on the document
 * and parent element passed in, not on this object's state. setAttribute drops null values
 * throughout, so absent data leaves no attribute.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.sysman.assistants.common.validationfwk.FixupDetail;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.common.validationfwk.ValidationResult;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTaskGroupResult;
import oracle.sysman.assistants.rconfig.util.XMLHelper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * The result of a validation request: the request's result, then for each validation group that
 * ran its status, each task's status, messages, results per node and fixup details, and the
 * information that the group gathered.
 */
public class ValidationResponse extends Response
{
  /**
   * The request's steps in run order, each cast to ValidationStep when written.
   */
  protected final List _steps;

  public ValidationResponse(String result, String error, List steps)
  {
    super(result, error, null);
    _steps = steps;
  }

  /**
   * Puts the result below root.
   *
   * @return the document as XML, or as indented text lines when asText is set
   */
  public String toXML(Document document, Element root, boolean asText) throws Exception
  {
    // appendResult returns the new request element, so the groups nest below it rather than below
    // root.
    Element request = appendResult(document, root, requestName(), this);
    for (Object step : _steps)
      if (((Step) step)._response != null) // else the request stopped before this group
        appendGroup(document, request, (Step) step);
    return print(document, asText);
  }

  protected String requestName()
  {
    return "RConfigValidation";
  }

  /**
   * Adds the result of a group that ran below the request's element.
   */
  protected void appendGroup(Document document, Element request, Step item) throws Exception
  {
    // A step of any other class makes this cast throw ClassCastException.
    ValidationStep step = (ValidationStep) item;
    Element group = XMLHelper.createElement(document, "ValidationGroup", request);
    setAttribute(group, "name", step.getValidationName());
    setAttribute(group, "class", step.getValidationGroupClass());
    ValidationTaskGroupResult groupResult = step.getValidationGroupResult();
    // A group that left no result, as when its run threw before groupResult was set, is reported
    // through the step's own Response in place of task elements.
    if (groupResult == null)
    {
      appendResult(document, group, null, step._response);
      return;
    }
    setAttribute(group, "status", groupResult.getStatus());
    for (Object taskResult : groupResult.getTaskResults())
      if (taskResult != null)
        appendTask(document, group, (ValidationResultSet) taskResult);
    appendInformation(document, group, step.getInfo());
  }

  private static void appendTask(Document document, Element group, ValidationResultSet result)
  {
    Element task = XMLHelper.createElement(document, "ValidationTask", group);
    setAttribute(task, "id", result.getTaskID());
    setAttribute(task, "status", result.getStatus());
    // isFixable is always written as "true" or "false", so unlike the other attributes this one is
    // never left out.
    setAttribute(task, "fixable", String.valueOf(result.isFixable()));
    setAttribute(task, "fixupStage", result.getFixupStage());
    if (result.getValidationDescription() != null)
      XMLHelper.createTextNode(document, result.getValidationDescription(),
                               XMLHelper.createElement(document, "Description", task));
    appendMessages(document, task, result.getValidationMsgs());
    // Copying into a TreeMap orders the node results by node name as strings, so "node10" comes
    // before "node2".
    Map<String, ValidationResult> nodeResults = new TreeMap<String, ValidationResult>(result.getNodeResultMap());
    for (Map.Entry<String, ValidationResult> nodeResult : nodeResults.entrySet())
    {
      Element node = XMLHelper.createElement(document, "NodeResult", task);
      setAttribute(node, "node", nodeResult.getKey());
      setAttribute(node, "status", nodeResult.getValue().getStatus());
      appendMessages(document, node, nodeResult.getValue().getOutputMsgs());
    }
    // A null fixup list adds no Fixup elements.
    if (result.getFixupDetails() != null)
      for (Object item : result.getFixupDetails())
      {
        FixupDetail detail = (FixupDetail) item;
        Element fixup = XMLHelper.createElement(document, "Fixup", task);
        setAttribute(fixup, "status", detail.getFixupStatus());
        if (detail.getFixupDescription() != null)
          XMLHelper.createTextNode(document, detail.getFixupDescription(),
                                   XMLHelper.createElement(document, "Description", fixup));
        if (detail.getFixupOutput() != null)
          XMLHelper.createTextNode(document, detail.getFixupOutput(),
                                   XMLHelper.createElement(document, "Output", fixup));
      }
  }

  private static void appendMessages(Document document, Element parent, List messages)
  {
    // A null message list adds nothing.
    if (messages == null)
      return;
    for (Object item : messages)
    {
      ValidationMessage message = (ValidationMessage) item;
      Element element = XMLHelper.createElement(document, "Message", parent);
      setAttribute(element, "type", message.getType());
      setAttribute(element, "id", message.getMessageID());
      setAttribute(element, "action", message.getAction());
      setAttribute(element, "detail", message.getDetail());
      // The message text becomes the element's text, while type, id, action and detail go to
      // attributes when not null.
      XMLHelper.createTextNode(document, message.getMessage(), element);
    }
  }

  static void setAttribute(Element element, String name, String value)
  {
    // DOM setAttribute is never called with null here; a missing value just leaves the attribute
    // out.
    if (value != null)
      element.setAttribute(name, value);
  }

  /**
   * Adds a Response element with the Result (code 0 for success, 1 otherwise) and the
   * ErrorDetails of response below parent, or below a new element of the given name there.
   *
   * @return the element that holds the Response
   */
  static Element appendResult(Document document, Element parent, String name, Response response)
  {
    // With a null name the Response goes straight into parent and parent is returned; appendGroup
    // relies on this to put a failed group's response inside its ValidationGroup.
    Element holder = name == null ? parent : XMLHelper.createElement(document, name, parent);
    Element element = XMLHelper.createElement(document, "Response", holder);
    Element result = XMLHelper.createElement(document, "Result", element);
    // Code is 0 only for Step.SUCCESS, and the raw result text is written as is, unlike
    // Response.toXML, which folds other results into Step.FAILURE.
    result.setAttribute("code", Step.SUCCESS.equals(response.getResult()) ? "0" : "1");
    XMLHelper.createTextNode(document, response.getResult(), result);
    if (response.getMessage() != null)
      XMLHelper.createTextNode(document, response.getMessage(),
                               XMLHelper.createElement(document, "ErrorDetails", element));
    return holder;
  }

  /**
   * Adds the Information elements that the information tasks wrote below parent.
   */
  static void appendInformation(Document document, Element parent, String info) throws Exception
  {
    // Null or blank info adds nothing.
    if (info == null || info.trim().equals(""))
      return;
    // The info is a run of elements with no single root, so it is wrapped in Info to parse as one
    // document: "<Information/><Information/>" parses to an Info element with two children.
    Document parsed = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(new InputSource(new StringReader("<Info>" + info + "</Info>")));
    // Nodes from another document must be imported before appending; importNode with deep set
    // copies each child with its subtree, and the Info wrapper itself is not copied.
    for (Node child = parsed.getDocumentElement().getFirstChild(); child != null; child = child.getNextSibling())
      parent.appendChild(document.importNode(child, true));
  }

  /**
   * @return the document as indented XML, or as lines of text: each element with its
   *         attributes and its own text, its children indented below it
   */
  static String print(Document document, boolean asText) throws Exception
  {
    if (asText)
    {
      StringBuffer buf = new StringBuffer();
      printText(document.getDocumentElement(), "", buf);
      return buf.toString().trim();
    }
    Transformer transformer = TransformerFactory.newInstance().newTransformer();
    // The transformer's own declaration is left out and XMLHelper's header is prepended instead,
    // so the output holds one header.
    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
    transformer.setOutputProperty(OutputKeys.INDENT, "yes");
    // This Apache output property sets two spaces per level for transformers that honour it.
    transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
    StringWriter out = new StringWriter();
    transformer.transform(new DOMSource(document), new StreamResult(out));
    return XMLHelper.createXMLHeader() + out.toString().trim();
  }

  private static void printText(Element element, String indent, StringBuffer buf)
  {
    buf.append(indent).append(element.getTagName());
    NamedNodeMap attributes = element.getAttributes();
    for (int i = 0; i < attributes.getLength(); i++)
      buf.append(' ').append(attributes.item(i).getNodeName()).append('=').append(attributes.item(i).getNodeValue());
    StringBuffer text = new StringBuffer();
    // Only direct text and CDATA children are gathered: <Task
    // id="t1">ok<Message>m</Message></Task> prints "Task id=t1: ok" and then "  Message: m" on its
    // own line.
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
      if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE)
        text.append(child.getNodeValue());
    // Whitespace-only text, such as indentation between child elements, adds no ": " part.
    if (text.toString().trim().length() > 0)
      buf.append(": ").append(text.toString().trim());
    buf.append('\n');
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
      if (child.getNodeType() == Node.ELEMENT_NODE)
        printText((Element) child, indent + "  ", buf);
  }
}
