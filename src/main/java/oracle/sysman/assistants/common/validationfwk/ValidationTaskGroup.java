/*
 * Holds the state shared by task groups: the validation task list, the fixup and skip task lists,
 * the continueOnError and ignoreWarnings flags, and infoData, the collected information text.
 * GenericValidationTaskGroup reads continueOnError to decide whether to stop after a fatal result;
 * the defaults here make fixAndValidate a plain validate and report the group as not fixable.
 */
package oracle.sysman.assistants.common.validationfwk;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;

public abstract class ValidationTaskGroup implements IValidationTaskGroup
{
  protected boolean ignoreWarnings=false;
  protected boolean continueOnError=false;
  protected ArrayList fixupTaskIds = new ArrayList();
  protected ArrayList skipTaskIds = new ArrayList();
  protected ArrayList validationTaskList = new ArrayList();
  /**
   * Starts empty rather than null, so hasInfo is false until text with a non-whitespace character
   * is added.
   */
  protected String infoData = "";

  public ValidationTaskGroup()
  {
  }

  public ValidationTaskGroupResult fixAndValidate(ConfigContext context) throws Exception
  {
    return validate(context);
  }

  public boolean isFixable()
  {
    return false;
  }

  public List getValidationTasks()
  {
    return validationTaskList;
  }

  /**
   * The setters store the given list itself, so later changes by the caller show up in the group.
   */
  public void setValidationTasks(ArrayList validationTaskList)
  {
    this.validationTaskList = validationTaskList;
  }

  public boolean hasInfo()
  {
    if(infoData!=null && !infoData.trim().equals(""))
      return true;
    else
      return false;
  }

  public final String getInfo()
  {
    return infoData;
  }

  public void setIgnoreWarnings(boolean ignoreWarnings)
  {
    this.ignoreWarnings=ignoreWarnings;
  }

  public boolean isIgnoreWarnings()
  {
    return ignoreWarnings;
  }

  public void setContinueOnError(boolean continueOnError)
  {
    this.continueOnError=continueOnError;
  }

  public boolean isContinueOnError()
  {
    return continueOnError;
  }

  public void setFixupTaskIds(ArrayList fixupTaskIds)
  {
    this.fixupTaskIds=fixupTaskIds;
  }

  public ArrayList getFixupTaskIds()
  {
    return fixupTaskIds;
  }

  public ResourceBundle getMessageBundle()
  {
    return ResourceBundle.getBundle("oracle.sysman.assistants.common.resource.ValidationResourceBundle");
  }

  public void setSkipTaskIds(ArrayList skipTaskIds)
  {
    this.skipTaskIds=skipTaskIds;
  }

  public ArrayList getSkipTaskIds()
  {
    return skipTaskIds;
  }
}
