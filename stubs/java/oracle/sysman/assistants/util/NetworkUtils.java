// Stand-in for the assistants' utility library: network checks of a home on this machine's own ports.
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterOperationException;

/**
 * The stand-in host's nodes are this machine: a port is free if this machine can listen on it and,
 * for nodes, no listener of the host's cluster uses it.
 */
public class NetworkUtils
{
  public NetworkUtils(String oracleHome) throws NetAPIException
  {
    if (oracleHome == null || !new File(oracleHome).isDirectory())
      throw new NetAPIException("No Oracle home " + oracleHome);
  }

  /**
   * @return whether this machine can listen on the port
   */
  public boolean isPortFree(int port)
  {
    try (ServerSocket socket = new ServerSocket(port))
    {
      return true;
    }
    catch (IOException | IllegalArgumentException e)
    {
      return false;
    }
  }

  /**
   * @return whether the port is free on the nodes
   */
  public boolean isPortFree(String[] nodes, int port)
  {
    try
    {
      return isPortFree(port) && Cluster.isPortAvailable(nodes, port);
    }
    catch (ClusterOperationException e)
    {
      return false;
    }
  }
}
