/*
 * Wraps the text from a subclass's extractInformation in an Information element whose name
 * attribute is the task ID, by default the class name; getInfo is final, so every subclass gets
 * the same wrapper.
 */
package oracle.sysman.assistants.common.validationfwk;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;

abstract public class InformationTask implements IInformationTask
{


  public InformationTask()
  {
  }

  public final String getInfo(ConfigContext context)
  {
    String infoData = extractInformation(context);
    StringBuffer buffer = new StringBuffer("");
    buffer.append("<Information name=\""+getInfoTaskID()+"\">")
          .append(infoData)
          .append("</Information>");

    return buffer.toString();
  }

  abstract public String extractInformation(ConfigContext context);


  public String getInfoTaskID()
  {
    return this.getClass().getName();
  }

}
