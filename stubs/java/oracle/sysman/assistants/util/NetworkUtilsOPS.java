// Stand-in for the assistants' utility library: the cluster's node listeners and a home's net service names.
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.trace.Trace;

/**
 * Node listeners are the host's cluster_listeners of type LOCAL; creating one adds its row and
 * records the commands. Net service names and listener aliases are written for real to the home's
 * network/admin/tnsnames.ora (a remote node's copy of a home that is not shared lies where
 * OsUtilsOPS keeps remote files).
 */
public class NetworkUtilsOPS
{
  private final String[] nodes;
  private final String oracleHome;
  private final boolean sharedHome;
  private ClusterDatabaseUtils clusterDatabaseUtils = null;

  public NetworkUtilsOPS(String[] nodes, String oracleHome) throws NetAPIException
  {
    this(nodes, oracleHome, oracleHome != null && Cluster.isSharedBy(oracleHome, nodes));
  }

  public NetworkUtilsOPS(String[] nodes, String oracleHome, boolean sharedHome) throws NetAPIException
  {
    if (nodes == null || nodes.length == 0 || oracleHome == null)
      throw new NetAPIException("Network configuration needs nodes and an Oracle home");
    this.nodes = nodes.clone();
    this.oracleHome = oracleHome;
    this.sharedHome = sharedHome;
  }

  public void setClustDbUtils(ClusterDatabaseUtils clusterDatabaseUtils)
  {
    this.clusterDatabaseUtils = clusterDatabaseUtils;
  }

  /**
   * @return the names of the node listeners on the nodes
   */
  public String[] getListeners() throws NetAPIException
  {
    Set<String> names = new LinkedHashSet<>();
    for (String node : nodes)
      names.addAll(List.of(getListeners(node)));
    return names.toArray(new String[0]);
  }

  /**
   * @return the names of the node listeners on the node
   */
  public String[] getListeners(String node) throws NetAPIException
  {
    return Cluster.column("SELECT name FROM cluster_listeners WHERE listener_type = 'LOCAL' AND LOWER(node) = LOWER(?) "
                          + "ORDER BY name", Storage.shortName(node));
  }

  /**
   * @return {port, name} of the first node listener, or null if there is none
   */
  public String[] getLocalListenerProperties() throws NetAPIException
  {
    String[] listeners = getListeners();
    return listeners.length == 0 ? null : getLocalListenerProperties(listeners[0]);
  }

  /**
   * @return {port, name} of the node listener
   */
  public String[] getLocalListenerProperties(String listener) throws NetAPIException
  {
    String port = Cluster.value("SELECT port FROM cluster_listeners WHERE name = ? AND listener_type = 'LOCAL' "
                                + "ORDER BY node", listener);
    if (port == null)
      throw new NetAPIException("No listener " + listener + " is configured");
    return new String[] { port, listener };
  }

  /**
   * @return the name of the listener alias of an instance
   */
  public static String getLocalListenerEntryName(String sid)
  {
    return "LISTENER_" + sid.toUpperCase();
  }

  /**
   * @return for each node, whether a node listener runs there (of the names, if given, and on
   *         the port, if not empty)
   */
  public boolean[] validateListeners(String[] listeners, String[] nodeNames, String port, boolean checkRunning)
    throws NetAPIException
  {
    boolean[] configured = new boolean[nodeNames.length];
    for (int i = 0; i < nodeNames.length; i++)
    {
      for (String[] listener : listenersOn(nodeNames[i]))
      {
        configured[i] |= (listeners == null || List.of(listeners).contains(listener[0]))
          && (port == null || port.trim().isEmpty() || port.trim().equals(listener[1]))
          && Boolean.parseBoolean(listener[2]);
      }
    }
    return configured;
  }

  /**
   * @return whether a node listener runs on each of the nodes
   */
  public boolean validateListeners(String[] nodeNames) throws NetAPIException
  {
    for (boolean configured : validateListeners(null, nodeNames, null, true))
    {
      if (!configured)
        return false;
    }
    return true;
  }

  /**
   * Creates and starts a node listener on each node not yet configured.
   *
   * @param prefix the listener's name, or, ending in _, the start of a name that ends with the node's
   */
  public boolean createListeners(String[] nodeNames, boolean[] configured, String port, String prefix)
    throws NetAPIException
  {
    int portNumber;
    try
    {
      portNumber = Integer.parseInt(port.trim());
    }
    catch (RuntimeException e)
    {
      throw new NetAPIException("Not a listener port: " + port);
    }
    for (int i = 0; i < nodeNames.length; i++)
    {
      if (configured != null && i < configured.length && configured[i])
        continue;
      String node = Storage.shortName(nodeNames[i]);
      String name = prefix.endsWith("_") ? prefix + node.toUpperCase() : prefix;
      if (Cluster.value("SELECT name FROM cluster_listeners WHERE port = ? AND LOWER(node) = ? AND name <> ?",
                        portNumber, node, name) != null)
        throw new NetAPIException("Port " + portNumber + " is in use on node " + node);
      if (Cluster.value("SELECT name FROM cluster_listeners WHERE name = ? AND LOWER(node) = ?", name, node) == null)
      {
        Cluster.change("INSERT INTO cluster_listeners (name, node, oracle_home, listener_type, port, running) "
                       + "VALUES (?, ?, ?, 'LOCAL', ?, TRUE)", name, node, oracleHome, portNumber);
        Cluster.record(node, "srvctl add listener -listener " + name + " -oraclehome " + oracleHome
                             + " -endpoints TCP:" + portNumber);
      }
      else
        Cluster.change("UPDATE cluster_listeners SET running = TRUE WHERE name = ? AND LOWER(node) = ?", name, node);
      Cluster.record(node, "srvctl start listener -listener " + name + " -node " + node);
    }
    return validateListeners(nodeNames);
  }

  /**
   * Creates node listeners as createListeners(String[], boolean[], String, String) does.
   *
   * @param requester the tool that asks for the listeners
   */
  public boolean createListeners(String[] nodeNames, boolean[] configured, String port, String prefix,
                                 String requester) throws NetAPIException
  {
    Trace.out(requester + " creates listeners " + prefix + " on port " + port);
    return createListeners(nodeNames, configured, port, prefix);
  }

  /**
   * Writes the alias of the node's listeners (for an instance's local_listener) to the node's
   * tnsnames.ora.
   */
  public boolean addLocalListenerEntry(String[] listeners, String alias, String node, boolean overwrite)
    throws NetAPIException
  {
    StringBuilder addresses = new StringBuilder();
    for (String[] listener : listenersOn(node))
    {
      if (List.of(listeners).contains(listener[0]))
        addresses.append(address(Storage.shortName(node), listener[1]));
    }
    return putEntry(node, alias, "(ADDRESS_LIST = " + addresses + ")", overwrite);
  }

  /**
   * Writes the alias of all the listeners of the nodes (for remote_listener and dispatchers) to the
   * node's tnsnames.ora.
   */
  public boolean addMtsDispatcherEntry(String[] listeners, String alias, String node, boolean overwrite)
    throws NetAPIException
  {
    StringBuilder addresses = new StringBuilder();
    for (String listener : new LinkedHashSet<>(List.of(listeners)))
    {
      for (String[] row : Cluster.rows("SELECT node, port FROM cluster_listeners WHERE name = ? "
                                       + "AND listener_type = 'LOCAL' ORDER BY node", listener))
      {
        if (CommonUtils.isListContainsNodeIgnoreCase(List.of(nodes), row[0]))
          addresses.append(address(row[0], row[1]));
      }
    }
    return putEntry(node, alias, "(ADDRESS_LIST = " + addresses + ")", overwrite);
  }

  /**
   * Writes the net service names of the database and of each instance, reaching the listeners of
   * the aliases, to each node's tnsnames.ora.
   *
   * @param gdbUniqueName the global unique name if it differs from the global name, else null
   * @param serviceNames  more services of the database to write entries for, or null
   */
  public void createNetServiceEntries(String gdbName, String gdbUniqueName, String[] instances, String[] serviceNames,
                                      String[] listenerAliases, boolean overwrite) throws NetAPIException
  {
    String service = gdbUniqueName != null ? gdbUniqueName : gdbName;
    String entryName = gdbName.contains(".") ? gdbName.substring(0, gdbName.indexOf('.')) : gdbName;
    for (String node : nodes)
    {
      Map<String, String> entries = readEntries(tnsnames(node));
      StringBuilder addresses = new StringBuilder();
      for (String alias : listenerAliases)
      {
        String value = alias == null ? null : entries.get(alias.toUpperCase());
        if (value != null)
          addresses.append(value.replaceAll("^\\s*\\(ADDRESS_LIST\\s*=\\s*", "").replaceAll("\\)\\s*$", ""));
      }
      String description = "(DESCRIPTION = (ADDRESS_LIST = " + addresses + ")(CONNECT_DATA = (SERVER = DEDICATED)"
        + "(SERVICE_NAME = " + service + ")";
      putEntry(node, entryName, description + "))", overwrite);
      for (String instance : instances == null ? new String[0] : instances)
        putEntry(node, instance, description + "(INSTANCE_NAME = " + instance + ")))", overwrite);
      for (String other : serviceNames == null ? new String[0] : serviceNames)
        putEntry(node, other, description.replace("(SERVICE_NAME = " + service + ")", "(SERVICE_NAME = " + other + ")")
                              + "))", overwrite);
    }
  }

  /**
   * @return {name, port, running} of the node listeners on the node
   */
  private static List<String[]> listenersOn(String node)
  {
    return Cluster.rows("SELECT name, port, running FROM cluster_listeners WHERE listener_type = 'LOCAL' "
                        + "AND LOWER(node) = LOWER(?) ORDER BY name", Storage.shortName(node));
  }

  private static String address(String host, String port)
  {
    return "(ADDRESS = (PROTOCOL = TCP)(HOST = " + host + ")(PORT = " + port + "))";
  }

  /**
   * @return the tnsnames.ora of the home as the node sees it
   */
  private File tnsnames(String node)
  {
    String file = oracleHome + File.separator + "network" + File.separator + "admin" + File.separator + "tnsnames.ora";
    return sharedHome || Storage.isLocalNode(node) ? new File(file) : OsUtilsOPS.onNode(node, file);
  }

  /**
   * Writes NAME = value into the node's tnsnames.ora.
   *
   * @return false if the entry exists and may not be overwritten
   */
  private boolean putEntry(String node, String name, String value, boolean overwrite) throws NetAPIException
  {
    File file = tnsnames(node);
    Map<String, String> entries = readEntries(file);
    if (entries.containsKey(name.toUpperCase()) && !overwrite)
      return false;
    entries.put(name.toUpperCase(), value);
    StringBuilder text = new StringBuilder();
    for (Map.Entry<String, String> entry : entries.entrySet())
      text.append(entry.getKey()).append(" =\n  ").append(entry.getValue()).append("\n\n");
    try
    {
      file.getParentFile().mkdirs();
      Files.writeString(file.toPath(), text.toString(), StandardCharsets.UTF_8);
    }
    catch (IOException e)
    {
      throw new NetAPIException("Cannot write " + file + ": " + e.getMessage());
    }
    if (!sharedHome && !Storage.isLocalNode(node))
      Cluster.record(node, "add " + name.toUpperCase() + " to " + oracleHome + "/network/admin/tnsnames.ora");
    return true;
  }

  /**
   * @return the entries of a tnsnames.ora by upper-case name, each value its parenthesized text
   */
  private static Map<String, String> readEntries(File file) throws NetAPIException
  {
    Map<String, String> entries = new LinkedHashMap<>();
    if (!file.exists())
      return entries;
    String text;
    try
    {
      text = Files.readString(file.toPath(), StandardCharsets.UTF_8).replaceAll("(?m)#.*$", "");
    }
    catch (IOException e)
    {
      throw new NetAPIException("Cannot read " + file + ": " + e.getMessage());
    }
    int at = 0;
    while (at < text.length())
    {
      int equals = text.indexOf('=', at);
      int open = equals < 0 ? -1 : text.indexOf('(', equals);
      if (open < 0)
        break;
      int depth = 0;
      int end = open;
      for (; end < text.length(); end++)
      {
        depth += text.charAt(end) == '(' ? 1 : text.charAt(end) == ')' ? -1 : 0;
        if (depth == 0)
          break;
      }
      String name = text.substring(at, equals).trim().toUpperCase();
      entries.put(name, text.substring(open, Math.min(end + 1, text.length())));
      at = end + 1;
    }
    return entries;
  }
}
