/*
 * Builds ValidationGroupCheck requests for RConfigRun.validate and checks the text returned by
 * run.flat() for each group's status, each task's status and the exact message ids, types and
 * texts. group assembles one group from the home under the host directory, the SID orcl with a
 * database type, a node list and extra elements; validate joins several groups into one request
 * and requires exit status 0. Most tests first change the host with an SQL seed, so that one group
 * sees the condition met and another sees it broken.
 */
package oracle.sysman.assistants.rconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The validation tasks on the cluster, its storage and homes, each run through RConfigValidation
 * where the stand-in host satisfies it and where it does not.
 */
public class ClusterValidationTest
{
  /**
   * Package prefix of the task, group and parser classes; task and parser names are appended to
   * it.
   */
  private static final String TASKS = "oracle.sysman.assistants.common.validation.";

  @TempDir
  Path dir;

  /**
   * A group on the example database of the given type on the nodes, with more elements (Param,
   * CustomData): a generic group of the tasks, or the cluster validation group if none are named.
   */
  private String group(String name, String dbType, String nodes, String more, String... tasks) throws Exception
  {
    // With no task names the group class is ClusterValidationGroup and no ValidationTask elements
    // follow; otherwise it is GenericValidationTaskGroup with one ValidationTask per name, in the
    // order given.
    StringBuilder xml = new StringBuilder("<n:ValidationGroupCheck validationGroupName=\"" + name
      + "\" validationGroupClass=\"" + (tasks.length == 0 ? TASKS + "ClusterValidationGroup"
      : "oracle.sysman.assistants.common.validationfwk.GenericValidationTaskGroup") + "\"><n:SourceDBHome>"
      + RConfigRun.host(dir).resolve("home") + "</n:SourceDBHome><n:SourceDBInfo SID=\"orcl\" DBType=\"" + dbType
      + "\"/><n:NodeList>");
    // nodes is split on single spaces: "node1 node2" gives two Node elements, while an empty
    // string would give one Node with an empty name.
    for (String node : nodes.split(" "))
      xml.append("<n:Node name=\"").append(node).append("\"/>");
    // The extra elements, such as Param or CustomData, sit after the node list and before the
    // tasks.
    xml.append("</n:NodeList>").append(more);
    for (String task : tasks)
      xml.append("<n:ValidationTask className=\"").append(TASKS).append(task).append("\"/>");
    return xml.append("</n:ValidationGroupCheck>").toString();
  }

  /**
   * The flat output of a validation request of the groups.
   */
  private String validate(String... groups) throws Exception
  {
    RConfigRun run = RConfigRun.validate(dir, String.join("", groups));
    // A task that fails still leaves exit status 0; failures show up only in the output text,
    // which is also the assertion message here.
    assertEquals(0, run.status, run.output);
    return run.flat();
  }

  private String customData(String parser, String elements) throws Exception
  {
    // ${HOST} in the elements becomes the host directory path, so every file and storage location
    // lies inside the temporary directory.
    return "<n:CustomData className=\"" + TASKS + parser + "\">"
      + elements.replace("${HOST}", RConfigRun.host(dir).toString()) + "</n:CustomData>";
  }

  private static String task(String name, String status)
  {
    // The tail of a ValidationTask opening tag from its id to the closing bracket, so assertions
    // can follow it directly with the Description element.
    return "id=\"" + TASKS + name + "\" status=\"" + status + "\">";
  }

  @Test
  public void clusterVerificationReportsEachNode() throws Exception
  {
    // Node2's memory drops to 4096 MB against the 8192 MB required, so node2 warns while node1,
    // with 16384 MB, passes; node3 fails reachability with no result, and the group as a whole
    // ends FAILED_WARNING.
    RConfigRun.seed(dir, "UPDATE node_resources SET available_mb = 4096 WHERE node = 'node2' AND resource = 'memory';\n");
    String out = validate(group("cvu", "RAC", "node1 node2 node3", ""));
    assertTrue(out.contains("ClusterValidationGroup\" name=\"cvu\" status=\"FAILED_WARNING\""), out);
    assertTrue(out.contains("<NodeResult node=\"node2\" status=\"FAILED_WARNING\"><Message id=\"CVU_TASK_FAILED_DETAIL\" "
      + "type=\"Info\">Cluster Verification Check \"Physical memory\" failed on node \"node2\", expected value: 8192 MB "
      + "actual value: 4096 MB.</Message><Message id=\"Physical memory on node node2 is 4096 MB, less than the "
      + "required 8192 MB.\""), out);
    assertTrue(out.contains("<Message id=\"CVU_TASK_SUCCEEDED\" type=\"Info\">Cluster Verification Check \"Physical "
      + "memory\" succeeded on node \"node1\", expected value: 8192 MB actual value: 16384 MB."), out);
    assertTrue(out.contains("<NodeResult node=\"node3\" status=\"FAILED_WARNING\"><Message id=\"CVU_TASK_FAILED_NORESULT"
      + "\" type=\"Info\">Cluster Verification Check \"Node reachability\" failed on node \"node3\".</Message>"), out);
  }

  @Test
  public void asmCheckWantsASMOnAllTheNodesOfAClusterDatabase() throws Exception
  {
    // ASM stopped on node2: the SI group still succeeds, while the RAC group on the same nodes
    // warns that ASM is not running on node2.
    RConfigRun.seed(dir, "UPDATE asm_instances SET running = FALSE WHERE node = 'node2';\n");
    String out = validate(group("si", "SI", "node1 node2", "", "ASMCheck"),
                          group("rac", "RAC", "node1 node2", "", "ASMCheck"));
    assertTrue(out.contains(task("ASMCheck", "SUCCESS") + "<Description>ASM check</Description><Message "
      + "id=\"ASM_CHECK_SUCCEEDED\""), out);
    assertTrue(out.contains(task("ASMCheck", "FAILED_WARNING") + "<Description>ASM check</Description><Message "
      + "id=\"CAN_NOT_USE_ASM\" type=\"Warning\">Cannot use ASM for database storage due to following reason: \n\n"
      + "ASM is not running on node node2</Message>"), out);
  }

  @Test
  public void asmCheckFailsWhereTheClusterIsNotConfigured() throws Exception
  {
    // With cluster_info emptied, ASMCheck on a RAC group fails with FAILED_ERROR instead of a
    // warning.
    RConfigRun.seed(dir, "DELETE FROM cluster_info;\n");
    String out = validate(group("rac", "RAC", "node1 node2", "", "ASMCheck"));
    assertTrue(out.contains(task("ASMCheck", "FAILED_ERROR") + "<Description>ASM check</Description><Message "
      + "id=\"ASM_CHECK_FAILED\""), out);
  }

  @Test
  public void sharedStorageCheckFindsLocationsThatNotAllNodesShare() throws Exception
  {
    String out = validate(group("shared", "RAC", "node1 node2", customData("StorageDataParser",
      "<n:StorageLocation location=\"${HOST}/shared/{SID}\"/><n:StorageLocation location=\"+DATA/orcl\"/>"
      + "<n:StorageLocation location=\"${HOST}/oradata/{SID}\"/>"), "SharedStorageCheck"));
    // The task fails fatally because oradata/orcl is local to one node; between the description
    // and the task's end only the +DATA and oradata messages appear, with {SID} replaced by orcl
    // and a slash after the path.
    assertTrue(out.contains(task("SharedStorageCheck", "FAILED_FATAL") + "<Description>Shared storage check</Description>"
      + "<Message id=\"LOCATION_SHARED\" type=\"Info\">+DATA is  shared across the cluster nodes.</Message><Message "
      + "id=\"LOCATION_NOT_SHARED\" type=\"Error\">" + RConfigRun.host(dir).resolve("oradata/orcl")
      + "/ is not shared across the cluster nodes.</Message></ValidationTask>"), out);
  }

  @Test
  public void storageSpaceCheckAddsUpWhatEachVolumeNeeds() throws Exception
  {
    String out = validate(group("space", "SI", "node1", customData("StorageDataParser",
      "<n:StorageLocation location=\"${HOST}/shared/data\" reqdSpace=\"60000\"/><n:StorageLocation "
      + "location=\"${HOST}/shared/fra\" reqdSpace=\"50000\" mandatory=\"false\"/><n:StorageLocation "
      + "location=\"${HOST}/oradata/{SID}\" reqdSpace=\"60000\"/><n:StorageLocation location=\"+FRA/orcl\" "
      + "reqdSpace=\"1024\" asmCompatibleAttr=\"20.1\"/><n:StorageLocation location=\"+DATA/orcl\" reqdSpace=\"4096\"/>"),
      "StorageSpaceCheck"));
    Path host = RConfigRun.host(dir);
    assertTrue(out.contains(task("StorageSpaceCheck", "FAILED_FATAL")), out);
    // Both shared locations add up on one volume: 60000 + 50000 = 110000 MB required against
    // 102400 MB available, reported as a Warning, while oradata's 60000 MB against 51200 MB is an
    // Error.
    assertTrue(out.contains("<Message id=\"NOT_ENOUGH_SPACE\" type=\"Warning\">" + host.resolve("shared")
      + "/ does not have enough space. Required space is 110000 MB , available space is 102400 MB.</Message>"), out);
    assertTrue(out.contains("<Message id=\"NOT_ENOUGH_SPACE\" type=\"Error\">" + host.resolve("oradata")
      + "/ does not have enough space. Required space is 60000 MB , available space is 51200 MB.</Message>"), out);
    // +FRA asks for compatible.asm 20.1 while the disk group has 19.0.0.0.0, an Error even though
    // its 1024 MB would fit; +DATA needs 4096 MB of 81920 MB and passes.
    assertTrue(out.contains("<Message id=\"DG_ASM_COMPAT\" type=\"Error\">Creating password file on diskgroup  \"FRA\" "
      + "would fail since it requires compatible.asm of \"20.1\" or higher. Current compatible.asm is  \"19.0.0.0.0\""), out);
    assertTrue(out.contains("<Message id=\"ENOUGH_SPACE\" type=\"Info\">+DATA has enough space. Required space is 4096 "
      + "MB , available space is 81920 MB.</Message>"), out);
  }

  @Test
  public void fileAttributesCheckComparesEachFileWithWhatItShouldBe() throws Exception
  {
    // The group "same" expects oratab present, readable and writable and new absent, and passes;
    // the group "different" reverses both expectations, so each file yields its own Error.
    String out = validate(group("same", "SI", "node1", customData("FileDataParser", "<n:FileData name=\"${HOST}/oratab"
        + "\" attrsToCheck=\"exists,readable,writable\"/><n:FileData name=\"${HOST}/new\" attrsToCheck=\"not_exists\"/>"),
        "FileAttributesCheck"),
      group("different", "SI", "node1", customData("FileDataParser", "<n:FileData name=\"${HOST}/oratab\" "
        + "attrsToCheck=\"not_exists\"/><n:FileData name=\"${HOST}/new\" attrsToCheck=\"exists,writable\"/>"),
        "FileAttributesCheck"));
    Path host = RConfigRun.host(dir);
    assertTrue(out.contains("name=\"same\" status=\"SUCCESS\"><ValidationTask fixable=\"false\" "
      + task("FileAttributesCheck", "SUCCESS") + "<Description>File validity check</Description><Message "
      + "id=\"FILE_CHECK_SUCCESS\""), out);
    assertTrue(out.contains("<Message id=\"FILE_ALREADY_EXISTS\" type=\"Error\">Specified file \"" + host.resolve("oratab")
      + "\" already exists.</Message>"), out);
    assertTrue(out.contains("<Message id=\"PDB_SOURCE_LOCATION_CHECK_FAILED\" type=\"Error\">File \"" + host.resolve("new")
      + "\" does not exist.</Message>"), out);
  }

  @Test
  public void localNodeCheckWantsTheLocalNodeInTheNodeList() throws Exception
  {
    // The "none" group has its NodeList removed by the regex and still succeeds; only the "remote"
    // group, which lists node2 without the local node1, fails fatally.
    String out = validate(group("both", "RAC", "node1 node2", "", "LocalNodeCheck"),
                          group("none", "SI", "node1", "", "LocalNodeCheck").replaceAll("<n:NodeList>.*</n:NodeList>", ""),
                          group("remote", "RAC", "node2", "", "LocalNodeCheck"));
    assertTrue(out.contains("name=\"both\" status=\"SUCCESS\""), out);
    assertTrue(out.contains("name=\"none\" status=\"SUCCESS\""), out);
    // The message id holds the full text with its quotes escaped as &quot;.
    assertTrue(out.contains("name=\"remote\" status=\"FAILED_FATAL\"><ValidationTask fixable=\"false\" "
      + task("LocalNodeCheck", "FAILED_FATAL") + "<Description>Local Node check </Description><Message id=\"The "
      + "local node &quot;node1&quot; should be a part of node list during database creation.\" type=\"Error\">"), out);
  }

  @Test
  public void oracleHomeOwnerCheckComparesTheUserWithTheHomesOwner() throws Exception
  {
    // The owner of the home matches userName oracle and not grid, so the second group fails
    // fatally with the same home path in its message.
    String out = validate(group("oracle", "SI", "node1", "<n:Param name=\"userName\">oracle</n:Param>",
                                "OracleHomeOwnerCheck"),
                          group("other", "SI", "node1", "<n:Param name=\"userName\">grid</n:Param>",
                                "OracleHomeOwnerCheck"));
    Path home = RConfigRun.host(dir).resolve("home");
    assertTrue(out.contains("<Message id=\"ORACLE_HOME_OWNER_VERIFIED\" type=\"Info\">User \"oracle\" is the owner of "
      + "Oracle home \"" + home + "\".</Message>"), out);
    assertTrue(out.contains(task("OracleHomeOwnerCheck", "FAILED_FATAL") + "<Description>Oracle Home owner check"
      + "</Description><Message id=\"NOT_ORACLE_HOME_OWNER\" type=\"Error\">User \"grid\" is not the owner of Oracle "
      + "home \"" + home + "\".</Message>"), out);
  }

  @Test
  public void racHomeCheckWantsARACEnabledClusterHome() throws Exception
  {
    // home2 is registered on both nodes as a DB home with both flags false, and the second group
    // is the first with only its SourceDBHome changed from home to home2, since "/home<" matches
    // just the end of that element.
    RConfigRun.seed(dir, "INSERT INTO oracle_homes VALUES ('${HOST}/home2', 'DB', '19.0.0.0.0', 'oracle', FALSE, FALSE, "
      + "'EE');\nINSERT INTO oracle_home_nodes VALUES ('${HOST}/home2', 'node1'), ('${HOST}/home2', 'node2');\n");
    String checked = group("home", "RAC", "node1 node2", "", "RACHomeCheck");
    String out = validate(checked, checked.replace("/home<", "/home2<"));
    assertTrue(out.contains(task("RACHomeCheck", "SUCCESS") + "<Description>RAC Home check</Description><Message "
      + "id=\"GI_CONFIGURED_RUNNING\" type=\"Info\">Grid Infrastructure is configured and running.</Message>"), out);
    // The first group reports Grid Infrastructure configured and running; home2 fails because its
    // binary is not linked with RAC.
    assertTrue(out.contains(task("RACHomeCheck", "FAILED_FATAL") + "<Description>RAC Home check</Description><Message "
      + "id=\"ORACLE_NOT_RAC_ENABLED\" type=\"Error\">Oracle binary is not linked with RAC option</Message>"), out);
  }

  @Test
  public void racListenerFixupStartsTheListenersThatDoNotRun() throws Exception
  {
    // The listener on node2 and the SCAN listener are stopped. The first group only checks and
    // warns about both, marked fixable with an IMMEDIATE fixup stage; the second, the same group
    // with fixup="true", runs after it in the same request, starts both listeners and then passes
    // with fixable false.
    RConfigRun.seed(dir, "UPDATE cluster_listeners SET running = FALSE WHERE node = 'node2' OR listener_type = 'SCAN';\n");
    String checked = group("check", "RAC", "node1 node2", "", "RACListenerCheck");
    String out = validate(checked, checked.replace("\"check\"", "\"fix\" fixup=\"true\""));
    assertTrue(out.contains("name=\"check\" status=\"FAILED_WARNING\"><ValidationTask fixable=\"true\" fixupStage="
      + "\"IMMEDIATE\" " + task("RACListenerCheck", "FAILED_WARNING") + "<Description>RAC listener check</Description>"
      + "<Message id=\"SCAN_LISTENER_NOT_RUNNING_WARNING\" type=\"Warning\">Scan listener is not running from Grid "
      + "Infrastructure home.</Message><Message id=\"DEFAULT_LSNR_NOT_RUNNING_ON_NODES\" type=\"Warning\">Default "
      + "listener is not running on node(s) [node2].</Message></ValidationTask>"), out);
    assertTrue(out.contains("name=\"fix\" status=\"SUCCESS\"><ValidationTask fixable=\"false\" "
      + task("RACListenerCheck", "SUCCESS")), out);
    assertTrue(out.contains("<Fixup status=\"SUCCESS\"><Description>Start SCAN listener.</Description><Output>SCAN "
      + "listener is started.</Output></Fixup><Fixup status=\"SUCCESS\"><Description>Start default listener."
      + "</Description><Output>Default listener is started.</Output></Fixup>"), out);
    // After the fixups no listener on the host is left stopped.
    assertEquals(List.of(), RConfigRun.query(dir, "SELECT name FROM cluster_listeners WHERE NOT running"));
  }

  @Test
  public void windowsSecurityUserCheckPassesOffWindows() throws Exception
  {
    // On this host the check passes for userName oracle with the credentials-valid message.
    String out = validate(group("windows", "SI", "node1", "<n:Param name=\"userName\">oracle</n:Param>",
                                "WindowsSecurityUserCheck"));
    assertTrue(out.contains(task("WindowsSecurityUserCheck", "SUCCESS") + "<Description>Oracle Home User check"
      + "</Description><Message id=\"WINSVC_CRED_CHECK_SUCCESS\" type=\"Info\">Oracle Home User credentials are "
      + "valid.</Message>"), out);
  }
}
