// Stand-in for the assistants' HA listener utilities: a listener of the cluster in cluster_listeners.
package oracle.sysman.assistants.util.hasi;

import java.util.List;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.server.ServerException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.nodeapps.NodeException;

public class HAListenerUtils
{
  private final String name;

  public HAListenerUtils(String name) throws SoftwareModuleException
  {
    if (Cluster.value("SELECT name FROM cluster_info") == null)
      throw new SoftwareModuleException("The cluster software is not configured");
    this.name = name;
  }

  /**
   * Whether the listener runs on every node it is configured on.
   */
  public boolean isRunning() throws NotExistsException, SoftwareModuleException
  {
    List<String[]> rows = Cluster.rows("SELECT running FROM cluster_listeners WHERE UPPER(name) = UPPER(?)", name);
    if (rows.isEmpty())
      throw new NotExistsException("Listener " + name + " does not exist");
    for (String[] row : rows)
    {
      if (!Boolean.parseBoolean(row[0]))
        return false;
    }
    return true;
  }

  /**
   * The ports the listener listens on.
   */
  public int[] getListenerPort() throws NotExistsException, SoftwareModuleException
  {
    String[] ports = Cluster.column("SELECT DISTINCT port FROM cluster_listeners WHERE UPPER(name) = UPPER(?) "
                                    + "ORDER BY port", name);
    if (ports.length == 0)
      throw new NotExistsException("Listener " + name + " does not exist");
    int[] values = new int[ports.length];
    for (int i = 0; i < ports.length; i++)
      values[i] = Integer.parseInt(ports[i]);
    return values;
  }

  /**
   * Starts the listener on the nodes.
   */
  public void startListener(List<String> nodes) throws NotExistsException, SoftwareModuleException, ServerException,
                                                      NodeException, CompositeOperationException,
                                                      AlreadyRunningException
  {
    for (String node : nodes)
    {
      if (Cluster.change("UPDATE cluster_listeners SET running = TRUE WHERE UPPER(name) = UPPER(?) "
                         + "AND LOWER(node) = LOWER(?)", name, node) == 0)
        throw new NotExistsException("Listener " + name + " does not exist on node " + node);
    }
  }
}
