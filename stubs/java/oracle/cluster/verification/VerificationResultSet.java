// Stand-in for the cluster verification library's results of a check on its nodes.
package oracle.cluster.verification;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Node lists come from whether each stored result has errors, in the map's iteration order; the
 * overall status is fixed when built.
 */
public class VerificationResultSet
{
  private final Map<String, VerificationResult> results;
  private final OverallStatus status;

  VerificationResultSet(Map<String, VerificationResult> results, OverallStatus status)
  {
    this.results = results;
    this.status = status;
  }

  public List getSuccessfulNodes()
  {
    return nodes(true);
  }

  public List getFailedNodes()
  {
    return nodes(false);
  }

  public VerificationResult getNodeResult(String node) throws NodeResultsUnavailableException
  {
    VerificationResult result = results.get(node);
    if (result == null)
      throw new NodeResultsUnavailableException("The check did not run on node " + node);
    return result;
  }

  /**
   * @return the errors of all the nodes
   */
  public List getErrors()
  {
    List errors = new ArrayList();
    for (VerificationResult result : results.values())
      errors.addAll(result.getErrors());
    return errors;
  }

  public OverallStatus getOverallStatus()
  {
    return status;
  }

  private List nodes(boolean successful)
  {
    List nodes = new ArrayList();
    for (Map.Entry<String, VerificationResult> result : results.entrySet())
    {
      if (result.getValue().isSuccessful() == successful)
        nodes.add(result.getKey());
    }
    return nodes;
  }
}
