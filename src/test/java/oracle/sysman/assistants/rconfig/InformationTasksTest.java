/*
 * Runs one information task at a time from common.info, wrapped in an InformationCheckGroup of an
 * RConfigInformation request, on a host folder in a fresh temporary directory. The inform helper
 * adds the given parameter elements, checks for exit status 0 and returns the flattened output.
 * Each test then searches that output for exact XML fragments. The tests cover ASM state with and
 * without ASM, the details of an Oracle home, datafiles read from PDB metadata given as plain XML
 * or in an archive, and server pools added through seed SQL.
 */
package oracle.sysman.assistants.rconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The information tasks of common/info through RConfigInformation on the stand-in host.
 */
public class InformationTasksTest
{
  /** The metadata of an unplugged PDB with two tablespaces: SYSTEM and a temporary one. */
  private static final String METADATA = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><PDB><pdbname>PDB1</pdbname>"
    + "<tablespace><name>SYSTEM</name><type>0</type><file><path>/u01/PDB1/system01.dbf</path>"
    + "<fileblocks>32000</fileblocks><blocksize>8192</blocksize></file></tablespace>"
    + "<tablespace><name>TEMP</name><type>1</type><file><path>/u01/PDB1/temp01.dbf</path>"
    + "<fileblocks>2560</fileblocks><blocksize>8192</blocksize></file></tablespace></PDB>";

  /**
   * JUnit gives each test its own empty directory, which the helper uses as the host folder.
   */
  @TempDir
  Path dir;

  /**
   * Runs the common/info task in an InformationCheckGroup with the elements, on the host in dir.
   */
  private static String inform(Path dir, String elements, String task) throws Exception
  {
    // The group is named i, and the task name is appended to the common.info package to form the
    // class name.
    RConfigRun run = RConfigRun.run(dir, RConfigRun.request("<n:RConfigInformation><n:InformationCheckGroup "
      + "informationGroupName=\"i\">" + elements + "<n:InformationTask className=\"oracle.sysman.assistants.common."
      + "info." + task + "\"/></n:InformationCheckGroup></n:RConfigInformation>"));
    // Task errors are reported in the output, as the missing metadata case shows, so a status
    // other than 0 means the run itself broke.
    assertEquals(0, run.status, run.output);
    return run.flat();
  }

  @Test
  public void asmInformationGivesTheDiskGroupsAndTheirSpaceOrNoASM() throws Exception
  {
    // The default host has a running ASM instance in its grid home, with the FRA group showing
    // 40960 of 51200 MB free.
    String out = inform(dir, "", "GetASMInfoTask");
    assertTrue(out.contains("<ASMInstance dbuser_in_asmdba=\"true\" home=\"" + RConfigRun.host(dir).resolve("grid")
      + "\" name=\"+ASM1\" status=\"ASM_RUNNING\" version=\"19.0.0.0.0\"/>"), out);
    assertTrue(out.contains("<Diskgroup free_mb=\"40960\" name=\"FRA\" redundancy=\"EXTERN\" size_mb=\"51200\"/>"), out);
    // A separate folder inside dir holds a second host with ASM removed, leaving the first host
    // unchanged.
    Path noASM = Files.createDirectories(dir.resolve("noASM"));
    RConfigRun.withoutASM(noASM);
    out = inform(noASM, "", "GetASMInfoTask");
    // Without ASM, home and name are empty, the status is ASM_NOT_PRESENT and no Diskgroups
    // element is written.
    assertTrue(out.contains("<ASMInstance dbuser_in_asmdba=\"false\" home=\"\" name=\"\" status=\"ASM_NOT_PRESENT\""), out);
    assertFalse(out.contains("<Diskgroups>"), out);
  }

  @Test
  public void oracleHomeInformationGivesItsBaseNameVersionNodesAndEdition() throws Exception
  {
    Path host = RConfigRun.host(dir);
    // Given only the source home, the task finds its base folder, home name, version, cluster
    // nodes and edition.
    String out = inform(dir, "<n:SourceDBHome>" + host.resolve("home") + "</n:SourceDBHome>", "OracleHomeInfoTask");
    assertTrue(out.contains("<OracleBase>" + host.resolve("base") + "</OracleBase><HomeName>OraDB19Home1</HomeName>"
      + "<Version>19.0.0.0.0</Version><Nodes><Node name=\"node1\"/><Node name=\"node2\"/></Nodes>"
      + "<EnterpriseEdition>true</EnterpriseEdition>"), out);
  }

  @Test
  public void pdbInformationGivesTheDatafilesOfAMetadataFileOrOfAnArchiveOrAnError() throws Exception
  {
    Path metadata = Files.writeString(dir.resolve("pdb1.xml"), METADATA);
    // A gzip tar with the metadata file as its only entry, created so that the archive path gives
    // the same datafiles as the plain file.
    try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new GZIPOutputStream(
           Files.newOutputStream(dir.resolve("pdb1.tar.gz")))))
    {
      TarArchiveEntry entry = new TarArchiveEntry("pdb1.xml");
      // The header size must match the bytes written, so it is taken from the file that is then
      // read in full.
      entry.setSize(Files.size(metadata));
      tar.putArchiveEntry(entry);
      tar.write(Files.readAllBytes(metadata));
      tar.closeArchiveEntry();
    }
    for (String file : new String[] { "pdb1.xml", "pdb1.tar.gz", "missing.xml" })
    {
      // isArchive is true only for the .gz name, so the plain file and the missing one are read as
      // XML.
      String out = inform(dir, "<n:Param name=\"sourcePDBMetadataFile\">" + dir.resolve(file) + "</n:Param><n:Param "
        + "name=\"isArchive\">" + file.endsWith(".gz") + "</n:Param>", "PDBDatafileInfoTask");
      // Size is blocks times block size in MB: 32000 × 8192 = 262144000 bytes = 250 MB, and 2560 ×
      // 8192 = 20971520 bytes = 20 MB. Type 1 marks TEMP as temporary. The missing file gives only
      // an error element.
      assertTrue(out.contains(file.startsWith("missing")
        ? "<error>Error while extracting information from metadata xml</error>"
        : "<Datafiles><DatafileAttributes id=\"/u01/PDB1/system01.dbf\"><size unit=\"MB\">250</size><tablespace>SYSTEM"
          + "</tablespace><temporary>false</temporary></DatafileAttributes><DatafileAttributes id=\"/u01/PDB1/"
          + "temp01.dbf\"><size unit=\"MB\">20</size><tablespace>TEMP</tablespace><temporary>true</temporary>"
          + "</DatafileAttributes></Datafiles>"), out);
    }
  }

  @Test
  public void serverPoolInformationGivesThePoolsButFreeAndLegacyOnes() throws Exception
  {
    // Two pools are added to the host's table: pool1, and ora.db1 carrying Generic in its sixth
    // column.
    RConfigRun.seed(dir, "INSERT INTO server_pools VALUES ('pool1', 1, 2, 5, NULL, NULL, FALSE), "
      + "('ora.db1', 0, -1, 1, NULL, 'Generic', TRUE);\n");
    String out = inform(dir, "", "ServerPoolInfoTask");
    // ora.db1 is not listed under its own name. A Generic entry carries that row's -1, and pool1
    // carries 2, the second number of its row.
    assertTrue(out.contains("<ServerPools><ServerPool cardinality=\"-1\" name=\"Generic\"/><ServerPool "
      + "cardinality=\"2\" name=\"pool1\"/></ServerPools>"), out);
  }
}
