// Stand-in for the assistants' utility library: file work across the cluster's nodes.
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;

/**
 * The nodes of the stand-in machine: the local node's files are this machine's; a remote node's
 * copy of a file lies under the host folder's nodes/&lt;node&gt; folder, except in a registered folder
 * (shared_paths) that the node shares with the local node, where both see the same file. What is
 * done on a remote node is recorded in the host's executed_commands.
 */
public class OsUtilsOPS extends OsUtils
{
  public void copyFileToNode(String node, String source, String destination) throws IOException
  {
    if (Storage.isLocalNode(node) || sharedWith(node, destination))
    {
      copyFile(source, destination);
      return;
    }
    Cluster.record(node, "copy " + source + " to " + node + ":" + destination);
    copyFile(source, onNode(node, destination).getPath());
  }

  public void copyFileFromNode(String node, String source, String destination) throws IOException
  {
    if (Storage.isLocalNode(node) || sharedWith(node, source))
    {
      copyFile(source, destination);
      return;
    }
    File copy = onNode(node, source);
    if (!copy.exists())
      throw new IOException(source + " does not exist on node " + node);
    Cluster.record(node, "copy " + node + ":" + source + " to " + destination);
    copyFile(copy.getPath(), destination);
  }

  /**
   * Makes the folder on each node.
   */
  public void createDirectory(String[] nodes, String directory) throws ClusterException
  {
    for (String node : nodes)
    {
      boolean here = Storage.isLocalNode(node) || sharedWith(node, directory);
      File folder = here ? new File(directory) : onNode(node, directory);
      if (!folder.isDirectory() && !folder.mkdirs())
        throw new ClusterException("Cannot create " + directory + " on node " + node);
      if (!Storage.isLocalNode(node))
        Cluster.record(node, "mkdir -p " + directory);
    }
  }

  /**
   * @return whether the oratab of the nodes (the host's oratab stands for each node's) names an
   *         instance sid, or sid followed by an instance number
   */
  public boolean isSIDPresent(String sid, String oracleHome, String[] nodes) throws InstanceAccessException
  {
    for (String[] entry : InstanceEntryManipulator.readOratab())
    {
      if (entry[0].equals(sid) || (entry[0].startsWith(sid) && entry[0].substring(sid.length()).matches("_?[0-9]+")))
        return true;
    }
    return false;
  }

  private static boolean sharedWith(String node, String path)
  {
    String local = Storage.localNode();
    return local != null && Cluster.isSharedBy(new File(path).getAbsolutePath(), new String[] { local, node });
  }

  /**
   * @return where the remote node's copy of the file lies: nodes/&lt;node&gt;/ followed by the path
   *         within the host folder, or by the absolute path of a file outside it
   */
  static File onNode(String node, String path)
  {
    File nodeFolder = new File(SQLEngine.hostFolder(), "nodes" + File.separator + Storage.shortName(node));
    String file = new File(path).getAbsolutePath();
    String host = SQLEngine.hostFolder().getPath();
    return new File(nodeFolder, file.startsWith(host + File.separator) ? file.substring(host.length() + 1) : file);
  }
}
