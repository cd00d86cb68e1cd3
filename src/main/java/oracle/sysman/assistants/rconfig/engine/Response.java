/*
 * Holds one step's outcome and writes it as a Response XML fragment; a result equal to neither
 * Step.SUCCESS nor Step.EXCEPTION is itself taken as the failure text.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.util.LinkedList;
import java.util.List;

import oracle.sysman.assistants.rconfig.util.XMLHelper;

/**
 * The outcome of a step: its result, a message when it did not succeed, its warnings and
 * execution details.
 */
public class Response
{
  private final String _result;
  private final String _message;
  private final List _warnings;
  private final List _executionDetails;

  /**
   * @param result SUCCESS, or the message of what failed
   */
  public Response(String result, List warnings, LinkedList executionDetails)
  {
    // With no message, a failing result string serves as its own error text in toXML.
    this(result, null, warnings, executionDetails);
  }

  public Response(String result, String message, List warnings)
  {
    this(result, message, warnings, null);
  }

  public Response(String result, String message, List warnings, LinkedList executionDetails)
  {
    _result = result;
    _message = message;
    _warnings = warnings;
    _executionDetails = executionDetails;
  }

  public String getResult()
  {
    return _result;
  }

  public String getMessage()
  {
    return _message;
  }

  public List getWarnings()
  {
    return _warnings;
  }

  /**
   * @return the Response element: Result with its code (0 for success, 1 otherwise), then
   *         ErrorDetails, Warnings and ExecutionDetails where there are any
   */
  public String toXML()
  {
    StringBuffer buf = new StringBuffer();
    boolean success = Step.SUCCESS.equals(_result);
    boolean exception = Step.EXCEPTION.equals(_result);
    // Worked cases: result "disk full" gives Result text Step.FAILURE, code 1 and ErrorDetails
    // "disk full"; Step.EXCEPTION with message m gives Result EXCEPTION, code 1 and ErrorDetails
    // m; Step.SUCCESS gives code 0 and no ErrorDetails.
    String status = (success || exception) ? _result : Step.FAILURE;
    String details = exception ? _message : (success ? null : _result);

    buf.append("      " + XMLHelper.createStartNode("Response"));
    buf.append("        <Result code=\"" + (success ? 0 : 1) + "\" >" + status + "</Result>\n");
    if (details != null)
      buf.append("        <ErrorDetails>" + escape(details) + "</ErrorDetails>\n");
    appendList(buf, "Warnings", "Warning", _warnings);
    appendList(buf, "ExecutionDetails", "Detail", _executionDetails);
    buf.append("      " + XMLHelper.createEndNode("Response"));
    return buf.toString();
  }

  private static void appendList(StringBuffer buf, String listName, String itemName, List items)
  {
    // A null or empty list writes no wrapper element at all.
    if (items == null || items.isEmpty())
      return;
    buf.append("        " + XMLHelper.createStartNode(listName));
    for (Object item : items)
      buf.append("          <" + itemName + ">" + escape(String.valueOf(item)) + "</" + itemName + ">\n");
    buf.append("        " + XMLHelper.createEndNode(listName));
  }

  private static String escape(String text)
  {
    // Ampersands are replaced first so the entities added for < and > are not escaped again:
    // "a<b&c" becomes "a&lt;b&amp;c".
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
}
