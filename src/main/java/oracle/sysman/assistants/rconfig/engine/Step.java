package oracle.sysman.assistants.rconfig.engine;

import java.util.LinkedList;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.RConfigException;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;
import oracle.sysman.assistants.rconfig.util.XMLHelper;

import org.xml.sax.Attributes;

public abstract class Step implements ConfigElement {
  /*--------------------------------
   Property: response
   --------------------------------*/
  protected Response _response = null;
  /*--------------------------------
   Property: isParsed
   --------------------------------*/
  protected boolean _isParsed = false;
  /*--------------------------------
   Property: executionDetails
   --------------------------------*/
  protected LinkedList _executionDetails = null;

  protected String _requester = null;

  public static String SUCCESS = "Operation Succeeded";

  public static String FAILURE = "Operation Failed";

  public static String EXCEPTION = "Got Exception";

  public static String UNKNOWN_FAILURE = "Unknown Failure";

  public static String NO_RETURN_VALUE = "There is no return value for this step";

  public static String PREREQ_MODE_YES = "YES";


  public static String PREREQ_MODE_NO = "NO";


  public static String PREREQ_MODE_ONLY = "ONLY";

  protected String _requestName = null;

  protected String _strLog = "";

  protected Step(String requestName) {
    this._requestName = requestName;
  }

  protected String prereqMode = Step.PREREQ_MODE_NO;

  /**
   * Start a child configuration element.
   * <p>
   * The XmlParser calls this method when it encounters an opening tag. The new configuration
   * element object, returned from this method, will then parse the XmlParser tags until its
   * matching closing tag.
   * <p>
   * Parameters are passed to the element to save them from having to do it themselves in their
   * startElement methods.
   *
   * @param uri        The Namespace URI, or the empty string if the element has no Namespace URI or if
   *                   Namespace processing is not being performed.
   * @param localName  The local name (without prefix), or the empty string if Namespace processing is
   *                   not being performed.
   * @param qName      The qualified name (with prefix), or the empty string if qualified names are not
   *                   available.
   * @param attributes The attributes attached to the element. If there are no attributes, it shall be
   *                   an empty Attributes object.
   * @param chData     The character data accumulated for this element, if any; this is
   *                   where ConfigurationElements retrieve their textual body. You will usually keep a
   *                   reference to this variable.
   * @return A new configuration element to process this tag, or <code>null</code> to ignore the
   *         tag.
   */
  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData) {
    // no children to handle.
    return null;
  }

  /**
   * Get the isParsed value.
   */
  protected boolean isParsed() {
    return _isParsed;
  }

  /**
   * Set the _isParsed field.
   */
  protected void setParsed(boolean parse) {
    _isParsed = parse;
  }


  /**
   * End the parsed tag
   *
   * @param uri       The Namespace URI, or the empty string if the element has no Namespace URI or if
   *                  Namespace processing is not being performed.
   * @param localName The local name (without prefix), or the empty string if Namespace processing is
   *                  not being performed.
   * @param name      The qualified name (with prefix), or the empty string if qualified names are not
   *                  available.
   * @param chData    A String which the characterData done in this subtree of the XML is passed on.
   */
  public void endChild(String uri, String localName, String name, String chData) {
  }

  /*--------------------------------------
   Method: toXML
   Arguments: (none)
   Description: Generate a simple XML representation of the returned value
   In the case of an exception, the message is captured
   --------------------------------------*/
  public String toXML() {

    // if prereqMode is set to "ONLY" disregard this output
    if (prereqMode != null && prereqMode.equals(PREREQ_MODE_ONLY)) {
      return "";
    }
    StringBuffer buf = new StringBuffer(8192);
    String stepName = getClass().getName().replaceFirst(getClass().getPackage().getName() + ".", "");
    buf.append("    " + XMLHelper.createStartNode(stepName));
    buf.append(_response.toXML());

    // now -- if there was sucess give the return value.
    // Otherwise, don't.
    if (_response.getResult().equals(SUCCESS)) {
      try {
        String retVal = returnValueInXML();
        if (retVal != null) {
          buf.append("      <ReturnValue type=\"object\">\n");
          buf.append(retVal);
          buf.append("     " + XMLHelper.createEndNode("ReturnValue"));
        }
      } catch (Exception e) {
        Trace.out(e);
        buf.append("      <ReturnValue type=\"exception\">\n");
        buf.append("        " + e.getMessage() + _strLog + "\n");
        buf.append("      " + XMLHelper.createEndNode("ReturnValue"));
      }
    }

    buf.append("    " + XMLHelper.createEndNode(stepName));
    return buf.toString();
  }


  /*--------------------------------------
   Method: toText
   Arguments: (none)
   Description: Generate a simple text representation of the information tracked by this object which
   a human might find interesting
   --------------------------------------*/
  public String toText() {

    // if prereqMode is set to "ONLY" disregard this output
    if (prereqMode != null && prereqMode.equals(PREREQ_MODE_ONLY)) {
      return "";
    }

    StringBuffer buf = new StringBuffer(8192);
    Trace.out("Inside toText()");
    buf.append(_response.getResult() + ". ");
    Trace.out("response.getResult()=" + _response.getResult());
    if (_response.getResult().equals(SUCCESS)) {
      try {

        Trace.out("Calling returnValueInText");
        buf.append(returnValueInText());
      } catch (Exception e) {
        Trace.out(e);
        buf.append(e.getMessage() + _strLog + "\n");
      }
    }
    return buf.toString().trim();
  }

  /**
   * Execute this step.
   *
   * @param bAsyncJob if true, an exception is rethrown as an RConfigException instead of
   *                  being recorded in the response.
   * @return the result of the step execution.
   */
  public String execute(boolean bAsyncJob) throws RConfigException {
    _strLog = "\nOperation Failed. Refer logs at " + Trace.getTraceFile();
    _strLog += " for more details.\n";
    try {
      List warnings = new LinkedList();

      String resultString = null;
      String prereqCheckResult = null;
      if (prereqMode == null || prereqMode.equals(PREREQ_MODE_NO)) {
        resultString = runStep(warnings);
      } else {
        // for the YES or ONLY case we have to do some sort of prereqCheck first
        if (prereqMode.equals(PREREQ_MODE_YES)) {
          prereqCheckResult = runPrereqs();
          if (prereqCheckResult.equals(SUCCESS)) {
            resultString = runStep(warnings);
          }
        } else if (prereqMode.equals(PREREQ_MODE_ONLY)) {
          prereqCheckResult = runPrereqs();
        }
      }
      Trace.out("STEP prereq result=" + prereqCheckResult);
      Trace.out("STEP Result=" + resultString);
      // a prereq-only run or a failed prereq check is reported with the prereq result
      if ((prereqCheckResult == null || prereqCheckResult.equals(SUCCESS))
          && !(PREREQ_MODE_ONLY.equals(prereqMode))) {
        _response = new Response(resultString, warnings, _executionDetails);
      } else {
        _response = new Response(prereqCheckResult, warnings, _executionDetails);
      }
    } catch (Exception e) {
      Trace.out(e);
      try {
        cleanup();
      } catch (InvalidConfigurationException ce) {
        Trace.out(ce);
      }
      if (bAsyncJob)
        throw new RConfigException((e.getMessage() + _strLog), e);
      else
        _response = new Response(EXCEPTION, e.getMessage() + _strLog, null, _executionDetails);
    }
    Trace.out("Returning result:" + _response.getResult());
    return _response.getResult();
  }// execute()

  /**
   * Default prerequisite check; always succeeds.
   */
  protected String runPrereqs()  throws Exception
  {
    return SUCCESS;
  }

  /**
   * Run the step.
   */
  protected abstract String runStep(List warnings) throws Exception;


  /**
   * @return the return value of this step as XML, or null if there is none
   */
  protected abstract String returnValueInXML() throws Exception;

  void cleanup() throws InvalidConfigurationException {
    // if there is a need to cleanup when aborting a step; implement that here
  }


  /**
   * @return the return value of this step as text
   */
  protected String returnValueInText() throws Exception {
    return "";
  }

  /*****
   * set requester method to set the name of requester of this step
   */
  public void setRequester(String requester) {
    this._requester = requester;
  }

  public void setPrereqMode(String prereqMode) {
    this.prereqMode = prereqMode;
  }

}
