package oracle.sysman.assistants.common.validationfwk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The result of a validation group: the ValidationResultSet of each task that ran, and the
 * group's status.
 */
public class ValidationTaskGroupResult
{
  /** The statuses, from the least severe to the most. */
  private static final List<String> SEVERITIES =
    Arrays.asList("SUCCESS", "ALERT", "FAILED_WARNING", "FAILED_ERROR", "FAILED_FATAL");

  private List taskResults = new ArrayList();
  private String status = null;

  public void setTaskResults(List taskResults)
  {
    this.taskResults = taskResults;
  }

  public List getTaskResults()
  {
    return taskResults;
  }

  public void setStatus(String status)
  {
    this.status = status;
  }

  /**
   * @return the status that the group set, else the highest severity of its tasks' results
   */
  public String getStatus()
  {
    if (status != null)
      return status;
    String highest = "SUCCESS";
    for (Object result : taskResults)
    {
      String taskStatus = result == null ? null : ((ValidationResultSet) result).getStatus();
      if (SEVERITIES.indexOf(taskStatus) > SEVERITIES.indexOf(highest))
        highest = taskStatus;
    }
    return highest;
  }

  /**
   * Merges the results of a group's fixups into the results of the validation that followed
   * them: each task's result of the validation, with the fixup details of the same task's fixup.
   *
   * @param fixupResults the results of the fixups, task by task in the order of the validation
   * @param validationResults the results of the validation after the fixups
   */
  public static ValidationTaskGroupResult mergeGroupResults(ValidationTaskGroupResult fixupResults,
                                                            ValidationTaskGroupResult validationResults)
  {
    List fixups = fixupResults.getTaskResults();
    ArrayList merged = new ArrayList();
    for (int i = 0; i < validationResults.getTaskResults().size(); i++)
    {
      ValidationResultSet result = (ValidationResultSet) validationResults.getTaskResults().get(i);
      ValidationResultSet fixup = i < fixups.size() ? (ValidationResultSet) fixups.get(i) : null;
      if (result != null && fixup != null && fixup.getFixupDetails() != null)
        result.setFixupDetails(fixup.getFixupDetails());
      merged.add(result);
    }
    ValidationTaskGroupResult groupResult = new ValidationTaskGroupResult();
    groupResult.setTaskResults(merged);
    return groupResult;
  }
}
