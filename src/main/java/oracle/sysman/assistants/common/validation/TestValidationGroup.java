/*
 * Wraps a single TestValidation run as a task group: validate and fixAndValidate each create a
 * fresh TestValidation, put its one result set into the group result, and replace infoData with
 * that task's info.
 */
package oracle.sysman.assistants.common.validation;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTaskGroup;
import oracle.sysman.assistants.common.validationfwk.ValidationTaskGroupResult;

public class TestValidationGroup extends ValidationTaskGroup
{

  public TestValidationGroup()
  {
  }

  /**
   * The group status is not set here; only the task result list and infoData change, and infoData
   * is overwritten rather than appended to.
   */
  public ValidationTaskGroupResult validate(ConfigContext context)
  {
    TestValidation tv = new TestValidation();

    ValidationResultSet rs = tv.validate(context);

    ValidationTaskGroupResult gres = new ValidationTaskGroupResult();
    ArrayList list = new ArrayList();
    list.add(rs);
    gres.setTaskResults(list);

    infoData = tv.getInfo(context);

    return gres;
  }

  public ValidationTaskGroupResult fixAndValidate(ConfigContext context)
  {
    TestValidation tv = new TestValidation();

    ValidationResultSet rs = tv.fixAndValidate(context);

    ValidationTaskGroupResult gres = new ValidationTaskGroupResult();
    ArrayList list = new ArrayList();
    list.add(rs);
    gres.setTaskResults(list);

    infoData = tv.getInfo(context);

    return gres;
  }

  public boolean isFixable()
  {
    return true;
  }

  /**
   * Returns a new empty list each time, so the TestValidation run by validate is not listed as a
   * task.
   */
  public List getValidationTasks()
  {
    return new ArrayList();
  }

  public boolean hasInfo()
  {
    return true;
  }
}
