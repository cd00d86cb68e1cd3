// Stand-in for the cluster verification library's result of a check on one node: its expected and actual values and its errors.
package oracle.cluster.verification;

import java.util.ArrayList;
import java.util.List;

public class VerificationResult
{
  private final String expected;
  private final String actual;
  private final List<VerificationError> errors = new ArrayList<VerificationError>();

  /**
   * @param expected what the check requires, or null for a check without values
   * @param error what failed, or null if the check passed
   */
  VerificationResult(String node, String expected, String actual, String error)
  {
    this.expected = expected;
    this.actual = actual;
    if (error != null)
      errors.add(new VerificationError(error, node));
  }

  boolean isSuccessful()
  {
    return errors.isEmpty();
  }

  public boolean hasResultValues()
  {
    return expected != null;
  }

  public String getExpectedValue() throws ResultValuesUnavailableException
  {
    if (!hasResultValues())
      throw new ResultValuesUnavailableException("The check has no values");
    return expected;
  }

  public String getActualValue() throws ResultValuesUnavailableException
  {
    if (!hasResultValues())
      throw new ResultValuesUnavailableException("The check has no values");
    return actual;
  }

  public List getErrors()
  {
    return errors;
  }
}
