// Stand-in for the database creation assistant that <home>/bin/dbca starts: adds or deletes an instance of a cluster database on the stand-in host.
package oracle.sysman.assistants.dbca;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;

/**
 * dbca -silent -addInstance|-deleteInstance [-nodeName node] -gdbName db [-instanceName sid[,sid]]
 * -sysDBAUserName user [-sysDBAPassword password] [-logToStdOut], the SYSDBA password (when not
 * given) the first line of its standard input: the instance runs on (or leaves) the node with its
 * redo thread, in the cluster registry, gv$instance and the node's oratab; the command line is
 * recorded in executed_commands.
 * Progress goes to standard output up to "100% complete"; an error to standard error, with exit
 * status 1.
 */
public class CreationAssistant
{
  private static final List<String> FLAGS = Arrays.asList("-silent", "-addInstance", "-deleteInstance", "-logToStdOut");

  public static void main(String[] args)
  {
    Map<String, String> options = new HashMap<String, String>();
    for (int i = 0; i < args.length; i++)
      options.put(args[i], FLAGS.contains(args[i]) || i + 1 == args.length ? "" : args[++i]);
    try
    {
      Cluster.record(options.get("-nodeName"), "dbca " + String.join(" ", args));
      new SQLEngine(null, null).connect(options.get("-sysDBAUserName"), options.containsKey("-sysDBAPassword")
        ? options.get("-sysDBAPassword") : new BufferedReader(new InputStreamReader(System.in)).readLine(), "sysdba");
      String[] db = Cluster.rows("SELECT db_unique_name, oracle_home FROM cluster_databases WHERE LOWER(db_unique_name) = "
                                 + "LOWER(?) AND db_type <> 'SINGLE'", options.get("-gdbName")).stream().findFirst()
        .orElseThrow(() -> new Exception("Cluster database " + options.get("-gdbName") + " does not exist"));
      InstanceEntryManipulatorOPS oratab = InstanceEntryManagerOPS.getInstanceEntryManipulator(db[1], false);
      if (options.containsKey("-addInstance"))
        add(db[0], options.get("-nodeName"), options.get("-instanceName"), oratab);
      else if (options.containsKey("-deleteInstance"))
        for (String instance : String.valueOf(options.get("-instanceName")).split(","))
          delete(db[0], options.get("-nodeName"), instance.trim(), oratab);
      else
        throw new Exception("Give -addInstance or -deleteInstance");
      System.out.println("100% complete");
    }
    catch (Exception e)
    {
      System.err.println(e.getMessage());
      System.exit(1);
    }
  }

  private static void add(String db, String node, String instance, InstanceEntryManipulatorOPS oratab) throws Exception
  {
    node = Cluster.value("SELECT name FROM cluster_nodes WHERE LOWER(name) = LOWER(?) AND status = 'ACTIVE'", node);
    if (node == null)
      throw new Exception("The node is not an active node of the cluster");
    String thread = Cluster.value("SELECT COALESCE(MAX(thread_), 0) + 1 FROM v_thread");
    if (instance == null)
      instance = db + thread;
    if (Cluster.value("SELECT instance_name FROM cluster_instances WHERE instance_name = ?", instance) != null)
      throw new Exception("Instance " + instance + " already exists");
    System.out.println("Adding instance " + instance + " of " + db + " on " + node);
    Cluster.change("INSERT INTO v_thread (thread_, status, enabled, instance) VALUES (?, 'OPEN', 'PUBLIC', ?)", thread,
                   instance);
    System.out.println("33% complete");
    Cluster.change("INSERT INTO cluster_instances VALUES (?, ?, ?, 'RUNNING')", db, instance, node);
    oratab.addEntry(db, instance, node, false, null, null);
    System.out.println("66% complete");
    SQLEngine.instanceRuns(instance, node, Cluster.value("SELECT h.version FROM cluster_databases d JOIN oracle_homes h "
                                                         + "ON h.path = d.oracle_home WHERE d.db_unique_name = ?", db), "OPEN");
  }

  private static void delete(String db, String node, String instance, InstanceEntryManipulatorOPS oratab) throws Exception
  {
    String[] on = Cluster.rows("SELECT i.node, n.is_local FROM cluster_instances i JOIN cluster_nodes n ON n.name = i.node "
                               + "WHERE i.db_unique_name = ? AND i.instance_name = ? AND LOWER(i.node) = LOWER(COALESCE(?, i.node))",
                               db, instance, node).stream().findFirst()
      .orElseThrow(() -> new Exception("Instance " + instance + " of " + db + " does not exist" + (node == null ? "" : " on " + node)));
    System.out.println("Deleting instance " + instance + " of " + db + " from " + on[0]);
    Cluster.change("DELETE FROM gv_instance WHERE instance_name = ?", instance);
    System.out.println("33% complete");
    Cluster.change("DELETE FROM v_thread WHERE instance = ?", instance);
    Cluster.change("DELETE FROM cluster_instances WHERE db_unique_name = ? AND instance_name = ?", db, instance);
    System.out.println("66% complete");
    if (Boolean.parseBoolean(on[1]))
      oratab.removeEntry(db);
    else
      Cluster.record(on[0], "remove " + db + " from " + oratab.getOratabFileName());
  }
}
