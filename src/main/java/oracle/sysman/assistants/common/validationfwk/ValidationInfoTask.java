/*
 * Gives a validation task that is also an InformationTask the defaults ValidationTask has: class
 * name as ID and description, not fixable, fixAndValidate only validates, and the shared
 * validation resource bundle. As an InformationTask its info is collected by
 * GenericValidationTaskGroup.
 */
package oracle.sysman.assistants.common.validationfwk;

import java.util.ResourceBundle;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;

abstract public class ValidationInfoTask extends InformationTask implements IValidationTask
{
  public ValidationInfoTask()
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

  public boolean isFixable()
  {
    return false;
  }

  public ValidationResultSet fixAndValidate(ConfigContext context)
  {
    return validate(context);
  }

  public FixupDetail fixup(ConfigContext ctx)
  {
    return null;
  }

  public ResourceBundle getMessageBundle()
  {
    return ResourceBundle.getBundle("oracle.sysman.assistants.common.resource.ValidationResourceBundle");
  }
}
