/*
 * Runs one information group of an information request. While parsing, startChild collects the
 * className of each InformationTask element and hands all other elements to RConfigStep. runStep
 * then creates each class in the order listed and appends its getInfo output for the shared
 * ConfigContext to info, which InformationResponse reads through getInfo.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.validationfwk.IInformationTask;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

/**
 * An InformationCheckGroup of an information request: runs the InformationTask classes listed
 * below it on the ConfigContext that the request fills, and keeps what they gather.
 */
public class InformationStep extends RConfigStep
{
  private String informationGroupName = null;
  private final ArrayList informationTasks = new ArrayList();
  /**
   * Starts empty, so a group with no tasks, or one that has not run, yields an empty string rather
   * than null.
   */
  private String info = "";

  public InformationStep(String requestName)
  {
    super(requestName);
  }

  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
  {
    if (localName.equals("InformationTask"))
    {
      _isParsed = true;
      informationTasks.add(attributes.getValue("className").trim());
      return null;
    }
    return super.startChild(uri, localName, qName, attributes, chData);
  }

  protected String runStep(List warnings) throws Exception
  {
    for (Object className : informationTasks)
    {
      Trace.out("Information " + informationGroupName + ": " + className);
      // Each class must implement IInformationTask and have an accessible no-argument constructor;
      // otherwise the cast or the construction throws out of runStep.
      IInformationTask task = (IInformationTask) Class.forName((String) className).getDeclaredConstructor().newInstance();
      info += task.getInfo(getConfigContext());
    }
    return SUCCESS;
  }

  protected String returnValueInXML()
  {
    return null;
  }

  /**
   * @return the Information elements that the tasks gathered
   */
  public String getInfo()
  {
    return info;
  }

  public void setInformationGroupName(String informationGroupName)
  {
    this.informationGroupName = informationGroupName;
  }

  public String getInformationGroupName()
  {
    return informationGroupName;
  }
}
