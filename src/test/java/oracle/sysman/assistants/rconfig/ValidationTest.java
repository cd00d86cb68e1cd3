package oracle.sysman.assistants.rconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * RConfigValidation with the test validation groups, and RConfigInformation.
 */
public class ValidationTest
{
  /**
   * Prefix of the fully qualified class names the requests name; group and fixup append names such
   * as validation.TestValidationGroup to it.
   */
  private static final String PACKAGE = "oracle.sysman.assistants.common.";

  @TempDir
  Path dir;

  /**
   * A ValidationGroupCheck of the group class whose TestValidation checks the file.
   */
  private String group(String attributes, String groupClass, Path file, String more)
  {
    // The attributes are pasted as they are into the start tag, so an empty string gives a group
    // named only by its class; more is appended after the FILENAME parameter, inside the element.
    return "<n:ValidationGroupCheck " + attributes + " validationGroupClass=\"" + PACKAGE + groupClass + "\">"
      + "<n:Param name=\"FILENAME\">" + file + "</n:Param>" + more + "</n:ValidationGroupCheck>";
  }

  /**
   * A group whose fixup creates the file new.txt in the folder.
   */
  private String fixup(String name, Path folder)
  {
    // The checked FILENAME is folder/new.txt and the CustomFileOptions name the same folder and
    // file, so the fixup creates exactly the file that the check looks for.
    return group("validationGroupName=\"" + name + "\" fixup=\"true\"", "validation.TestValidationGroup",
      folder.resolve("new.txt"), "<n:CustomData className=\"" + PACKAGE + "validation.CustomFileOptions\">"
      + "<n:FileOptions path=\"" + folder + "\" fileName=\"new.txt\"/></n:CustomData>");
  }

  @Test
  public void fixupCreatesTheMissingFileAndReportsIt() throws Exception
  {
    Path file = dir.resolve("new.txt");
    // Two fixup groups in one request: files in dir, where new.txt can be created, and nofolder in
    // dir/none, a folder that nothing creates, which the test expects to end FAILED_FATAL.
    RConfigRun run = RConfigRun.validate(dir, fixup("files", dir) + fixup("nofolder", dir.resolve("none")));
    assertEquals(0, run.status, run.output);
    assertTrue(Files.exists(file), run.output);
    String out = run.flat();
    assertTrue(out.contains("name=\"files\" status=\"SUCCESS\""), out);
    assertTrue(out.contains("name=\"nofolder\" status=\"FAILED_FATAL\""), out);
    assertTrue(out.contains("<Fixup status=\"SUCCESS\"><Output>File " + file + " created successfully</Output>"), out);
    // One NodeResult is expected for each node; both localNode and remoteNode must report the file
    // as existing after the fixup.
    for (String node : new String[] { "localNode", "remoteNode" })
      assertTrue(out.contains("<NodeResult node=\"" + node + "\" status=\"SUCCESS\"><Message id=\"FILE_EXISTS\" "
        + "type=\"Info\">File " + file + " exists on " + node + "</Message>"), out);
  }

  @Test
  public void aGroupHasTheHighestSeverityOfItsTasks() throws Exception
  {
    // A group without a name is matched in the report by its class name; the missing file fails on
    // remoteNode, and the whole group is expected to be FAILED_FATAL.
    String out = RConfigRun.validate(dir, group("", "validation.TestValidationGroup", dir.resolve("missing"), "")).flat();
    assertTrue(out.contains("TestValidationGroup\" status=\"FAILED_FATAL\""), out);
    assertTrue(out.contains("File " + dir.resolve("missing") + " does not exist on remoteNode."), out);
  }

  @Test
  public void aFailedFatalGroupStopsTheRequestUnlessItMayContinue() throws Exception
  {
    // The second group checks this existing file, so it succeeds whenever it runs; whether it
    // shows up as SUCCESS tells whether the request went on past the failing first group.
    Files.createFile(dir.resolve("there"));
    String second = group("validationGroupName=\"second\"", "validation.TestValidationGroup", dir.resolve("there"), "");
    for (String attributes : new String[] { "", "continueOnError=\"true\"" })
    {
      String out = RConfigRun.validate(dir, group(attributes, "validationfwk.GenericValidationTaskGroup",
        dir.resolve("missing"), "<n:ValidationTask className=\"" + PACKAGE + "validation.TestValidation\"/>") + second).flat();
      assertTrue(out.contains("GenericValidationTaskGroup\" status=\"FAILED_FATAL\"><ValidationTask fixable=\"true\" "
        + "id=\"" + PACKAGE + "validation.TestValidation\" status=\"FAILED_FATAL\">"), out);
      // With no attributes the first group's fatal failure ends the request and second is not
      // reported as SUCCESS; with continueOnError it is.
      assertEquals(!attributes.isEmpty(), out.contains("name=\"second\" status=\"SUCCESS\""), out);
    }
  }

  @Test
  public void informationRequestPrintsWhatItsTasksGather() throws Exception
  {
    // An information request checks no file; TestInformation's output is expected under the group
    // name test, with localNode UP.
    RConfigRun run = RConfigRun.run(dir, RConfigRun.request("<n:RConfigInformation><n:InformationCheckGroup "
      + "informationGroupName=\"test\"><n:InformationTask className=\"" + PACKAGE + "info.TestInformation\"/>"
      + "</n:InformationCheckGroup></n:RConfigInformation>"));
    assertEquals(0, run.status, run.output);
    assertTrue(run.flat().contains("<InformationGroup name=\"test\"><Information name=\"" + PACKAGE
      + "info.TestInformation\"><Description>Test Information</Description><Node name=\"localNode\" status=\"UP\"/>"),
      run.output);
  }
}
