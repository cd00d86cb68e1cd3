/*
 * Runs one validation group, named by class, on the request's ConfigContext and keeps its result
 * and information for ValidationResponse. Parsing collects the ValidationTask class names; runStep
 * sets the context's local node and configuration type, builds the group by reflection, passes the
 * options and task list, then validates, or fixes and validates. The group's outcome is kept in
 * fields, not in the returned value.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.IValidationTaskGroup;
import oracle.sysman.assistants.common.validationfwk.ValidationTaskGroupResult;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;
import oracle.sysman.assistants.util.ClusterUtils;

import org.xml.sax.Attributes;

/**
 * A ValidationGroupCheck of a validation request: runs the validation group class that the
 * request names (a GenericValidationTaskGroup runs the ValidationTask classes listed below it) on
 * the ConfigContext that the request fills, and keeps the group's result.
 */
public class ValidationStep extends RConfigStep
{
  private String validationName = null;
  private String validationGroupClass = null;
  private boolean fixup = false;
  private boolean ignoreWarnings = false;
  private boolean continueOnError = false;
  /**
   * Task class names, trimmed, in the order of the request.
   */
  private final ArrayList validationTasks = new ArrayList();
  private ValidationTaskGroupResult groupResult = null;
  /**
   * Starts empty, so a group without information leaves a blank string, which appendInformation
   * skips.
   */
  private String info = "";

  public ValidationStep(String requestName)
  {
    super(requestName);
  }

  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
  {
    if (localName.equals("ValidationTask"))
    {
      _isParsed = true;
      validationTasks.add(attributes.getValue("className").trim());
      // Returning null keeps this step as the handler for any tags below the task.
      return null;
    }
    return super.startChild(uri, localName, qName, attributes, chData);
  }

  protected String runStep(List warnings) throws Exception
  {
    ConfigContext context = getConfigContext();
    try
    {
      context.setLocalNodeName(ClusterUtils.getInstance().getLocalNode());
    }
    catch (ClusterException e)
    {
      // A failed lookup is only traced, and the context keeps whatever local node it already had.
      Trace.out(e);
    }
    // RAC One Node wins over nodes or pools; with none of them set, the context's configuration
    // type is left as it was.
    if (isRacOne)
      context.setConfigType(ConfigContext.CONFIG_TYPE_RACONE);
    else if (nodes != null || serverPools != null)
      context.setConfigType(ConfigContext.CONFIG_TYPE_RAC);

    Trace.out("Validation " + validationName + ": " + validationGroupClass + " " + validationTasks);
    IValidationTaskGroup group = (IValidationTaskGroup)
      Class.forName(validationGroupClass.trim()).getDeclaredConstructor().newInstance();
    group.setIgnoreWarnings(ignoreWarnings);
    group.setContinueOnError(continueOnError);
    // An empty list leaves the group's own tasks in place; a non-empty one serves both as the
    // tasks to run and as the fixup task ids.
    if (!validationTasks.isEmpty())
    {
      group.setValidationTasks(validationTasks);
      group.setFixupTaskIds(validationTasks);
    }
    groupResult = fixup ? group.fixAndValidate(context) : group.validate(context);
    if (group.hasInfo())
      info = group.getInfo();
    // SUCCESS is returned whatever the group's status; only an exception fails the step, and the
    // status itself is read later from groupResult.
    return SUCCESS;
  }

  protected String returnValueInXML()
  {
    return null;
  }

  public ValidationTaskGroupResult getValidationGroupResult()
  {
    return groupResult;
  }

  /**
   * @return the Information elements that the group gathered
   */
  public String getInfo()
  {
    return info;
  }

  public void setValidationName(String validationName)
  {
    this.validationName = validationName;
  }

  public String getValidationName()
  {
    return validationName;
  }

  public void setValidationGroupClass(String validationGroupClass)
  {
    this.validationGroupClass = validationGroupClass;
  }

  public String getValidationGroupClass()
  {
    return validationGroupClass;
  }

  public void setFixup(boolean fixup)
  {
    this.fixup = fixup;
  }

  public void setIgnoreWarnings(boolean ignoreWarnings)
  {
    this.ignoreWarnings = ignoreWarnings;
  }

  public void setContinueOnError(boolean continueOnError)
  {
    this.continueOnError = continueOnError;
  }

  public boolean isContinueOnError()
  {
    return continueOnError;
  }
}
