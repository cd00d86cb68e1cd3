/*
 * Runs an rconfig request and writes out its result, and builds the XML reports that wrap it.
 * execute runs the request and then serialises it: XML for a synchronous job, text for an
 * asynchronous one. It hands that string to printOutput, which writes to the named file, or to
 * Log.printResult when no file is named. outputException wraps an error message in an RConfig
 * root, plus the request's own element when a request is known, and always prints it through the
 * log. createOutputXML wraps request XML that is already built in a versioned RConfig root.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.RConfigException;
import oracle.sysman.assistants.rconfig.util.Log;
import oracle.sysman.assistants.rconfig.util.XMLHelper;

/**
 * Controller class for rconfig.
 *
 */
public class RConfigEngine
{
  /**
   * Created on first call to getInstance and then returned by every later call.
   */
  private static RConfigEngine _engine = null;

  private RConfigEngine()
  {

  }

/**
 * This method returns instance of RConfigEngine class
 * RConfigEngine is singleton class.
 *
 * @return
 */
  public static RConfigEngine getInstance()
  {
    if (_engine == null)
    {
      _engine = new RConfigEngine();
    }
    return _engine;
  }

/**
 * Executes the given request and prints out the output to the given file.
 *
 */
  public void execute(Request request, String outputFile, boolean bAsyncJob)
    throws RConfigException
  {
    // Start request execution.
    request.execute(bAsyncJob);
    // Get the output xml string.
    String result = "";
    // Serialising happens only after request.execute, so the output reflects the finished run;
    // bAsyncJob false gives toXML, true gives toText.
    Trace.out("bAsyncJob=" + bAsyncJob);
    if(!bAsyncJob)
      result = request.toXML();
    else
      result = request.toText();
    Trace.out("Result=" + result);
    printOutput(outputFile, result);
  }

  /**
   * Prints the output xml for exception in input xml.
   *
   * @param message
   * @param request
   */
  public static void outputException(String message, Request request)
  {
    StringBuffer buf = new StringBuffer(8192);
    buf = buf.append(XMLHelper.createXMLHeader());
    buf = buf.append(XMLHelper.createStartNode("RConfig"));

    if(request != null)
      buf = buf.append(XMLHelper.createStartNode(request.getName()));

    Response response = new Response(Step.EXCEPTION, message, null);
    buf = buf.append(response.toXML());

    if(request != null)
      buf = buf.append(XMLHelper.createEndNode(request.getName()));
    buf = buf.append(XMLHelper.createEndNode("RConfig"));

    // Passing null as the file name sends the error report to Log.printResult rather than to a
    // file.
    printOutput(null, buf.toString().trim());
  }

  /**
   * Handlers for internal exceptions.
   *
   * @param t
   */
  public static void outputException(Throwable t, Request request)
  {
    // The message is the class name and the message joined by a colon, e.g.
    // java.io.IOException:disk full; a null message shows as the text null.
    outputException(t.getClass().getName() + ":" + t.getMessage(), request);
  }

// -------------------------------------------------------------------------
//   HELPER METHODS
// -------------------------------------------------------------------------
  private static void printOutput(String outputFile, String resultXML)
  {
    if(outputFile == null)
      Log.printResult(resultXML);
    else
    {
      // FileWriter creates or truncates the file rather than appending, and try-with-resources
      // closes it even when write throws.
      try (FileWriter fout = new FileWriter(outputFile))
      {
        fout.write(resultXML, 0, resultXML.length());
      }
      catch(FileNotFoundException e)
      {
        // Write failures surface as unchecked exceptions, so callers of execute see them outside
        // the declared RConfigException.
        throw new UncheckedIOException(e);
      }
      catch(IOException e)
      {
        throw new UncheckedIOException(e);
      }
    }
  }

  public static String createOutputXML(String requestXML)
  {
    StringBuffer buf = new StringBuffer(8192);

    buf = buf.append(XMLHelper.createXMLHeader());
    buf = buf.append(XMLHelper.createStartNode("RConfig", "version", getVersion()));

    // A null request yields an RConfig root with no children.
    if(requestXML != null)
      buf.append(requestXML);

    buf = buf.append(XMLHelper.createEndNode("RConfig"));

    return buf.toString().trim();
  }
  
  public static String getVersion()
  {
    return "1.1";
  }
}
