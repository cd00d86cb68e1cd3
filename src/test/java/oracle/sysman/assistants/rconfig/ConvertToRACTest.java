package oracle.sysman.assistants.rconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The ConvertToRAC pre-check steps and Convert verify="ONLY", on the stand-in host.
 */
public class ConvertToRACTest
{
  private static final String SUCCEEDED = "<Result code=\"0\" >Operation Succeeded</Result>";

  @TempDir
  Path dir;

  private static final String CREDENTIALS =
    "<n:Credentials><n:User>sys</n:User><n:Password>welcome1</n:Password><n:Role>sysdba</n:Role></n:Credentials>";

  private static final String BOTH_NODES = "<n:Node name=\"node1\"/><n:Node name=\"node2\"/>";

  /**
   * A ConvertToRAC request of one step on the source database orcl of the stand-in host.
   */
  private RConfigRun convert(String step, String credentials, String nodes, String more) throws Exception
  {
    String home = RConfigRun.host(dir).resolve("home").toString();
    String stepName = step.split(" ")[0];
    return RConfigRun.run(dir, RConfigRun.request(
      "<n:ConvertToRAC><n:" + step + "><n:SourceDBHome>" + home + "</n:SourceDBHome><n:TargetDBHome>" + home
      + "</n:TargetDBHome><n:SourceDBInfo SID=\"orcl\">" + credentials + "</n:SourceDBInfo><n:NodeList>" + nodes
      + "</n:NodeList>" + more + "</n:" + stepName + "></n:ConvertToRAC>"));
  }

  private String sharedStorage(String dataArea, String recoveryArea) throws Exception
  {
    Path host = RConfigRun.host(dir);
    return "<n:SharedStorage type=\"CFS\"><n:TargetDatabaseArea>" + host.resolve(dataArea)
      + "</n:TargetDatabaseArea>" + (recoveryArea == null ? "" : "<n:TargetFlashRecoveryArea>"
      + host.resolve(recoveryArea) + "</n:TargetFlashRecoveryArea>") + "</n:SharedStorage>";
  }

  @Test
  public void localNodeCheckReportsTheNodesThatHaveTheSoftware() throws Exception
  {
    RConfigRun run = convert("LocalNodeCheck", CREDENTIALS, BOTH_NODES, "");
    assertTrue(run.output.contains(SUCCEEDED), run.output);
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
    run = convert("ClusterCheck skipPreConfigChecks=\"NO\"", CREDENTIALS, "<n:Node name=\"node1\"/><n:Node name=\"node3\"/>", "");
    assertTrue(run.output.contains("not configured or not running on nodes: node3"), run.output);
  }

  @Test
  public void optionsCheckReturnsTheStorageOfTheDatabase() throws Exception
  {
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
    Files.writeString(RConfigRun.host(dir).resolve("host.sql"),
                      "INSERT INTO cluster_databases (db_unique_name, db_name, oracle_home, db_type) VALUES "
                      + "('sales', 'SALES', '${HOST}/home', 'RAC');\nINSERT INTO cluster_instances VALUES "
                      + "('sales', 'sales2', 'node2', 'RUNNING');\n", StandardOpenOption.APPEND);
    RConfigRun run = convert("OptionsCheck", CREDENTIALS, BOTH_NODES, "<n:InstancePrefix>sales</n:InstancePrefix>");
    assertTrue(run.output.contains("sales2"), run.output);
    assertFalse(run.output.contains(SUCCEEDED), run.output);
  }

  @Test
  public void anInstancePrefixLongerThanEightIsRefusedByTheSchema() throws Exception
  {
    RConfigRun run = convert("OptionsCheck", CREDENTIALS, BOTH_NODES, "<n:InstancePrefix>orclprefix</n:InstancePrefix>");
    assertEquals(1, run.status, run.output);
    assertTrue(run.output.contains("The instance prefix is invalid."), run.output);
  }

  @Test
  public void sharedStorageCheckAcceptsSharedStorageOnly() throws Exception
  {
    RConfigRun run = convert("SharedStorageCheck", CREDENTIALS, BOTH_NODES, sharedStorage("shared", null));
    assertTrue(run.output.contains(SUCCEEDED), run.output);
    run = convert("SharedStorageCheck", CREDENTIALS, BOTH_NODES, sharedStorage("oradata", null));
    assertTrue(run.output.contains("The datafiles location is not on a shared storage."), run.output);
  }

  @Test
  public void convertVerifyOnlyRunsTheChecksAndLeavesTheHostAsItWas() throws Exception
  {
    RConfigRun run = convert("Convert verify=\"ONLY\"", CREDENTIALS, BOTH_NODES,
                             "<n:InstancePrefix>orcl</n:InstancePrefix>" + sharedStorage("shared", "shared/fra"));
    assertTrue(run.output.contains(SUCCEEDED), run.output);
    try (Connection host = DriverManager.getConnection("jdbc:h2:file:" + RConfigRun.host(dir).resolve("state")
                                                       + ";MODE=Oracle;AUTO_SERVER=TRUE", "sa", ""))
    {
      ResultSet commands = host.createStatement().executeQuery("SELECT COUNT(*) FROM executed_commands");
      commands.next();
      assertEquals(0, commands.getInt(1));
      ResultSet instances = host.createStatement().executeQuery(
        "SELECT instance_name FROM cluster_instances WHERE db_unique_name = 'orcl'");
      assertTrue(instances.next());
      assertEquals("orcl", instances.getString(1));
      assertFalse(instances.next());
    }
    run = convert("Convert verify=\"ONLY\"", CREDENTIALS, BOTH_NODES, sharedStorage("shared", null));
    assertTrue(run.output.contains("Recovery Area is not shared across all nodes"), run.output);
  }
}
