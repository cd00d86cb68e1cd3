// Stand-in for the assistants' utility library: which nodes share a path, from the stand-in host's registered folders.
package oracle.sysman.assistants.util;

import java.io.File;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.InvalidNodeListException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.trace.Trace;

/**
 * A path lies on the nodes' own disks unless a folder of the host's shared_paths holds it; such a
 * folder is seen by the nodes that shared_path_nodes lists for it.
 */
public class Storage
{
  private static boolean mounted = false;

  /**
   * @return true if all the nodes see the path through the same registered folder
   */
  public static boolean isSharedPath(String path, String[] nodes, String localNode)
    throws SharedDeviceException, InvalidNodeListException
  {
    mountLocalFolders();
    boolean shared = path != null && Cluster.isSharedBy(normalized(path), nodes);
    Trace.out("Path " + path + " shared by all nodes: " + shared);
    return shared;
  }

  /**
   * @return true if the file exists here and every node sees it: a path on the nodes' own disks
   *         exists alike on each node, a path in a registered folder only on the nodes that see it
   */
  public static boolean isExists(String[] nodes, String path) throws ClusterException
  {
    if (path == null || !new File(path).exists())
      return false;
    return mountPointOf(path) == null || Cluster.isSharedBy(normalized(path), nodes);
  }

  /**
   * @return the registered folder that holds the path, or null if the path lies on the nodes' own
   *         disks; the local node's registered folders are made when first looked at
   */
  public static String mountPointOf(String path)
  {
    mountLocalFolders();
    String[] folder = Cluster.folderOf(path == null ? null : normalized(path));
    return folder == null ? null : folder[0];
  }

  /**
   * @return the free space in MB of the registered folder
   */
  static long freeMB(String mountPoint)
  {
    String free = Cluster.value("SELECT free_mb FROM shared_paths WHERE path = ?", mountPoint);
    return free == null ? 0 : Long.parseLong(free);
  }

  /**
   * Mounts the registered folders that the local node sees: makes them on this machine.
   */
  private static synchronized void mountLocalFolders()
  {
    if (mounted)
      return;
    mounted = true;
    for (String folder : Cluster.column("SELECT p.path FROM shared_paths p JOIN shared_path_nodes s ON s.path = p.path "
                                        + "JOIN cluster_nodes n ON LOWER(n.name) = LOWER(s.node) WHERE n.is_local"))
      new File(folder).mkdirs();
  }

  private static String normalized(String path)
  {
    return new File(path.trim()).getAbsoluteFile().toPath().normalize().toString();
  }

  static boolean isLocalNode(String node)
  {
    String local = localNode();
    return node != null && local != null && shortName(node).equals(shortName(local));
  }

  static String localNode()
  {
    return Cluster.value("SELECT name FROM cluster_nodes WHERE is_local");
  }

  static String shortName(String node)
  {
    int dot = node.indexOf('.');
    return (dot > 0 ? node.substring(0, dot) : node).trim().toLowerCase();
  }
}
