package oracle.sysman.assistants.common.validation;

import oracle.sysman.assistants.common.cfgdata.CustomData;

import org.xml.sax.Attributes;

/**
 * The custom data of TestValidation: the file that its fixup creates, from the attributes path
 * and fileName of a FileOptions element.
 */
public class CustomFileOptions extends CustomData
{
  private String path = null;
  private String fileName = null;

  public void startChild(String uri, String localName, String qName, Attributes attributes, String chData)
  {
    if (localName.equals("FileOptions"))
    {
      path = attributes.getValue("path");
      fileName = attributes.getValue("fileName");
    }
  }

  public void endChild(String uri, String localName, String name, String chData)
  {
  }

  public String getPath()
  {
    return path;
  }

  public String getFileName()
  {
    return fileName;
  }
}
