/*
 * Builds and runs a validation request from parsed configuration XML, then reports the outcome as
 * XML or text. During parsing, startChild turns each ValidationGroupCheck element into a
 * ValidationStep and appends it to the inherited step list. That step is either the default class
 * or a class named in the element and built by reflection. execute then runs those steps in order,
 * stopping at the first non-success result or at a failed group unless continue-on-error applies,
 * and records any exception message in the error field. toXML and toText read that field to pick
 * the response status, so they should be called after execute.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.validationfwk.ValidationTaskGroupResult;
import oracle.sysman.assistants.rconfig.RConfigException;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;
import oracle.sysman.assistants.rconfig.util.XMLHelper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;

public class ValidationRequest extends Request implements ConfigElement
{
  /**
   * Rebuilt on every toXML or toText call and not read anywhere else here.
   */
  private ValidationResponse response = null;
  /**
   * Set only by execute when a step throws; a non-blank value makes the response report
   * Step.EXCEPTION.
   */
  private String error = null;
  /**
   * Request-wide override: when true, a FAILED_ERROR or FAILED_FATAL group status does not stop
   * execute, whatever each step says.
   */
  protected boolean continueOnError = false;
  
  public ValidationRequest()
  {
    super("RConfigValidation");
  }
  
  /**
   * Only ValidationGroupCheck elements create a step; for any other element name the method
   * returns whatever _step already holds.
   */
  public ConfigElement startChild(String _uri, String _localName, String _qName, 
                              Attributes _attributes, String _chData) 
  {
    ValidationStep validationStep = null;
    Trace.out("localName" + _localName);
    if (_localName.equals("ValidationGroupCheck")) {
      String validationName = _attributes.getValue("validationGroupName");
      String validationGroupClass = _attributes.getValue("validationGroupClass");
      String validationStepClassname = _attributes.getValue("validationStepClass");
      String ignoreWarnings = _attributes.getValue("ignoreWarnings");
      String fixup = _attributes.getValue("fixup");
      String continueOnError = _attributes.getValue("continueOnError");

      // A missing or blank validationStepClass falls back to the plain ValidationStep, built with
      // this request's name.
      if ( validationStepClassname == null ||
           validationStepClassname.trim().equals("") )
        validationStep = new ValidationStep( getName() );

      else
      {
        // The custom class needs a public constructor taking a single String, which receives this
        // request's name.
        Class[] ctorArgs = new Class[1];
        ctorArgs[0] = String.class;
        try {
          // Create the custom ValidationStep instance through reflection
          validationStep = (ValidationStep)
            Class.forName(validationStepClassname).getConstructor(ctorArgs).
              newInstance( new Object[] { getName() });
        } catch (Exception e) {
          Trace.out("error in instantiating custom Validationstep. " +
                    e.toString());
        }
      }
      validationStep.setValidationName(validationName);
      validationStep.setValidationGroupClass(validationGroupClass);
      // Boolean.valueOf gives true only for "true" in any case, so an absent or other fixup value
      // sets fixup off here; the guarded call below repeats it when a value is present.
      validationStep.setFixup(Boolean.valueOf(fixup));
      // ignoreWarnings and continueOnError are applied only when given, so otherwise the step
      // keeps its own defaults.
      if (ignoreWarnings != null && !ignoreWarnings.trim().equals("")) 
        validationStep.setIgnoreWarnings(Boolean.valueOf(ignoreWarnings));
      if (fixup != null && !fixup.trim().equals("")) 
        validationStep.setFixup(Boolean.valueOf(fixup));
      if (continueOnError != null && !continueOnError.trim().equals("")) 
        validationStep.setContinueOnError(Boolean.valueOf(continueOnError));
      // The new step becomes current and is appended, so steps later run in document order.
      _step = validationStep;
      _steps.add(_step);
    }
    return _step;
  }
  
  /**
   * Returns true unless a step returns something other than Step.SUCCESS (ignoring case) or an
   * exception is caught. A step that succeeds but whose group status is FAILED_ERROR or
   * FAILED_FATAL ends the loop without making the result false, unless continueOnError is set here
   * or on that step. For example, with steps A, B and C, where B's group reports FAILED_ERROR and
   * neither flag is set, C never runs and the return is still true.
   */
  public boolean execute(boolean bThrowException) throws RConfigException
  {
    boolean retVal = true;

    // Pointer to the trace file, appended to exception messages before they are stored in error.
    String errMsg = "\nOperation Failed. Refer logs at " + Trace.getTraceFile();
    
    errMsg = errMsg + " for more details.\n";
    
    try
    {
      List steps = getSteps();
      Iterator iter = steps.iterator();
      ValidationStep step = null;
      String result = null;
      while (iter.hasNext())
      {
        step = (ValidationStep)iter.next();
        // The boolean is handed unchanged to each step.
        if ( ! (result = step.execute(bThrowException)).
                                   equalsIgnoreCase(Step.SUCCESS))
        {
          retVal = false;
          break;
        }
        else { 
          ValidationTaskGroupResult groupResult = step.getValidationGroupResult();
          Trace.out("ValidationGroupClass: " + step.getValidationGroupClass() + 
                  " ValidationName: " + step.getValidationName());
          Trace.out("ValidationGroupResult: " + groupResult.getStatus());
          if (!continueOnError && !step.isContinueOnError() && 
              (groupResult.getStatus().equalsIgnoreCase("FAILED_ERROR") || 
               groupResult.getStatus().equalsIgnoreCase("FAILED_FATAL")))
            break;
        }
      }
    } catch (RConfigException rce)
    {
      // An RConfigException with a non-blank message keeps that message as is; only a blank one
      // gets the toString form plus the log pointer.
      String message = rce.getMessage();
      if ( message == null || message.trim().equals("") )
      {
        message = rce.toString() + errMsg;
      }
        
      error = message;
      retVal = false;
    } catch (Exception e)
    {
      // Any other exception always gets the log pointer appended, whether or not its message is
      // blank.
      String message = e.getMessage();
      
      if ( message == null || message.trim().equals("") )
      {
        message = e.toString() + errMsg;
      }
      else
        message += errMsg;

      error = message;
      retVal = false;
    }
    return retVal;
  }
  
  /**
   * Builds a new DOM document with an RConfig root carrying the engine version, and lets a
   * ValidationResponse over all steps write itself into it. Any failure is traced and yields an
   * empty string.
   */
  public String toXML()
  {
    try
    {
      DocumentBuilderFactory dfactory = 
        DocumentBuilderFactory.newInstance();
      DocumentBuilder builder = 
        dfactory.newDocumentBuilder();
  
      Document document = builder.newDocument();
  
      Element rconfigRoot = XMLHelper.createElement(document,
                               "RConfig", null);
  
      rconfigRoot.setAttribute("version",
                             RConfigEngine.getVersion());
  
      // The status depends only on the error field set by execute, not on the steps' own results.
      if (error != null && !error.trim().equals(""))
        response = new ValidationResponse(Step.EXCEPTION, error, getSteps());
      else
        response = new ValidationResponse(Step.SUCCESS, error, getSteps());
      return response.toXML( document, rconfigRoot, false );
    }
    catch (Exception e)
    {
      Trace.out("ValidationRequest: Error in toXML():" + e.toString());
      return "";
    }
    
  }
  
  /**
   * Same as toXML, except that the response renders with its last argument set to true.
   */
  public String toText()
  {
    try
    {
      DocumentBuilderFactory dfactory = 
        DocumentBuilderFactory.newInstance();
      DocumentBuilder builder = 
        dfactory.newDocumentBuilder();
  
      Document document = builder.newDocument();
  
      Element rconfigRoot = XMLHelper.createElement(document,
                               "RConfig", null);
  
      rconfigRoot.setAttribute("version",
                             RConfigEngine.getVersion());
  
      if (error != null && !error.trim().equals(""))
        response = new ValidationResponse(Step.EXCEPTION, error, getSteps());
      else
        response = new ValidationResponse(Step.SUCCESS, error, getSteps());
      return response.toXML( document, rconfigRoot, true);
    }
    catch (Exception e)
    {
      Trace.out("ValidationRequet: Error in toText():" + e.toString());
      return "";
    }
  }

  /**
   * Nothing is done when an element closes; all step creation happens in startChild.
   */
  public void endChild(String _uri, String _localName, String _name, String _chData)
  {
  }

  /**
   * Sets the request-wide flag that execute checks before stopping on a failed group.
   */
  public void setContinueOnError( boolean continueOnError )
  {
    this.continueOnError = continueOnError;
  }
}
