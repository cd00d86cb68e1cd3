// Stand-in for the cluster verification library: checks the nodes against the stand-in host (cluster_nodes, the requirements of cvu_prereqs against node_resources, shared_paths).
package oracle.cluster.verification;

import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.cluster.Cluster;

public class ClusterVerification
{
  private static final ClusterVerification INSTANCE = new ClusterVerification();

  /**
   * @param workDir the folder for the verification's work files
   */
  public static ClusterVerification getInstance(String workDir, String oracleHome)
  {
    return INSTANCE;
  }

  /**
   * The checks that configuring a database of the home on the nodes (the local node if none are
   * given) needs: the nodes are reachable, and each has what cvu_prereqs requires.
   */
  public List getPreReqTasksForDBConfig(String[] nodes, String oracleHome)
  {
    String[] checked = nodes != null && nodes.length > 0 ? nodes
      : Cluster.column("SELECT name FROM cluster_nodes WHERE is_local");
    List tasks = new ArrayList();
    tasks.add(new VerificationTask("Node reachability", "Checks that the nodes are reachable.", checked,
                                   node -> new VerificationResult(node, null, null, null)));
    for (String[] prereq : Cluster.rows("SELECT name, description, resource, required_mb FROM cvu_prereqs ORDER BY name"))
      tasks.add(new VerificationTask(prereq[0], prereq[1], checked, node -> {
        String available = Cluster.value("SELECT available_mb FROM node_resources WHERE LOWER(node) = LOWER(?) "
                                         + "AND resource = ?", node, prereq[2]);
        long have = available == null ? 0 : Long.parseLong(available);
        return new VerificationResult(node, prereq[3] + " MB", have + " MB", have >= Long.parseLong(prereq[3]) ? null
          : prereq[0] + " on node " + node + " is " + have + " MB, less than the required " + prereq[3] + " MB.");
      }));
    return tasks;
  }

  /**
   * Checks that each node sees the location through a registered shared folder that all of them
   * share (shared_path_nodes).
   */
  public VerificationResultSet checkSharedStorageAccessibility(String[] nodes, String location)
    throws VerificationException
  {
    return new VerificationTask("Shared storage accessibility", "Checks that the nodes share " + location + ".",
                                nodes, node -> new VerificationResult(node, null, null,
      Cluster.isSharedBy(location, new String[] { node }) ? null : location + " is not shared with node " + node + "."))
      .verify();
  }
}
