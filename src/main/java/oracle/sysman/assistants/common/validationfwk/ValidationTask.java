/*
 * Supplies defaults for validation tasks: ID and description are the class name, the task is not
 * fixable, fixAndValidate simply runs validate, fixups returns null, and messages come from the
 * shared validation resource bundle. validate itself is left to subclasses.
 */
package oracle.sysman.assistants.common.validationfwk;

import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;

abstract public class ValidationTask implements IValidationTask
{

  public ValidationTask()
  {
  }

  /* Default implementations */
  public String getTaskID()
  {
    return this.getClass().getName();
  }

  public String getTaskDescription()
  {
    return this.getClass().getName();
  }

  public ResourceBundle getMessageBundle()
  {
    return ResourceBundle.getBundle("oracle.sysman.assistants.common.resource.ValidationResourceBundle");
  }

  public boolean isFixable()
  {
    return false;
  }

  public ValidationResultSet fixAndValidate(ConfigContext context)
  {
    return validate(context);
  }

  public ArrayList<FixupDetail> fixups(ConfigContext ctx)
  {
    return null;
  }
}
