/*
 * Supplies schema files to the parser as classpath resources beside ConfigurationHandler, falling
 * back to rconfig.xsd when the system id is blank or names no such resource.
 */
package oracle.sysman.assistants.rconfig.parser;

import java.io.InputStream;

import oracle.ops.mgmt.trace.Trace;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

class ConfigResolver implements EntityResolver 
{
  public InputSource resolveEntity(String _publicId, String _systemId)
  {
    InputStream is = null;

    if (_systemId != null && !_systemId.trim().equals(""))
      is = ConfigurationHandler.class.getResourceAsStream(_systemId);
    if (is == null)
    {
        Trace.out("Defaulting to rconfig.xsd");
        is = ConfigurationHandler.class.getResourceAsStream(
					   "rconfig.xsd");
    }
    
		return new InputSource(is);
  }
}
