// Stand-in for the cluster verification library's task: one check, run on each of its nodes against the stand-in host.
package oracle.cluster.verification;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import oracle.ops.mgmt.cluster.Cluster;

public class VerificationTask
{
  private final String name;
  private final String description;
  private final String[] nodes;
  private final Function<String, VerificationResult> check;

  /**
   * @param check the check on a reachable node (an ACTIVE one of cluster_nodes)
   */
  VerificationTask(String name, String description, String[] nodes, Function<String, VerificationResult> check)
  {
    this.name = name;
    this.description = description;
    this.nodes = nodes;
    this.check = check;
  }

  public String getElementName()
  {
    return name;
  }

  public String getDescription()
  {
    return description;
  }

  /**
   * The stand-in's tasks are single checks.
   */
  public boolean hasSubtasks()
  {
    return false;
  }

  public List getSubtasks()
  {
    return new ArrayList();
  }

  /**
   * Runs the check on each node; a node that is not reachable fails it, and the operation.
   */
  public VerificationResultSet verify() throws VerificationException
  {
    if (nodes == null || nodes.length == 0)
      throw new VerificationException("No nodes to verify " + name + " on");
    Map<String, VerificationResult> results = new LinkedHashMap<String, VerificationResult>();
    OverallStatus status = OverallStatus.SUCCESSFUL;
    for (String node : nodes)
    {
      VerificationResult result;
      if (Cluster.value("SELECT name FROM cluster_nodes WHERE LOWER(name) = LOWER(?) AND status = 'ACTIVE'", node) == null)
      {
        result = new VerificationResult(node, null, null, "Node " + node + " is not reachable");
        status = OverallStatus.OPERATION_FAILED;
      }
      else
      {
        result = check.apply(node);
        if (!result.isSuccessful() && status == OverallStatus.SUCCESSFUL)
          status = OverallStatus.VERIFICATION_FAILED;
      }
      results.put(node, result);
    }
    return new VerificationResultSet(results, status);
  }
}
