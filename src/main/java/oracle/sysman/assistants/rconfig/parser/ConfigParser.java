/*
 * Reads an rconfig request as XML from a file or from standard input, validates it against the
 * rconfig schema and returns the Request built by the content handler. The schema is located
 * through ConfigResolver. Schema errors go to ConfigErrorHandler, which prints them and ends the
 * process, so parse returns only for valid input. Other failures throw ParserException. Password
 * text is masked before the request is traced.
 */
package oracle.sysman.assistants.rconfig.parser;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.engine.RConfigEngine;
import oracle.sysman.assistants.rconfig.engine.Request;
import oracle.sysman.assistants.rconfig.util.RConfigResource;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.xml.parser.v2.SAXParser;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class ConfigParser
{
  /**
   * With a null input the XML comes from standard input. Otherwise input is a file path, and only
   * then are the password and user arguments passed to RConfigXMLEditor, whose returned XML is
   * what gets parsed.
   */
  public static Request parse(
    String input, String sysPassword, String windowsPassword, String windowsUser)
  throws ParserException
  {
    ConfigurationHandler handler = new ConfigurationHandler();
    
    try 
    {
      SAXParser parser = new SAXParser();
      ConfigResolver resolver = new ConfigResolver();

      parser.setValidationMode(SAXParser.SCHEMA_VALIDATION);
      parser.setEntityResolver(resolver);
      parser.setErrorHandler(new ConfigErrorHandler());
      parser.setContentHandler(handler);

      InputSource isource = null;
      
      if (input == null)
      {
      	Trace.out("Input File is null, parsing system.in inputStream");
	      byte buffer[] = new byte[1024];
	
	      int nread = 0;
	      String inStr = "";
	      ByteArrayOutputStream inBytes = new ByteArrayOutputStream();
	      
	      // Reading stops at end of stream, where read returns -1; the bytes are decoded with the
	      // platform default charset and trimmed.
	      while((nread = System.in.read(buffer,0,buffer.length)) > 0 ) 
        {
          inBytes.write(buffer, 0, nread);
          buffer = new byte[1024];
        }
	      inStr = inBytes.toString().trim();
	      
	      isource = new InputSource( new StringReader(inStr) );
	      Trace.out("Input request xml:" + maskRConfigRequestPassword(inStr));
      }
      else
      {
      	Trace.out("Input File is not null, parsing input file xml");
        
        File dfile = new File(input);
        // On Windows a relative path is resolved against the rconfig.user.dir system property
        // rather than the working directory.
        if ( OsUtilsBase.isWindows() && !dfile.isAbsolute() )
         input = System.getProperty("rconfig.user.dir") + File.separator + input;
        
        Trace.out("Input xml Path : "  + input);
        
      	// This copy of the file feeds only the masked trace, and its lines are joined without line
      	// breaks.
      	FileReader frp = new FileReader(input);
      	BufferedReader br = new BufferedReader(frp);
      	String line;
      	String inXML = "";
      	while ((line = br.readLine()) != null)
      		inXML += line; 
      	
      	frp.close();
      	Trace.out("Input request xml:" + maskRConfigRequestPassword(inXML));
      
      	String updateXML = RConfigXMLEditor.parseXML(input, sysPassword,windowsPassword, windowsUser);
      	StringReader reader = new StringReader(updateXML);        
      	isource = new InputSource( reader );
      }

      Trace.out("validating the input against rconfig.xsd:" );
      parser.parse(isource);
      
      Trace.out("Validated input against rconfig schema:" );
    } catch (SAXException se)
    {
      Trace.out(se);
      // SAX failures get this message, IOExceptions map to "File Not Found" and anything else to a
      // generic message, always keeping the cause.
      throw new ParserException("Cannot obtain SAXParser",se);
    } catch (IOException ie)
    {
      Trace.out(ie);
      throw new ParserException("File Not Found",ie);
    } catch (Exception ie)
    {
      Trace.out(ie);
      throw new ParserException("Unknown Exception From Parser",ie);
    }
    return handler.request;
  }

  /**
   * warning only traces; error and fatalError print the message and call System.exit(1), so a
   * schema violation never reaches the caller as an exception.
   */
  private static class ConfigErrorHandler extends DefaultHandler
  {
    public void warning(SAXParseException e) throws SAXException
    {
      interpret(e);
    }

    public void error(SAXParseException e) throws SAXException
    {
      RConfigEngine.outputException(interpret(e), null);
      System.exit(1);
    }

    public void fatalError(SAXParseException e) throws SAXException
    {
      RConfigEngine.outputException(interpret(e), null);
      System.exit(1);
    }

    private String interpret(SAXParseException e)
    {
      Trace.out("   Line number: " + e.getLineNumber());

      Trace.out("   Column number: " + e.getColumnNumber());

      Trace.out("   Message: "  + e.getMessage());

      // Messages mentioning InstancePrefix or Role are replaced by localized resource text; all
      // others pass through unchanged.
      if ( e.getMessage().indexOf("InstancePrefix") != -1 )
        return RConfigResource.getString("INVALID_PREFIX");

      else if ( e.getMessage().indexOf("Role") != -1 )
        return RConfigResource.getString("INVALID_ROLE");

      else
        return e.getMessage();
    }
  }
  
  /**
   * Applies three regex replacements that blank out password text for tracing. For example,
   * <Password encrypted="true"><secret></Password> becomes <Password
   * encrypted="true"><*******></Password>, keeping the attribute. An <n:Password> element's
   * content is replaced the same way. If a replacement throws, an empty string is returned instead
   * of the input.
   */
  public static String maskRConfigRequestPassword(String requestXml) {
  	try {
  		requestXml = requestXml.replaceAll("<Password\\s+encrypted=(\\S*><)(\\S*)</Password>",
    "<Password encrypted=$1*******></Password>");
  		requestXml = requestXml.replaceAll("<Password><(\\S*)></Password>",
    "<Password><*******></Password>");
  		requestXml = requestXml.replaceAll("<n:Password>(\\S*)</n:Password>",
    "<n:Password>*******</n:Password>");
  		
  		return requestXml;
  	} catch(Exception e) {
  		Trace.out("Error while masking rconfig password "+e.getMessage());
  		return "";
  	}
  }
}
