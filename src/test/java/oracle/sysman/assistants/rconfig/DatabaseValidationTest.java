/*
 * Sends one validation task at a time, wrapped in a GenericValidationTaskGroup named db, to a host
 * copy that each test can seed with extra SQL, and reads the group's status and message from the
 * flattened output. A seed call makes a new host folder and every later check uses it until the
 * next seed. A test that never seeds gets a plain copy on its first check. Validation failures
 * show up as a group status in the output, while the run itself must still exit with status 0.
 */
package oracle.sysman.assistants.rconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The validation tasks on the database, each run by a GenericValidationTaskGroup of an
 * RConfigValidation request on the stand-in host.
 */
public class DatabaseValidationTest
{
  /**
   * Makes the database a container and adds PDB$SEED in read only mode and PDB1 in mounted mode,
   * the two states the PDB tests tell apart.
   */
  private static final String CDB =
    "UPDATE v_database SET cdb = 'YES';\nINSERT INTO v_pdbs VALUES (2, 'PDB$SEED', 'READ ONLY'), (3, 'PDB1', 'MOUNTED');\n";

  /**
   * JUnit gives each test a fresh directory, so folder numbering starts again for every test.
   */
  @TempDir
  Path dir;

  /** The folder of the runs: a copy of the stand-in host each. */
  private Path at = null;

  /**
   * Goes on with a fresh copy of the stand-in host whose seed has the SQL added.
   */
  private void seed(String sql) throws Exception
  {
    // The folder is named after the number of entries already in dir, so each seed gets a new one:
    // host0 in an empty dir, then host1 after that, and any other file placed in dir also moves
    // the count up.
    at = Files.createDirectories(dir.resolve("host" + dir.toFile().list().length));
    RConfigRun.seed(at, sql);
  }

  /**
   * Runs the task on the database that the SourceDBInfo attributes name, with sys's credentials
   * and the home of the stand-in host, followed by more elements.
   *
   * @return the group's result, without the blanks between elements
   */
  private String check(String task, String database, String more) throws Exception
  {
    // Without an earlier seed, the first check makes an unseeded host copy and later checks reuse
    // it.
    if (at == null)
      seed("");
    // The same home serves as source and target home.
    String home = RConfigRun.host(at).resolve("home").toString();
    // The database attributes go inside the SourceDBInfo tag, and the extra elements go between
    // SourceDBInfo and the ValidationTask, which names a class under common.validation.
    RConfigRun run = RConfigRun.validate(at, "<n:ValidationGroupCheck "
      + "validationGroupName=\"db\" validationGroupClass=\"oracle.sysman.assistants.common.validationfwk."
      + "GenericValidationTaskGroup\"><n:SourceDBHome>" + home + "</n:SourceDBHome><n:TargetDBHome>" + home
      + "</n:TargetDBHome><n:SourceDBInfo " + database + "><n:Credentials><n:User>sys</n:User><n:Password>welcome1"
      + "</n:Password><n:Role>sysdba</n:Role></n:Credentials></n:SourceDBInfo>" + more + "<n:ValidationTask "
      + "className=\"oracle.sysman.assistants.common.validation." + task + "\"/></n:ValidationGroupCheck>");
    // A failed validation still ends with status 0, so any other status means the run itself
    // broke.
    assertEquals(0, run.status, run.output);
    return run.flat();
  }

  private static void assertReports(String status, String message, String out)
  {
    // The two assertions are independent: they prove the group status and the message both appear,
    // not that the message sits inside that group.
    assertTrue(out.contains("name=\"db\" status=\"" + status + "\""), out);
    assertTrue(out.contains(message), out);
  }

  @Test
  public void dbIdentificationCheckRefusesASidOrNameInUse() throws Exception
  {
    // Only orcl is in use on the host, so sales passes, and asking for a RAC database changes the
    // reported clash from the SID to the DB_NAME.
    assertReports("SUCCESS", "UNIQUE_CHECK_PASSED", check("DBIdentificationCheck", "SID=\"sales\"", ""));
    assertReports("FAILED_FATAL", "The Oracle system identifier(SID) \"orcl\" already exists.",
                  check("DBIdentificationCheck", "SID=\"orcl\"", ""));
    assertReports("FAILED_FATAL", "The cluster database(DB_NAME) \"orcl\" already exists.",
                  check("DBIdentificationCheck", "SID=\"orcl\" DBType=\"RAC\"", ""));
  }

  @Test
  public void pdbIdentificationCheckRefusesANameOrAdminInUse() throws Exception
  {
    seed(CDB);
    String pdb = "<n:PDBInfo pdbName=\"PDB2\"><n:PDBAdmin user=\"pdbadmin\"/></n:PDBInfo>";
    assertReports("SUCCESS", "PDB_ADMIN_UNIQUE", check("PDBIdentificationCheck", "SID=\"orcl\"", pdb));
    // The lower case pdb1 still clashes with the seeded PDB1, and the message quotes the name as
    // requested. Using system as the admin adds a second failure, which is reported in the same
    // run.
    String out = check("PDBIdentificationCheck", "SID=\"orcl\"", "<n:PDBInfo pdbName=\"pdb1\"/>"
      + pdb.replace("pdbadmin", "system"));
    assertReports("FAILED_FATAL", "Pluggable database with name \"pdb1\" already exists.", out);
    assertTrue(out.contains("Common user with name \"system\" already exists."), out);
  }

  @Test
  public void pdbStatusCheckWantsAReadOnlyPdb() throws Exception
  {
    seed(CDB);
    assertReports("SUCCESS", "PDB_STATUS_READ_ONLY", check("PDBStatusCheck", "SID=\"orcl\"",
                                                           "<n:PDBInfo pdbName=\"PDB$SEED\"/>"));
    // A PDB that is mounted and one that does not exist both count as invalid, not as a failed
    // check.
    assertReports("FAILED_ERROR", "PDB_STATUS_INVALID", check("PDBStatusCheck", "SID=\"orcl\"",
                                                              "<n:PDBInfo pdbName=\"PDB1\"/>"));
    assertReports("FAILED_ERROR", "PDB_STATUS_INVALID", check("PDBStatusCheck", "SID=\"orcl\"",
                                                              "<n:PDBInfo pdbName=\"NOPDB\"/>"));
  }

  @Test
  public void pdbStatusCheckReportsAFailedLogonOrQuery() throws Exception
  {
    String pdb = "<n:PDBInfo pdbName=\"PDB$SEED\"/>";
    // Changing the SYS password makes the logon fail, which gives PDB_STATUS_CHECK_FAILED instead
    // of a status verdict.
    seed(CDB + "UPDATE dba_users SET password = 'other' WHERE username = 'SYS';\n");
    assertReports("FAILED_ERROR", "PDB_STATUS_CHECK_FAILED", check("PDBStatusCheck", "SID=\"orcl\"", pdb));
    // Dropping the view makes the query fail, and the check passes the table name on in its
    // message.
    seed(CDB + "DROP TABLE v_pdbs;\n");
    String out = check("PDBStatusCheck", "SID=\"orcl\"", pdb);
    assertReports("FAILED_ERROR", "PDB_STATUS_CHECK_FAILED", out);
    assertTrue(out.contains("V_PDBS"), out);
  }

  @Test
  public void containerDbValidityCheckWantsAnOpenContainerWithRoomForAPdb() throws Exception
  {
    // The unseeded host is not a container, so the check stops at IS_NOT_CDB.
    assertReports("FAILED_ERROR", "IS_NOT_CDB", check("ContainerDBValidityCheck", "SID=\"orcl\"", ""));
    seed(CDB);
    assertReports("SUCCESS", "IS_CDB_OPEN", check("ContainerDBValidityCheck", "SID=\"orcl\"", ""));
    seed(CDB + "UPDATE gv_instance SET status = 'MOUNTED';\n");
    assertReports("FAILED_ERROR", "IS_CDB_NOT_OPEN", check("ContainerDBValidityCheck", "SID=\"orcl\"", ""));
    // SYSTEM_RANGE(1, 251) adds PDBs with ids 4 to 254 named P1 to P251, so the container then
    // holds 253 PDBs, which the check treats as no room for another.
    seed(CDB + "INSERT INTO v_pdbs SELECT x + 3, 'P' || x, 'MOUNTED' FROM SYSTEM_RANGE(1, 251);\n");
    assertReports("FAILED_ERROR", "PDB_LIMIT_REACHED", check("ContainerDBValidityCheck", "SID=\"orcl\"", ""));
  }

  @Test
  public void plugCompatibilityCheckReportsWhatKeepsThePdbOut() throws Exception
  {
    seed(CDB);
    // Builds a gzip-compressed tar holding a single PDB description file whose compatible
    // parameter is 19.0.0.
    Path archive = dir.resolve("sales.tar.gz");
    byte[] description = "<PDB><parameters><parameter>compatible='19.0.0'</parameter></parameters></PDB>".getBytes();
    try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new GzipCompressorOutputStream(
           Files.newOutputStream(archive))))
    {
      TarArchiveEntry entry = new TarArchiveEntry("sales.xml");
      // The tar header needs the entry size before any data is written, and writing more bytes
      // than declared makes TarArchiveOutputStream throw.
      entry.setSize(description.length);
      tar.putArchiveEntry(entry);
      tar.write(description);
      tar.closeArchiveEntry();
    }
    String pdb = "<n:PDBInfo pdbName=\"sales\"/>";
    // The TAR dump type makes the check read the description from inside the archive.
    assertReports("SUCCESS", "PDB_TAR_XML_CHECK_SUCCESS", check("PlugCompatibilityCheck", "SID=\"orcl\"",
      pdb + "<n:DumpType type=\"TAR\" arcLocation=\"" + archive + "\"/>"));
    // Replacing 19 with 21 raises compatible to 21.0.0 in a plain XML file, which the MDXML dump
    // type reads as a template.
    Path newer = Files.write(dir.resolve("newer.xml"), new String(description).replace("19", "21").getBytes());
    // A newer PDB compatible value gives a warning, not a fatal or error status.
    assertReports("FAILED_WARNING", "PDB's compatible parameter value (21.0.0) is greater than the CDB's",
      check("PlugCompatibilityCheck", "SID=\"orcl\"", pdb + "<n:DumpType type=\"MDXML\" pdbTemplate=\"" + newer + "\"/>"));
  }

  @Test
  public void memoryParametersCheckVerifiesTheParameters() throws Exception
  {
    assertReports("SUCCESS", "MEMORY_PARAMS_VERIFIED", check("MemoryParametersCheck", "SID=\"orcl\"",
                                                             "<n:Param name=\"userName\">oracle</n:Param>"));
  }

  @Test
  public void oratabCheckFindsTheOratabWritable() throws Exception
  {
    // With no NodeList the check reports the single-instance result, and with two nodes it reports
    // the RAC one.
    assertReports("SUCCESS", "ORATAB_CHECK_SUCCEED", check("OratabCheck", "SID=\"orcl\"", ""));
    assertReports("SUCCESS", "ORATAB_CHECK_RAC_SUCCEED", check("OratabCheck", "SID=\"orcl\"",
      "<n:NodeList><n:Node name=\"node1\"/><n:Node name=\"node2\"/></n:NodeList>"));
  }

  @Test
  public void sihaCheckRefusesAGridOlderThanTheDatabaseHome() throws Exception
  {
    assertReports("SUCCESS", "GI_CHECK_SUCCEEDED", check("SIHACheck", "SID=\"orcl\"", ""));
    // Raising the database home's version to 21 leaves the grid older than the home, which is
    // fatal.
    seed("UPDATE oracle_homes SET version = '21.0.0.0.0' WHERE home_type = 'DB';\n");
    assertReports("FAILED_FATAL", "GI_VERSION_NOT_COMPATIBLE", check("SIHACheck", "SID=\"orcl\"", ""));
    seed("DROP TABLE cluster_info;\n"); // a cluster registry that cannot be read
    assertReports("FAILED_FATAL", "GI_CHECK_FAILED", check("SIHACheck", "SID=\"orcl\"", ""));
  }

  @Test
  public void serverpoolCheckRefusesPoolsThatCannotServe() throws Exception
  {
    // A new pool with an ordinary name and the existing Free pool both pass.
    assertReports("SUCCESS", "VALIDATION_OF_SP_SUCCEEDED", check("ServerpoolCheck", "SID=\"orcl\"",
      "<n:ServerPoolList><n:NewServerPool name=\"sales\" cardinality=\"1\"/><n:ExistingServerPool name=\"Free\"/>"
      + "</n:ServerPoolList>"));
    // One run reports two failures: a new pool may not be named Generic, and the existing pool
    // nopool cannot be validated.
    String out = check("ServerpoolCheck", "SID=\"orcl\"", "<n:ServerPoolList><n:NewServerPool name=\"Generic\" "
      + "cardinality=\"1\"/><n:ExistingServerPool name=\"nopool\"/></n:ServerPoolList>");
    assertReports("FAILED_ERROR", "Server Pool name cannot be \"Free\" or \"Generic\".", out);
    assertTrue(out.contains("Validation of the server pool \"nopool\" failed"), out);
    // With DBType SIHA, a missing existing pool is reported as not existing instead of as a failed
    // validation.
    assertReports("FAILED_ERROR", "Serverpool \"nopool\" does not exist.", check("ServerpoolCheck",
      "SID=\"orcl\" DBType=\"SIHA\"", "<n:ServerPoolList><n:ExistingServerPool name=\"nopool\"/></n:ServerPoolList>"));
  }
}
