package oracle.sysman.assistants.rconfig.parser;

import java.util.ArrayDeque;
import java.util.Deque;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.asmcx.CreateASM;
import oracle.sysman.assistants.rconfig.engine.AddInstanceToRAC;
import oracle.sysman.assistants.rconfig.engine.DeleteInstanceFromRAC;
import oracle.sysman.assistants.rconfig.engine.GetVersion;
import oracle.sysman.assistants.rconfig.engine.InformationRequest;
import oracle.sysman.assistants.rconfig.engine.RACConversion;
import oracle.sysman.assistants.rconfig.engine.Request;
import oracle.sysman.assistants.rconfig.engine.ValidationRequest;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX content handler for a request: the root element holds one request element, which is
 * mapped to its Request class; the tags below it are handed to the ConfigElements.
 */
public class ConfigurationHandler extends DefaultHandler
{
  /** The request that the document holds. */
  Request request = null;

  private boolean rootSeen = false;

  /** One frame per open tag below the root. */
  private final Deque<Frame> frames = new ArrayDeque<Frame>();

  private static class Frame
  {
    /** The element whose startChild saw the tag; null for the request element. */
    ConfigElement parent;
    /** The element that handles the tags below; the parent's when startChild returned null. */
    ConfigElement current;
    StringBuilder chData = new StringBuilder();
  }

  public void startElement(String uri, String localName, String qName, Attributes attributes)
    throws SAXException
  {
    if (!rootSeen)
    {
      rootSeen = true;
      return;
    }
    Frame frame = new Frame();
    if (frames.isEmpty())
    {
      request = createRequest(localName);
      frame.current = (ConfigElement) request;
    }
    else
    {
      Frame top = frames.peek();
      frame.parent = top.current;
      ConfigElement child = frame.parent.startChild(uri, localName, qName, attributes, top.chData.toString());
      frame.current = (child != null) ? child : frame.parent;
    }
    frames.push(frame);
  }

  public void characters(char[] ch, int start, int length)
  {
    if (!frames.isEmpty())
      frames.peek().chData.append(ch, start, length);
  }

  public void endElement(String uri, String localName, String qName)
  {
    if (frames.isEmpty())
      return; // the root element
    Frame frame = frames.pop();
    if (frame.parent != null)
      frame.parent.endChild(uri, localName, qName, frame.chData.toString().trim());
  }

  private static Request createRequest(String localName) throws SAXException
  {
    Trace.out("Request type: " + localName);
    if (localName.equals("GetVersion"))
      return new GetVersion();
    if (localName.equals("ConvertToRAC"))
      return new RACConversion();
    if (localName.equals("CreateASM"))
      return new CreateASM();
    if (localName.equals("RConfigValidation"))
      return new ValidationRequest();
    if (localName.equals("RConfigInformation"))
      return new InformationRequest();
    if (localName.equals("AddInstanceToRAC"))
      return new AddInstanceToRAC();
    if (localName.equals("DeleteInstanceFromRAC"))
      return new DeleteInstanceFromRAC();
    throw new SAXException("Unknown request type: " + localName);
  }
}
