/*
 * Runs CreateASM requests through RConfigRun on a host folder inside a fresh temporary directory,
 * then checks both the XML output and the tables the run leaves behind. The main test removes ASM
 * first and sends the cluster check, the options check and the create step in one request. It
 * reads the disk groups, disks, instance mounts and executed commands back through SQL, and a
 * second request in the same folder shows that the created state persists. The other two tests
 * expect a check to refuse with a message in the output.
 */
package oracle.sysman.assistants.rconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * CreateASM and its checks on the stand-in host.
 */
public class CreateASMTest
{
  /**
   * The exact result element that a successful step writes, which the main test counts by
   * splitting the output on it.
   */
  private static final String SUCCEEDED = "<Result code=\"0\" >Operation Succeeded</Result>";

  /**
   * Two groups share this layout: DATA with external redundancy, one disk and a compatible.asm
   * parameter, and FRA with normal redundancy and two disks, the first in failgroup fg1. The
   * options check and the create step both receive the same text, so what is checked is also what
   * gets created.
   */
  private static final String DISK_GROUPS =
    "<n:DiskGroup name=\"DATA\" redundancy=\"EXTERN\"><n:Param name=\"compatible.asm\" value=\"19.0.0.0.0\"/>"
    + "<n:Disk path=\"/dev/sdd\"/></n:DiskGroup><n:DiskGroup name=\"FRA\" redundancy=\"NORMAL\">"
    + "<n:Disk path=\"/dev/sde\"><n:Param name=\"failgroup\" value=\"fg1\"/></n:Disk><n:Disk path=\"/dev/sdf\"/></n:DiskGroup>";

  /**
   * JUnit gives each test its own empty directory, so state left by one test never reaches
   * another.
   */
  @TempDir
  Path dir;

  private RConfigRun createASM(String steps) throws Exception
  {
    // Each call is a separate run in the same dir, so a later call sees the tables that an earlier
    // one changed.
    return RConfigRun.run(dir, RConfigRun.request("<n:CreateASM>" + steps + "</n:CreateASM>"));
  }

  private String clusterCheck() throws Exception
  {
    // The target home is the host's grid folder, which is the path the refusal message in the
    // second test quotes back.
    return "<n:ASMClusterCheck><n:TargetDBHome>" + RConfigRun.host(dir).resolve("grid")
      + "</n:TargetDBHome></n:ASMClusterCheck>";
  }

  private static String createOptions(String verify, String diskGroups)
  {
    // The verify attribute is passed through as given, NO or YES. The processes parameter comes
    // back as an alter system command for each ASM instance, as the main test checks for +ASM2.
    return "<n:ASMCreateOptions verify=\"" + verify + "\"><n:Credentials><n:User>sys</n:User><n:Password>welcome1"
      + "</n:Password></n:Credentials><n:Credentials><n:User>asmsnmp</n:User><n:Password>welcome1</n:Password>"
      + "</n:Credentials>" + diskGroups + "<n:Param name=\"processes\" value=\"200\"/></n:ASMCreateOptions>";
  }

  @Test
  public void createASMMakesTheDiskGroupsAndAnInstanceOnEachNode() throws Exception
  {
    // Starts from a host with no ASM, so the create step has no existing groups or instances to
    // collide with.
    RConfigRun.withoutASM(dir);
    RConfigRun run = createASM(clusterCheck() + "<n:ASMOptionsCheck>" + DISK_GROUPS + "</n:ASMOptionsCheck>"
                               + createOptions("NO", DISK_GROUPS));
    // Four pieces means three success results when text follows the last one, which is one for
    // each of the three steps.
    assertEquals(4, run.output.split(SUCCEEDED).length, run.output);
    assertTrue(run.output.contains("<UsmcaStep>"), run.output);
    // FRA's compatible_asm is empty because its group has no Param, which leaves the trailing
    // space. FRA's total is twice DATA's, matching its two disks against DATA's one.
    assertEquals(List.of("DATA EXTERN 20480 19.0.0.0.0", "FRA NORMAL 40960 "), RConfigRun.query(dir,
      "SELECT name || ' ' || redundancy || ' ' || total_mb || ' ' || compatible_asm FROM asm_diskgroups ORDER BY name"));
    assertEquals(List.of("/dev/sdd DATA", "/dev/sde FRA", "/dev/sdf FRA"), RConfigRun.query(dir,
      "SELECT path || ' ' || diskgroup FROM asm_disks WHERE diskgroup IS NOT NULL ORDER BY path"));
    // The join on node pairs each running instance with the groups mounted on its node, so both
    // groups are mounted on both nodes.
    assertEquals(List.of("+ASM1 DATA", "+ASM1 FRA", "+ASM2 DATA", "+ASM2 FRA"), RConfigRun.query(dir,
      "SELECT a.name || ' ' || m.diskgroup FROM asm_instances a JOIN asm_diskgroup_mounts m ON m.node = a.node "
      + "WHERE a.running ORDER BY a.name, m.diskgroup"));
    List<String> commands = RConfigRun.query(dir, "SELECT command FROM executed_commands");
    assertTrue(commands.contains("create diskgroup FRA NORMAL redundancy disk '/dev/sde' failgroup fg1, '/dev/sdf'"),
               commands.toString());
    assertTrue(commands.contains("alter system set processes=200 scope=spfile sid='+ASM2'"), commands.toString());
    // A cluster check alone now finds the instances that the first run created on both nodes.
    run = createASM(clusterCheck());
    assertTrue(run.output.contains("ASM is already present on node(s) [node1, node2]"), run.output);
  }

  @Test
  public void asmClusterCheckRefusesAHostWithoutClusterSoftware() throws Exception
  {
    // Emptying cluster_info leaves the grid home without cluster information, so the cluster check
    // must refuse it.
    RConfigRun.seed(dir, "DELETE FROM cluster_info;\n");
    RConfigRun run = createASM(clusterCheck());
    assertTrue(run.output.contains("Oracle home \"" + RConfigRun.host(dir).resolve("grid") + "\"  cannot be used to create ASM"),
               run.output);
  }

  @Test
  public void asmOptionsCheckRefusesADiskThatIsMissingOrTaken() throws Exception
  {
    // Swapping /dev/sdf for /dev/sdx points FRA at a disk the host does not have.
    RConfigRun run = createASM("<n:ASMOptionsCheck>" + DISK_GROUPS.replace("/dev/sdf", "/dev/sdx") + "</n:ASMOptionsCheck>");
    assertTrue(run.output.contains("<ErrorDetails>The disk /dev/sdx does not exist.</ErrorDetails>"), run.output);
    // /dev/sdb already belongs to DATA on the default host, so the create step with verify YES
    // must refuse it before creating anything.
    run = createASM(createOptions("YES", DISK_GROUPS.replace("/dev/sdf", "/dev/sdb")));
    assertTrue(run.output.contains("<ErrorDetails>The disk /dev/sdb is a member of the disk group DATA.</ErrorDetails>"),
               run.output);
    // Only the host's existing groups remain, so the refused create added nothing.
    assertEquals(List.of("DATA", "FRA"), RConfigRun.query(dir, "SELECT name FROM asm_diskgroups ORDER BY name"));
  }
}
