// Stand-in for the cluster management library's Windows service commands: records them in executed_commands.
package oracle.ops.mgmt.cluster;

import java.util.Arrays;

public class ClusterWindows
{
  public ClusterWindows(int version)
  {
  }

  public void removeServiceDepOnNode(String service, String[] dependencies) throws ClusterException
  {
    for (String node : Cluster.column("SELECT name FROM cluster_nodes ORDER BY node_number"))
      removeServiceDepOnNode(service, dependencies, node);
  }

  public void removeServiceDepOnNode(String service, String[] dependencies, String node) throws ClusterException
  {
    // Only records the command in executed_commands; unlike the library, this stub changes no
    // Windows service.
    Cluster.record(node, "remove service dependencies " + Arrays.toString(dependencies) + " of " + service);
  }
}
