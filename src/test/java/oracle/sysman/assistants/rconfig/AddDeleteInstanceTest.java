/*
 * Sends add-instance and delete-instance requests through RConfigRun against a seeded temporary
 * host directory, then checks both the response text and the host's tables. Each test seeds the
 * cluster variant first, builds a request whose steps all repeat the same home, credentials and
 * node list, and then queries gv_instance, v_thread, cluster_instances or executed_commands to see
 * what the run changed. Refusals are checked by their message and by the instance list staying at
 * orcl1 alone.
 */
package oracle.sysman.assistants.rconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * AddInstanceToRAC and DeleteInstanceFromRAC on the cluster database orcl of the seed variant
 * cluster.sql (the instance orcl1 on node1), which runs the home's bin/dbca.
 */
public class AddDeleteInstanceTest
{
  /**
   * The result line of one successful step; tests count its occurrences to see that every
   * requested step succeeded.
   */
  private static final String SUCCEEDED = "<Result code=\"0\" >Operation Succeeded</Result>";

  @TempDir
  Path dir;

  /**
   * Appends the seed variants (files of stubs/host) to the seed of the stand-in host in dir.
   */
  private static void seed(Path dir, String... variants) throws Exception
  {
    // Variants are read from the host directory and seeded in the order given, so a later variant
    // such as policy.sql runs after cluster.sql.
    for (String variant : variants)
      RConfigRun.seed(dir, Files.readString(RConfigRun.host(dir).resolve(variant)));
  }

  /**
   * A request of the steps, each on orcl through its instance orcl1 and the node list.
   */
  private static RConfigRun run(Path dir, String request, String nodes, String... steps) throws Exception
  {
    // Every step carries the same home, the sys credentials as sysdba and orcl1 as source
    // instance, so the steps differ only by name and attributes.
    String body = "<n:SourceDBHome>" + RConfigRun.host(dir).resolve("home") + "</n:SourceDBHome><n:SourceDBInfo SID=\"orcl1\">"
      + "<n:Credentials><n:User>sys</n:User><n:Password>welcome1</n:Password><n:Role>sysdba</n:Role></n:Credentials>"
      + "</n:SourceDBInfo><n:NodeList>" + nodes + "</n:NodeList>";
    StringBuilder xml = new StringBuilder("<n:" + request + ">");
    for (String step : steps)
      xml.append("<n:" + step + ">" + body + "</n:" + step.split(" ")[0] + ">");
    return RConfigRun.run(dir, RConfigRun.request(xml + "</n:" + request + ">"));
  }

  /** The running instances as instance@node and the number of redo threads each has. */
  private static List<String> instances(Path dir) throws Exception
  {
    // Each row is instance@host followed by the count of v_thread rows for that instance, for
    // example "orcl1@node1 1"; ordering by instance name keeps the list comparable with List.of.
    return RConfigRun.query(dir, "SELECT instance_name || '@' || host_name || ' ' || (SELECT COUNT(*) FROM v_thread t "
                            + "WHERE t.instance = i.instance_name) FROM gv_instance i ORDER BY instance_name");
  }

  @Test
  public void addingAnInstanceOnNode2RunsItThere() throws Exception
  {
    seed(dir, "cluster.sql");
    RConfigRun run = run(dir, "AddInstanceToRAC", "<n:Node name=\"node2\" instance=\"orcl2\"/>", "LocalNodeCheck",
                         "ClusterCheck", "OptionsCheck", "AddInstance verify=\"YES\"");
    // The limit -1 keeps trailing empty pieces, so the piece count minus one equals the number of
    // occurrences even when the output ends with the marker; four steps must give four successes.
    assertEquals(4, run.output.split(SUCCEEDED, -1).length - 1, run.output);
    assertTrue(run.output.contains("The database instance orcl2 has been added to the Cluster Database."), run.output);
    assertEquals(List.of("orcl1@node1 1", "orcl2@node2 1"), instances(dir));
    assertEquals(List.of("node2"), RConfigRun.query(dir, "SELECT node FROM cluster_instances WHERE instance_name = 'orcl2'"));
  }

  @Test
  public void deletingTheInstanceOnNode2RemovesIt() throws Exception
  {
    seed(dir, "cluster.sql");
    // The appended rows give the host an orcl2 on node2 as a cluster instance, a running instance
    // and its own redo thread, so there is something for the delete steps to remove.
    Files.writeString(RConfigRun.host(dir).resolve("host.sql"), "INSERT INTO cluster_instances VALUES ('orcl', 'orcl2', "
      + "'node2', 'RUNNING');\nINSERT INTO gv_instance VALUES (2, 2, 'orcl2', 'node2', '19.0.0.0.0', 'OPEN', 2, "
      + "'PRIMARY_INSTANCE', 'ACTIVE');\nINSERT INTO v_thread VALUES (2, 'OPEN', 'PUBLIC', 'orcl2');\n", StandardOpenOption.APPEND);
    RConfigRun run = run(dir, "DeleteInstanceFromRAC", "<n:Node name=\"node2\" instance=\"orcl2\"/>", "LocalNodeCheck",
                         "DeleteCheck", "DeleteInstance verify=\"YES\"");
    // Three steps, three successes.
    assertEquals(3, run.output.split(SUCCEEDED, -1).length - 1, run.output);
    assertTrue(run.output.contains("The database instance orcl2 has been deleted from the Cluster Database."), run.output);
    assertEquals(List.of("orcl1@node1 1"), instances(dir));
    assertEquals(List.of("orcl1"), RConfigRun.query(dir, "SELECT instance_name FROM cluster_instances"));
  }

  @Test
  public void addingOutsideTheClusterOrToAPolicyManagedDatabaseIsRefused() throws Exception
  {
    seed(dir, "cluster.sql");
    RConfigRun run = run(dir, "AddInstanceToRAC", "<n:Node name=\"node3\" instance=\"orcl2\"/>", "AddInstance verify=\"YES\"");
    assertTrue(run.output.contains("not configured or not running on nodes: node3"), run.output);
    // A second host directory gets the cluster variant followed by policy.sql; the refusal there
    // must leave orcl1 as its only instance.
    Path policy = Files.createDirectory(dir.resolve("policy"));
    seed(policy, "cluster.sql", "policy.sql");
    run = run(policy, "AddInstanceToRAC", "<n:Node name=\"node2\" instance=\"orcl2\"/>", "AddInstance verify=\"NO\"");
    assertTrue(run.output.contains("Database \"orcl\" is a  Policy Managed database."), run.output);
    assertEquals(List.of("orcl1@node1 1"), instances(policy));
  }

  @Test
  public void deletingAnInstanceThatIsNotThereOrInUseIsRefused() throws Exception
  {
    seed(dir, "cluster.sql");
    // DeleteCheck on orcl2 before any orcl2 exists on this host.
    RConfigRun run = run(dir, "DeleteInstanceFromRAC", "<n:Node name=\"node2\" instance=\"orcl2\"/>", "DeleteCheck");
    assertTrue(run.output.contains("The database instance orcl2 to be deleted does not exist."), run.output);
    run = run(dir, "DeleteInstanceFromRAC", "<n:Node name=\"node3\" instance=\"orcl2\"/>", "DeleteInstance verify=\"YES\"");
    assertTrue(run.output.contains("not configured or not running on nodes: node3"), run.output);
    // Deleting orcl1, the instance the request itself connects through, is refused even with
    // verify="ONLY".
    run = run(dir, "DeleteInstanceFromRAC", "<n:Node name=\"node1\" instance=\"orcl1\"/>", "DeleteInstance verify=\"ONLY\"");
    assertTrue(run.output.contains("The database instance cannot delete itself."), run.output);
    assertEquals(List.of("orcl1@node1 1"), instances(dir));
  }

  @Test
  public void theSysPasswordReachesDbcaOffItsCommandLine() throws Exception
  {
    seed(dir, "cluster.sql");
    String node = "<n:Node name=\"node2\" instance=\"orcl2\"/>";
    assertTrue(run(dir, "AddInstanceToRAC", node, "AddInstance verify=\"NO\"").output.contains(SUCCEEDED));
    assertTrue(run(dir, "DeleteInstanceFromRAC", node, "DeleteInstance verify=\"NO\"").output.contains(SUCCEEDED));
    // Only commands starting with "dbca " are kept: exactly one for the add and one for the
    // delete, and neither may contain the sys password.
    List<String> commands = RConfigRun.query(dir, "SELECT command FROM executed_commands WHERE command LIKE 'dbca %'");
    assertEquals(2, commands.size(), commands.toString());
    assertTrue(commands.stream().noneMatch(command -> command.contains("welcome1")), commands.toString());
  }

  @Test
  public void anErrorThatTheAssistantWritesAfterItsProgressFailsTheStep() throws Exception
  {
    seed(dir, "cluster.sql");
    // The replaced dbca runs the real assistant with the same arguments, then closes its standard
    // output, waits a second and writes to standard error; the step must still catch that late
    // line in its ErrorDetails.
    Files.writeString(RConfigRun.host(dir).resolve("home/bin/dbca"), "#!/bin/sh\njava "
      + "oracle.sysman.assistants.dbca.CreationAssistant \"$@\"\nexec >&-\nsleep 1\necho 'Listener update failed' >&2\n");
    RConfigRun run = run(dir, "AddInstanceToRAC", "<n:Node name=\"node2\" instance=\"orcl2\"/>", "AddInstance verify=\"NO\"");
    assertTrue(run.output.contains("<ErrorDetails>Listener update failed"), run.output);
  }
}
