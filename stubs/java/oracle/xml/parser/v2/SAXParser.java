// Stand-in for the XML parser library: SAX over the JDK's parser, with schema validation.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.ValidatorHandler;

import org.w3c.dom.bootstrap.DOMImplementationRegistry;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSInput;
import org.xml.sax.ContentHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class SAXParser
{
  /** Validation mode: validate against the schema that the document's schemaLocation names. */
  public static final int SCHEMA_VALIDATION = 3;

  private int validationMode = 0;
  private EntityResolver entityResolver = null;
  private ErrorHandler errorHandler = null;
  private ContentHandler contentHandler = null;

  public void setValidationMode(int mode)
  {
    validationMode = mode;
  }

  public void setEntityResolver(EntityResolver resolver)
  {
    entityResolver = resolver;
  }

  public void setErrorHandler(ErrorHandler handler)
  {
    errorHandler = handler;
  }

  public void setContentHandler(ContentHandler handler)
  {
    contentHandler = handler;
  }

  /**
   * Parses the document, namespace aware; in schema validation mode the schema is read
   * through the entity resolver, by the system id that schemaLocation gives.
   */
  public void parse(InputSource source) throws SAXException, IOException
  {
    XMLReader reader;
    try
    {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setNamespaceAware(true);
      reader = factory.newSAXParser().getXMLReader();
    }
    catch (ParserConfigurationException e)
    {
      throw new SAXException(e);
    }
    if (entityResolver != null)
      reader.setEntityResolver(entityResolver);
    if (errorHandler != null)
      reader.setErrorHandler(errorHandler);
    // In this stub, every mode other than SCHEMA_VALIDATION parses without any validation, whereas
    // the library's parser also validates in its other validating modes, such as DTD validation.
    if (validationMode != SCHEMA_VALIDATION)
    {
      reader.setContentHandler(contentHandler);
      reader.parse(source);
      return;
    }
    ValidatorHandler validator =
      SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema().newValidatorHandler();
    validator.setErrorHandler(errorHandler);
    validator.setContentHandler(contentHandler);
    if (entityResolver != null)
      validator.setResourceResolver((type, namespace, publicId, systemId, baseURI) -> resolve(publicId, systemId));
    reader.setContentHandler(validator);
    reader.parse(source);
  }

  public void parse(Reader reader) throws SAXException, IOException
  {
    parse(new InputSource(reader));
  }

  public void parse(InputStream stream) throws SAXException, IOException
  {
    parse(new InputSource(stream));
  }

  private LSInput resolve(String publicId, String systemId)
  {
    try
    {
      InputSource resolved = entityResolver.resolveEntity(publicId, systemId);
      if (resolved == null)
        return null;
      DOMImplementationLS ls = (DOMImplementationLS) DOMImplementationRegistry.newInstance()
        .getDOMImplementation("LS");
      LSInput input = ls.createLSInput();
      input.setByteStream(resolved.getByteStream());
      input.setCharacterStream(resolved.getCharacterStream());
      input.setPublicId(publicId);
      input.setSystemId(systemId);
      return input;
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot read schema " + systemId, e);
    }
  }
}
