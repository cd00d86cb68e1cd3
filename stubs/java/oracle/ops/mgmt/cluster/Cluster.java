// Stand-in for the cluster management library's entry point: answers from the cluster registry in the stand-in host's state.
package oracle.ops.mgmt.cluster;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.database.ParallelServer;
import oracle.ops.mgmt.has.UtilException;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;

public class Cluster
{
  /**
   * Rows of a query on the stand-in host's state, each column as a string; shared by the
   * cluster stand-ins.
   */
  public static List<String[]> rows(String sql, Object... params)
  {
    Connection host = SQLEngine.host();
    try (PreparedStatement statement = host.prepareStatement(sql))
    {
      for (int i = 0; i < params.length; i++)
        statement.setObject(i + 1, params[i]);
      List<String[]> rows = new ArrayList<String[]>();
      try (ResultSet result = statement.executeQuery())
      {
        int columns = result.getMetaData().getColumnCount();
        while (result.next())
        {
          String[] row = new String[columns];
          for (int c = 0; c < columns; c++)
            row[c] = result.getString(c + 1);
          rows.add(row);
        }
      }
      return rows;
    }
    catch (SQLException e)
    {
      throw new IllegalStateException("Cluster registry query failed: " + sql, e);
    }
  }

  /**
   * The first column of each row.
   */
  public static String[] column(String sql, Object... params)
  {
    List<String[]> rows = rows(sql, params);
    String[] values = new String[rows.size()];
    for (int i = 0; i < values.length; i++)
      values[i] = rows.get(i)[0];
    return values;
  }

  /**
   * The first column of the first row, or null.
   */
  public static String value(String sql, Object... params)
  {
    List<String[]> rows = rows(sql, params);
    return rows.isEmpty() ? null : rows.get(0)[0];
  }

  /**
   * Changes the state; returns the number of rows changed.
   */
  public static int change(String sql, Object... params)
  {
    try (PreparedStatement statement = SQLEngine.host().prepareStatement(sql))
    {
      for (int i = 0; i < params.length; i++)
        statement.setObject(i + 1, params[i]);
      return statement.executeUpdate();
    }
    catch (SQLException e)
    {
      throw new IllegalStateException("Cluster registry change failed: " + sql, e);
    }
  }

  /**
   * Records a command carried out on a node in executed_commands.
   */
  public static void record(String target, String command)
  {
    change("INSERT INTO executed_commands (target, command) VALUES (?, ?)", target, command);
  }

  /**
   * The longest registered folder (shared_paths) that holds the path: {path, fs_type, free_mb,
   * writable}, or null.
   */
  public static String[] folderOf(String path)
  {
    if (path == null)
      return null;
    String p = path.trim();
    while (p.length() > 1 && p.endsWith("/"))
      p = p.substring(0, p.length() - 1);
    String[] best = null;
    for (String[] folder : rows("SELECT path, fs_type, free_mb, writable FROM shared_paths"))
    {
      if ((p.equals(folder[0]) || p.startsWith(folder[0] + "/"))
          && (best == null || folder[0].length() > best[0].length()))
        best = folder;
    }
    return best;
  }

  /**
   * Whether every node sees the path through the same registered folder.
   */
  public static boolean isSharedBy(String path, String[] nodes)
  {
    String[] folder = folderOf(path);
    if (folder == null || nodes == null || nodes.length == 0)
      return false;
    for (String node : nodes)
    {
      if (value("SELECT node FROM shared_path_nodes WHERE path = ? AND LOWER(node) = LOWER(?)", folder[0], node) == null)
        return false;
    }
    return true;
  }

  public static String getVersionString() throws UtilException
  {
    String version = value("SELECT crs_version FROM cluster_info");
    if (version == null)
      throw new UtilException("The cluster software is not configured");
    return version;
  }

  public static String getLocalNode() throws ClusterException
  {
    String node = value("SELECT name FROM cluster_nodes WHERE is_local");
    if (node == null)
      throw new ClusterException("The local node is not a member of the cluster");
    return node;
  }

  /**
   * The host name of a cluster node (the node name).
   */
  public static String getHostName(String node) throws ClusterException
  {
    String name = value("SELECT name FROM cluster_nodes WHERE LOWER(name) = LOWER(?)", node);
    if (name == null)
      throw new ClusterException("Node " + node + " is not a member of the cluster");
    return name;
  }

  /**
   * The cluster databases (RAC and RAC One Node) registered with the cluster.
   */
  public static String[] listParallelServers()
  {
    return column("SELECT db_unique_name FROM cluster_databases WHERE db_type <> 'SINGLE' ORDER BY db_unique_name");
  }

  public static boolean isParallelServerConfigured(String dbUniqueName)
  {
    return value("SELECT db_unique_name FROM cluster_databases WHERE LOWER(db_unique_name) = LOWER(?) "
                 + "AND db_type <> 'SINGLE'", dbUniqueName) != null;
  }

  public static ParallelServer getParallelServer(String dbUniqueName)
  {
    return new ParallelServer(dbUniqueName);
  }

  public static ParallelServer getParallelServer(String dbUniqueName, String oracleHome, Version version)
  {
    return new ParallelServer(dbUniqueName);
  }

  /**
   * Whether no listener of the cluster already listens on the port.
   */
  public static boolean isPortAvailable(String[] addresses, int port) throws ClusterOperationException
  {
    return value("SELECT name FROM cluster_listeners WHERE port = ?", port) == null;
  }
}
