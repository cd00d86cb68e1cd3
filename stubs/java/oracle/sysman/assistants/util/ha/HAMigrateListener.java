// Stand-in for the assistants' listener migration: moves the nodes' listeners registered from another home to the target home in cluster_listeners.
package oracle.sysman.assistants.util.ha;

import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.sysman.assistants.util.ClusterUtils;

public class HAMigrateListener
{
  private final String oracleHome;
  private final String[] nodes;
  private final List<String> toMigrate = new ArrayList<String>();
  private final StringBuilder output = new StringBuilder();
  private boolean result = false;

  public HAMigrateListener(String oracleHome, String[] nodes, ClusterUtils clusterUtils)
  {
    this.oracleHome = oracleHome;
    this.nodes = nodes;
  }

  /**
   * Whether a node without a configured listener has a listener registered from another home.
   */
  public boolean isMigratable(boolean[] configured)
  {
    toMigrate.clear();
    for (int i = 0; i < nodes.length; i++)
    {
      if ((configured == null || i >= configured.length || !configured[i])
          && Cluster.value("SELECT name FROM cluster_listeners WHERE LOWER(node) = LOWER(?) AND listener_type = 'LOCAL' "
                           + "AND oracle_home <> ?", nodes[i], oracleHome) != null)
        toMigrate.add(nodes[i]);
    }
    return !toMigrate.isEmpty();
  }

  public void doProcessing()
  {
    for (String node : toMigrate)
    {
      Cluster.change("UPDATE cluster_listeners SET oracle_home = ? WHERE LOWER(node) = LOWER(?) "
                     + "AND listener_type = 'LOCAL'", oracleHome, node);
      Cluster.record(node, "migrate listeners to " + oracleHome);
      output.append("Migrated the listeners of node ").append(node).append(" to ").append(oracleHome).append('\n');
    }
    result = !toMigrate.isEmpty();
  }

  public boolean getResult()
  {
    return result;
  }

  public String getOutput()
  {
    return output.toString();
  }
}
