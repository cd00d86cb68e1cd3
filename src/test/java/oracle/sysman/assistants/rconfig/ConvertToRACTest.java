/*
 * Sends ConvertToRAC requests of one step through RConfigRun against a temporary host directory
 * and checks the response text and the host's tables. convert wraps a node list plus extra
 * elements, while convertOn takes the placement elements as given, such as a server pool list in
 * place of nodes, and can pass Java options to the run. Every request uses one home as both source
 * and target and orcl as source SID. Tests cover the checks, encrypted passwords and each form of
 * Convert, including a stopped and resumed copy and a failure after shutdown.
 */
package oracle.sysman.assistants.rconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The ConvertToRAC pre-check steps and Convert in each form, on the stand-in host.
 */
public class ConvertToRACTest
{
  /**
   * The result line of a step that succeeded.
   */
  private static final String SUCCEEDED = "<Result code=\"0\" >Operation Succeeded</Result>";

  @TempDir
  Path dir;

  /**
   * Plain-text sys credentials as sysdba; tests swap welcome1 for a wrong password or use an
   * encrypted form instead.
   */
  private static final String CREDENTIALS =
    "<n:Credentials><n:User>sys</n:User><n:Password>welcome1</n:Password><n:Role>sysdba</n:Role></n:Credentials>";

  private static final String BOTH_NODES = "<n:Node name=\"node1\"/><n:Node name=\"node2\"/>";

  /**
   * A ConvertToRAC request of one step on the source database orcl of the stand-in host.
   */
  private RConfigRun convert(String step, String credentials, String nodes, String more) throws Exception
  {
    // The node list comes right after SourceDBInfo, followed by more; an empty nodes string gives
    // an empty NodeList, which ClusterCheck refuses.
    return convertOn(step, credentials, "<n:NodeList>" + nodes + "</n:NodeList>" + more);
  }

  /**
   * A ConvertToRAC request of one step whose elements after SourceDBInfo are placement.
   */
  private RConfigRun convertOn(String step, String credentials, String placement, String... javaOptions) throws Exception
  {
    String home = RConfigRun.host(dir).resolve("home").toString();
    // Attributes are cut from the closing tag: Convert verify="ONLY" closes with </n:Convert>.
    String stepName = step.split(" ")[0];
    // javaOptions go through to RConfigRun.run; only the broker test supplies one, an ORACLE_HOME
    // system property.
    return RConfigRun.run(dir, RConfigRun.request(
      "<n:ConvertToRAC><n:" + step + "><n:SourceDBHome>" + home + "</n:SourceDBHome><n:TargetDBHome>" + home
      + "</n:TargetDBHome><n:SourceDBInfo SID=\"orcl\">" + credentials + "</n:SourceDBInfo>" + placement
      + "</n:" + stepName + "></n:ConvertToRAC>"), javaOptions);
  }

  private String sharedStorage(String dataArea, String recoveryArea) throws Exception
  {
    Path host = RConfigRun.host(dir);
    // A CFS SharedStorage with the data area under the host directory; a null recoveryArea leaves
    // out TargetFlashRecoveryArea altogether.
    return "<n:SharedStorage type=\"CFS\"><n:TargetDatabaseArea>" + host.resolve(dataArea)
      + "</n:TargetDatabaseArea>" + (recoveryArea == null ? "" : "<n:TargetFlashRecoveryArea>"
      + host.resolve(recoveryArea) + "</n:TargetFlashRecoveryArea>") + "</n:SharedStorage>";
  }

  @Test
  public void localNodeCheckReportsTheNodesThatHaveTheSoftware() throws Exception
  {
    RConfigRun run = convert("LocalNodeCheck", CREDENTIALS, BOTH_NODES, "");
    assertTrue(run.output.contains(SUCCEEDED), run.output);
    // Whitespace runs are collapsed to single spaces so the match does not depend on the output's
    // line breaks or indentation.
    assertTrue(run.output.replaceAll("\\s+", " ").contains("<Node name=\"node2\" > Software Installed </Node>"),
               run.output);
  }

  @Test
  public void aNodeListWithoutTheLocalNodeOrEmptyIsRefused() throws Exception
  {
    RConfigRun run = convert("LocalNodeCheck", CREDENTIALS, "<n:Node name=\"node2\"/>", "");
    assertTrue(run.output.contains("Please specify node node1 as part of NodeList."), run.output);
    run = convert("ClusterCheck", CREDENTIALS, "", "");
    assertTrue(run.output.contains("<ErrorDetails>NodeList is empty.</ErrorDetails>"), run.output);
  }

  @Test
  public void aWrongSysPasswordStopsTheStep() throws Exception
  {
    RConfigRun run = convert("LocalNodeCheck", CREDENTIALS.replace("welcome1", "wrong"), BOTH_NODES, "");
    assertTrue(run.output.contains("<Result code=\"1\" >Got Exception</Result>"), run.output);
  }

  @Test
  public void anEncryptedPasswordIsDecryptedWithItsKeyFile() throws Exception
  {
    // The 16 ASCII bytes serve as a 128-bit AES key written to the key file; welcome1 is encrypted
    // with AES/CBC/PKCS5Padding under a fixed IV and Base64-encoded, and ClusterCheck must succeed
    // with only the encrypted form and the key file in the request.
    byte[] key = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
    Path keyFile = dir.resolve("key");
    Files.write(keyFile, key);
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"),
                new IvParameterSpec(new byte[] { 1, 2, 1, 0, 4, 1, 2, 1, 0, 4, 1, 2, 1, 0, 4, 1 }));
    String encrypted = Base64.getEncoder().encodeToString(cipher.doFinal("welcome1".getBytes(StandardCharsets.UTF_8)));
    RConfigRun run = convert("ClusterCheck", "<n:Credentials><n:User>sys</n:User><n:Password encrypted=\"true\">"
      + encrypted + "</n:Password><n:PasswordKeyFile>" + keyFile + "</n:PasswordKeyFile><n:Algorithm>AES"
      + "</n:Algorithm><n:Role>sysdba</n:Role></n:Credentials>", BOTH_NODES, "");
    assertTrue(run.output.contains(SUCCEEDED), run.output);
  }

  @Test
  public void clusterCheckPassesOnClusterNodesAndFailsOnAnother() throws Exception
  {
    RConfigRun run = convert("ClusterCheck", CREDENTIALS, BOTH_NODES, "");
    assertTrue(run.output.contains(SUCCEEDED), run.output);
    assertTrue(run.output.replaceAll("\\s+", " ").contains("<ExistingListenerPort> 1521 </ExistingListenerPort>"),
               run.output);
    // With skipPreConfigChecks="NO", node3, which is not in the cluster, makes the check fail.
    run = convert("ClusterCheck skipPreConfigChecks=\"NO\"", CREDENTIALS, "<n:Node name=\"node1\"/><n:Node name=\"node3\"/>", "");
    assertTrue(run.output.contains("not configured or not running on nodes: node3"), run.output);
  }

  /**
   * Turns the source into a physical standby of the primary orclp.
   */
  private static final String STANDBY =
    "UPDATE v_database SET database_role = 'PHYSICAL STANDBY', primary_db_unique_name = 'orclp';\n";

  @Test
  public void clusterCheckRefusesAStandbyWithTooFewUndoTablespacesUnlessItSkipsPreConfigChecks() throws Exception
  {
    RConfigRun.seed(dir, STANDBY);
    RConfigRun run = convert("ClusterCheck", CREDENTIALS, BOTH_NODES, "");
    // One undo tablespace is too few for a two-node standby; with skipPreConfigChecks="YES" the
    // same check succeeds and reports NOT_ENOUGH_UNDO_FOR_STANDBY as a warning.
    assertTrue(run.output.contains("This physical standby database has only 1 undo tablespace(s). Converting physical "
                                   + "standby to a 2 node cluster database"), run.output);
    run = convert("ClusterCheck skipPreConfigChecks=\"YES\"", CREDENTIALS, BOTH_NODES, "");
    assertTrue(run.output.contains(SUCCEEDED) && run.output.contains("<Warning>NOT_ENOUGH_UNDO_FOR_STANDBY</Warning>"), run.output);
  }

  @Test
  public void convertingAStandbyWithItsBrokerSetsTheApplyInstance() throws Exception
  {
    // The broker is started and a second undo tablespace added, so the two-node standby conversion
    // can run to the end.
    RConfigRun.seed(dir, STANDBY + "UPDATE v_parameter SET value = 'TRUE' WHERE name = 'dg_broker_start';\n"
      + "INSERT INTO dba_tablespaces VALUES ('UNDOTBS2', 8192, 'ONLINE', 'UNDO', 'LOCAL', 'NO');\n");
    Path host = RConfigRun.host(dir);
    RConfigRun run = convertOn("Convert verify=\"NO\"", CREDENTIALS, "<n:NodeList>" + BOTH_NODES + "</n:NodeList>"
      + sharedStorage("shared", "shared/fra"), "-DORACLE_HOME=" + host.resolve("home"));
    assertTrue(run.output.contains(SUCCEEDED), run.output);
    // The broker script written under base/cfgtoollogs/rconfig/orcl1 makes orcl1 the apply
    // instance.
    assertTrue(Files.readString(host.resolve("base/cfgtoollogs/rconfig/orcl1/reset_broker.sql"))
      .contains("intended_state=\"PHYSICAL-APPLY-ON\" args=\"orcl1\"/></DO_CONTROL>"));
  }

  @Test
  public void optionsCheckReturnsTheStorageOfTheDatabase() throws Exception
  {
    // With the recovery area at host/fra, the check reports the database area as not shared and
    // names that recovery area.
    RConfigRun run = convert("OptionsCheck", CREDENTIALS, BOTH_NODES, "<n:InstancePrefix>orcl</n:InstancePrefix>");
    assertTrue(run.output.contains(SUCCEEDED), run.output);
    String output = run.output.replaceAll("\\s+", " ");
    assertTrue(output.contains("<LocalStorageStateForDBArea shared=\"false\" >"), run.output);
    assertTrue(output.contains("<ExistingRecoveryArea> " + RConfigRun.host(dir).resolve("fra") + " </ExistingRecoveryArea>"),
               run.output);
  }

  @Test
  public void optionsCheckRefusesAnInstancePrefixThatIsTaken() throws Exception
  {
    // A RAC database sales already runs sales2 on node2, so prefix sales would give a second
    // instance of that name; the output names sales2 and does not report success.
    RConfigRun.seed(dir, "INSERT INTO cluster_databases (db_unique_name, db_name, oracle_home, db_type) VALUES "
         + "('sales', 'SALES', '${HOST}/home', 'RAC');\nINSERT INTO cluster_instances VALUES "
         + "('sales', 'sales2', 'node2', 'RUNNING');\n");
    RConfigRun run = convert("OptionsCheck", CREDENTIALS, BOTH_NODES, "<n:InstancePrefix>sales</n:InstancePrefix>");
    assertTrue(run.output.contains("sales2"), run.output);
    assertFalse(run.output.contains(SUCCEEDED), run.output);
  }

  @Test
  public void anInstancePrefixLongerThanEightIsRefusedByTheSchema() throws Exception
  {
    // orclprefix has ten characters, over the limit of eight, so the run exits with status 1 and
    // reports the prefix as invalid.
    RConfigRun run = convert("OptionsCheck", CREDENTIALS, BOTH_NODES, "<n:InstancePrefix>orclprefix</n:InstancePrefix>");
    assertEquals(1, run.status, run.output);
    assertTrue(run.output.contains("The instance prefix is invalid."), run.output);
  }

  @Test
  public void sharedStorageCheckAcceptsSharedStorageOnly() throws Exception
  {
    // shared is storage all nodes reach, while oradata is local and is refused.
    RConfigRun run = convert("SharedStorageCheck", CREDENTIALS, BOTH_NODES, sharedStorage("shared", null));
    assertTrue(run.output.contains(SUCCEEDED), run.output);
    run = convert("SharedStorageCheck", CREDENTIALS, BOTH_NODES, sharedStorage("oradata", null));
    assertTrue(run.output.contains("The datafiles location is not on a shared storage."), run.output);
  }

  @Test
  public void convertVerifyOnlyRunsTheChecksAndLeavesTheHostAsItWas() throws Exception
  {
    // verify="ONLY" runs the checks but no command, and orcl stays the only instance; without a
    // recovery area the same request is refused.
    RConfigRun run = convert("Convert verify=\"ONLY\"", CREDENTIALS, BOTH_NODES,
                             "<n:InstancePrefix>orcl</n:InstancePrefix>" + sharedStorage("shared", "shared/fra"));
    assertTrue(run.output.contains(SUCCEEDED), run.output);
    assertEquals(List.of("0"), RConfigRun.query(dir, "SELECT COUNT(*) FROM executed_commands"));
    assertEquals(List.of("orcl"), RConfigRun.query(dir, "SELECT instance_name FROM cluster_instances WHERE db_unique_name = 'orcl'"));
    run = convert("Convert verify=\"ONLY\"", CREDENTIALS, BOTH_NODES, sharedStorage("shared", null));
    assertTrue(run.output.contains("Recovery Area is not shared across all nodes"), run.output);
  }

  /** The instances of the database orcl that the cluster runs, as instance@node. */
  private List<String> runningInstances() throws Exception
  {
    // Only RUNNING instances of orcl, as instance@node, ordered by instance name.
    return RConfigRun.query(dir, "SELECT instance_name || '@' || node FROM cluster_instances WHERE db_unique_name = 'orcl' "
                            + "AND status = 'RUNNING' ORDER BY instance_name");
  }

  private static String instance(String sid, String node)
  {
    return "<Instance SID=\"" + sid + "\" Node=\"" + node + "\" >";
  }

  @Test
  public void convertMakesAnAdminManagedClusterDatabaseOnASharedFileSystem() throws Exception
  {
    // Prefix sales with two nodes gives sales1 on node1 and sales2 on node2; no executed command
    // may contain the text null, and the admin directory base/admin/orcl must exist afterwards.
    RConfigRun run = convert("Convert verify=\"YES\"", CREDENTIALS, BOTH_NODES,
                             "<n:InstancePrefix>sales</n:InstancePrefix>" + sharedStorage("shared", "shared/fra"));
    String output = run.output.replaceAll("\\s+", " ");
    assertTrue(output.contains("<Oracle_Home> " + RConfigRun.host(dir).resolve("home") + " </Oracle_Home>"), run.output);
    assertTrue(output.contains("<Database type=\"ADMIN_MANAGED\" > <InstanceList> " + instance("sales1", "node1")), run.output);
    assertTrue(output.contains(instance("sales2", "node2")), run.output);
    assertEquals(List.of("sales1@node1", "sales2@node2"), runningInstances());
    assertEquals(List.of("RAC"), RConfigRun.query(dir, "SELECT db_type FROM cluster_databases WHERE db_unique_name = 'orcl'"));
    assertEquals(List.of(), RConfigRun.query(dir, "SELECT command FROM executed_commands WHERE command LIKE '%null%'"));
    assertTrue(Files.isDirectory(RConfigRun.host(dir).resolve("base/admin/orcl")));
  }

  @Test
  public void convertWithoutChecksMovesTheDatabaseOntoDiskGroups() throws Exception
  {
    // Without a prefix the instances take the SID, orcl1 and orcl2; the spfile goes to +DATA and
    // both disk groups are recorded for the database.
    RConfigRun run = convert("Convert verify=\"NO\"", CREDENTIALS, BOTH_NODES, "<n:SharedStorage type=\"ASM\">"
      + "<n:TargetDatabaseArea>+DATA</n:TargetDatabaseArea><n:TargetFlashRecoveryArea>+FRA</n:TargetFlashRecoveryArea>"
      + "</n:SharedStorage>");
    assertTrue(run.output.contains(SUCCEEDED), run.output);
    assertEquals(List.of("orcl1@node1", "orcl2@node2"), runningInstances());
    assertEquals(List.of("+DATA/spfileorcl.ora DATA,FRA"),
                 RConfigRun.query(dir, "SELECT spfile || ' ' || diskgroups FROM cluster_databases WHERE db_unique_name = 'orcl'"));
  }

  @Test
  public void convertIntoANewServerPoolMakesAPolicyManagedDatabase() throws Exception
  {
    // No NodeList here: a new pool of cardinality 2 makes the database policy managed, with
    // instances orcl_1 and orcl_2 on the two nodes.
    RConfigRun run = convertOn("Convert verify=\"YES\"", CREDENTIALS, "<n:ServerPoolList><n:NewServerPool name=\"salespool\""
      + " cardinality=\"2\"/></n:ServerPoolList>" + sharedStorage("shared", "shared/fra"));
    String output = run.output.replaceAll("\\s+", " ");
    assertTrue(output.contains("<Database type=\"POLICY_MANAGED\" > <ServerPoolList> <ServerPool> salespool </ServerPool>"),
               run.output);
    assertTrue(output.contains(instance("orcl_1", "node1")) && output.contains(instance("orcl_2", "node2")), run.output);
    assertEquals(List.of("salespool"), RConfigRun.query(dir, "SELECT pool FROM cluster_database_pools WHERE db_unique_name = 'orcl'"));
    assertEquals(List.of("orcl_1@node1", "orcl_2@node2"), runningInstances());
  }

  @Test
  public void convertToRacOneNodeRunsOneInstanceWithItsService() throws Exception
  {
    // Two nodes are listed, yet RAC One Node runs only orcl_1 on node1, with type RACONENODE and
    // the service salessrv.
    RConfigRun run = convert("Convert verify=\"YES\"", CREDENTIALS, BOTH_NODES,
                             "<n:RacOneNode servicename=\"salessrv\"/>" + sharedStorage("shared", "shared/fra"));
    assertTrue(run.output.contains(SUCCEEDED), run.output);
    assertFalse(run.output.contains(instance("orcl_2", "node2")), run.output);
    assertEquals(List.of("orcl_1@node1"), runningInstances());
    assertEquals(List.of("RACONENODE"), RConfigRun.query(dir, "SELECT db_type FROM cluster_databases WHERE db_unique_name = 'orcl'"));
    assertEquals(List.of("salessrv"), RConfigRun.query(dir, "SELECT name FROM cluster_services WHERE db_unique_name = 'orcl'"));
  }

  @Test
  public void aConversionStoppedAfterTheCopyResumesFromIt() throws Exception
  {
    String more = sharedStorage("shared", "shared/fra");
    // The first run stops after the copy, leaving orcl running alone on node1; the resumed run
    // finishes, and the backup-as-copy command ran only once over both runs.
    RConfigRun run = convert("Convert verify=\"YES\" dataMove=\"STOP_AFTER_COPY\"", CREDENTIALS, BOTH_NODES, more);
    assertTrue(run.output.replaceAll("\\s+", " ").contains("<DataMove_State> STOP_AFTER_COPY </DataMove_State>"), run.output);
    assertEquals(List.of("orcl@node1"), runningInstances());
    run = convert("Convert verify=\"YES\" dataMove=\"RESUME_AFTER_COPY\"", CREDENTIALS, BOTH_NODES, more);
    assertTrue(run.output.contains(SUCCEEDED), run.output);
    assertEquals(List.of("orcl1@node1", "orcl2@node2"), runningInstances());
    assertEquals(List.of("1"), RConfigRun.query(dir, "SELECT COUNT(*) FROM executed_commands WHERE command LIKE 'backup as copy tag%'"));
  }

  @Test
  public void convertingAContainerDatabaseOpensItsPdbs() throws Exception
  {
    // A container database with PDB1 mounted; after the conversion PDB1 must be open READ WRITE.
    RConfigRun.seed(dir, "UPDATE v_database SET cdb = 'YES';\nINSERT INTO v_pdbs VALUES (2, 'PDB$SEED', 'READ ONLY'), (3, 'PDB1', 'MOUNTED');\n");
    RConfigRun run = convert("Convert verify=\"YES\"", CREDENTIALS, BOTH_NODES, sharedStorage("shared", "shared/fra"));
    assertTrue(run.output.contains(SUCCEEDED), run.output);
    assertEquals(List.of("READ WRITE"), RConfigRun.query(dir, "SELECT open_mode FROM v_pdbs WHERE name = 'PDB1'"));
  }

  @Test
  public void aConversionThatFailsAfterTheShutdownRestartsTheOriginalInstance() throws Exception
  {
    // NOARCHIVELOG mode and a shared path that cannot be written make Convert fail with ORA-19504
    // after the shutdown, and orcl must be open again as the only instance.
    RConfigRun.seed(dir, "UPDATE v_database SET log_mode = 'NOARCHIVELOG';\nUPDATE shared_paths SET writable = FALSE WHERE path LIKE '%/shared';\n");
    RConfigRun run = convert("Convert verify=\"NO\"", CREDENTIALS, BOTH_NODES, sharedStorage("shared", "shared/fra"));
    assertTrue(run.output.contains("<Result code=\"1\" >Got Exception</Result>"), run.output);
    assertTrue(run.output.contains("ORA-19504"), run.output);
    assertEquals(List.of("orcl OPEN"), RConfigRun.query(dir, "SELECT instance_name || ' ' || status FROM gv_instance"));
  }
}
