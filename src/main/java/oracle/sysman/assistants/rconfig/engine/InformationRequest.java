/*
 * Turns parsed InformationCheckGroup elements into steps, runs them and renders the outcome. As
 * the parser meets each group, startChild builds a step and appends it to the inherited step list.
 * execute runs those steps in order and records any exception text in the error field. toXML and
 * toText then wrap the steps and that error in an InformationResponse under an RConfig root, so
 * they reflect execute only when called after it.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.RConfigException;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;
import oracle.sysman.assistants.rconfig.util.XMLHelper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;

public class InformationRequest extends Request implements ConfigElement {
   //The response object
   private InformationResponse response = null;

   //Error message of a failed execution
   private String error = null;

   //Constructor
   public InformationRequest() {
      super("RConfigInformation");
   }

   public ConfigElement startChild(String uri, String localName, String name,
               Attributes attrs, String chData) {
      InformationStep inforStep = null;

      Trace.out("localName" + localName);
      String informationGroupName = attrs.getValue("informationGroupName");
      if (localName.equals("InformationCheckGroup")) {
         String informationStepClassname = attrs.getValue("informationStepClass");
         if (informationStepClassname != null &&
               !informationStepClassname.trim().equals("")) {
            // A custom step class must offer a public constructor taking one String; it receives
            // this request's name, as the default InformationStep does.
            Class[] ctorArgs = new Class[1];
            ctorArgs[0] = String.class;
            try {
               Constructor ct = Class.forName(informationStepClassname).
                                getConstructor(ctorArgs);

               inforStep = (InformationStep) ct.newInstance(getName());
            } catch (Exception e) {
               Trace.out("error in instantiating custom InformationStep. " +
                         e.toString());
            }
         } else {
            inforStep = new InformationStep(getName());
         }

         inforStep.setInformationGroupName(informationGroupName);
         _step = inforStep;

         _steps.add(_step);
      }

      // For any other element name the current step is returned unchanged, so nested elements are
      // handed to the last group's step.
      return _step;
   }


   public void endChild(String uri, String localName, String name, String chData) {}

   public boolean execute(boolean bThrowException) throws RConfigException {
      boolean retVal = true;
      String errMsg =
         "\nOperation Failed. Refer logs at " +
         Trace.getTraceFile();
      errMsg = errMsg + " for more details.\n";

      try {
         //Execute all steps in this list
         List steps = this.getSteps();
         Iterator iter = steps.iterator();

         while (iter.hasNext()) {
            Step step = (Step) iter.next();

            String result = step.execute(bThrowException);

            // Steps run in list order and the loop stops at the first result that is not SUCCESS
            // (ignoring case); that path returns false but records no error text.
            if (!result.equalsIgnoreCase(Step.SUCCESS)) {
               retVal = false;

               break;
            }
         }
      } catch (RConfigException rce) {
         String message = rce.getMessage();

         // An RConfigException with a non-blank message is stored as is; only a blank one is
         // replaced by toString plus the trace-file pointer.
         if ((message == null) || message.trim().equals("")) {
            message = rce.toString() + errMsg;
         }

         error = message;
         retVal = false;
      } catch (Exception e) {
         String message = e.getMessage();

         // Other exceptions always get the trace-file pointer appended to their message.
         if ((message == null) || message.trim().equals("")) {
            message = e.toString() + errMsg;
         } else {
            message = message + errMsg;
         }

         error = message;
         retVal = false;
      }

      return retVal;
   }

   public String toXML() {
      try {
         DocumentBuilderFactory dfactory = DocumentBuilderFactory.newInstance();
         DocumentBuilder        builder = dfactory.newDocumentBuilder();
         Document               document = builder.newDocument();

         Element rconfigRoot = XMLHelper.createElement(document, "RConfig", null);

         rconfigRoot.setAttribute("version", RConfigEngine.getVersion());

         // Status comes only from the error text, so it is SUCCESS whenever execute recorded no
         // exception, even if execute returned false.
         if ((error != null) && !error.trim().equals("")) {
            response = new InformationResponse(Step.EXCEPTION, error,
                  this.getSteps());
         } else {
            response = new InformationResponse(Step.SUCCESS, error,
                  this.getSteps());
         }

         return response.toXML(document, rconfigRoot, false);
      } catch (Exception e) {
         Trace.out("InformationRequest: Error in toXML():" + e.toString());

         // Any failure while building the document or response yields an empty string, with the
         // cause only in the trace.
         return "";
      }
   }

   public String toText() {
      try {
         DocumentBuilderFactory dfactory = DocumentBuilderFactory.newInstance();
         DocumentBuilder        builder = dfactory.newDocumentBuilder();
         Document               document = builder.newDocument();

         Element rconfigRoot = XMLHelper.createElement(document, "RConfig", null);

         rconfigRoot.setAttribute("version", RConfigEngine.getVersion());

         if ((error != null) && !error.trim().equals("")) {
            response = new InformationResponse(Step.EXCEPTION, error,
                  this.getSteps());
         } else {
            response = new InformationResponse(Step.SUCCESS, error,
                  this.getSteps());
         }

         // Built the same way as toXML; the only difference is the true flag passed to
         // InformationResponse.toXML.
         return response.toXML(document, rconfigRoot, true);
      } catch (Exception e) {
         Trace.out("InformationRequest: Error in toText():" + e.toString());

         return "";
      }
   } 
}
