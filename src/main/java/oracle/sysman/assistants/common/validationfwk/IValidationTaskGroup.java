package oracle.sysman.assistants.common.validationfwk;

import java.util.ArrayList;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;

/**
 * A group of validations that a validation request runs as one step.
 */
public interface IValidationTaskGroup
{
  ValidationTaskGroupResult validate(ConfigContext context) throws Exception;

  /**
   * Fixes what the fixup tasks find, then validates again.
   */
  ValidationTaskGroupResult fixAndValidate(ConfigContext context) throws Exception;

  /**
   * @param validationTasks the class names of the tasks to run
   */
  void setValidationTasks(ArrayList validationTasks);

  /**
   * @param fixupTaskIds the class names of the tasks that fixAndValidate fixes
   */
  void setFixupTaskIds(ArrayList fixupTaskIds);

  void setIgnoreWarnings(boolean ignoreWarnings);

  /**
   * @param continueOnError whether the group runs on after a task that failed fatally
   */
  void setContinueOnError(boolean continueOnError);

  boolean hasInfo();

  /**
   * @return the Information elements that the group's information tasks gathered
   */
  String getInfo();
}
