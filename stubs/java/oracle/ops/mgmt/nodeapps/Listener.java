// Stand-in for the cluster node applications' listener: a listener of a node in cluster_listeners.
package oracle.ops.mgmt.nodeapps;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.database.ListenerException;

public class Listener
{
  private final String name;
  private final String node;

  public Listener(String name, String node, String oracleHome) throws ListenerException
  {
    this.name = name;
    this.node = node;
  }

  public String getResourceName() throws ListenerException
  {
    return "ora." + name + ".lsnr";
  }

  public boolean exists() throws ListenerException
  {
    return running() != null;
  }

  public boolean isRunning() throws ListenerException
  {
    String running = running();
    if (running == null)
      throw new ListenerException("Listener " + name + " is not registered on node " + node);
    return Boolean.parseBoolean(running);
  }

  private String running()
  {
    return Cluster.value("SELECT running FROM cluster_listeners WHERE UPPER(name) = UPPER(?) AND LOWER(node) = LOWER(?)",
                         name, node);
  }
}
