package oracle.sysman.assistants.rconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static oracle.sysman.assistants.rconfig.RConfigRun.flat;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * RConfigValidation with the test validation groups, and RConfigInformation.
 */
public class ValidationTest
{
  private static final String PACKAGE = "oracle.sysman.assistants.common.";

  @TempDir
  Path dir;

  /**
   * A ValidationGroupCheck of the group class whose TestValidation checks the file.
   */
  private String group(String attributes, String groupClass, Path file, String more)
  {
    return "<n:ValidationGroupCheck " + attributes + " validationGroupClass=\"" + PACKAGE + groupClass + "\">"
      + "<n:Param name=\"FILENAME\">" + file + "</n:Param>" + more + "</n:ValidationGroupCheck>";
  }

  private RConfigRun validate(String groups) throws Exception
  {
    return RConfigRun.run(dir, RConfigRun.request("<n:RConfigValidation>" + groups + "</n:RConfigValidation>"));
  }

  @Test
  public void fixupCreatesTheMissingFileAndReportsIt() throws Exception
  {
    Path file = dir.resolve("new.txt");
    RConfigRun run = validate(group("validationGroupName=\"files\" fixup=\"true\"", "validation.TestValidationGroup",
      file, "<n:CustomData className=\"" + PACKAGE + "validation.CustomFileOptions\"><n:FileOptions path=\"" + dir
      + "\" fileName=\"new.txt\"/></n:CustomData>"));
    assertEquals(0, run.status, run.output);
    assertTrue(Files.exists(file), run.output);
    String out = flat(run);
    assertTrue(out.contains("name=\"files\" status=\"SUCCESS\""), out);
    assertTrue(out.contains("<Fixup status=\"SUCCESS\"><Output>File " + file + " created successfully</Output>"), out);
    for (String node : new String[] { "localNode", "remoteNode" })
      assertTrue(out.contains("<NodeResult node=\"" + node + "\" status=\"SUCCESS\"><Message id=\"FILE_EXISTS\" "
        + "type=\"Info\">File " + file + " exists on " + node + "</Message>"), out);
  }

  @Test
  public void aGroupHasTheHighestSeverityOfItsTasks() throws Exception
  {
    String out = flat(validate(group("", "validation.TestValidationGroup", dir.resolve("missing"), "")));
    assertTrue(out.contains("TestValidationGroup\" status=\"FAILED_FATAL\""), out);
    assertTrue(out.contains("File " + dir.resolve("missing") + " does not exist on remoteNode."), out);
  }

  @Test
  public void aFailedFatalGroupStopsTheRequestUnlessItMayContinue() throws Exception
  {
    Files.createFile(dir.resolve("there"));
    String second = group("validationGroupName=\"second\"", "validation.TestValidationGroup", dir.resolve("there"), "");
    for (String attributes : new String[] { "", "continueOnError=\"true\"" })
    {
      String out = flat(validate(group(attributes, "validationfwk.GenericValidationTaskGroup", dir.resolve("missing"),
        "<n:ValidationTask className=\"" + PACKAGE + "validation.TestValidation\"/>") + second));
      assertTrue(out.contains("GenericValidationTaskGroup\" status=\"FAILED_FATAL\"><ValidationTask fixable=\"true\" "
        + "id=\"" + PACKAGE + "validation.TestValidation\" status=\"FAILED_FATAL\">"), out);
      assertEquals(!attributes.isEmpty(), out.contains("name=\"second\" status=\"SUCCESS\""), out);
    }
  }

  @Test
  public void informationRequestPrintsWhatItsTasksGather() throws Exception
  {
    RConfigRun run = RConfigRun.run(dir, RConfigRun.request("<n:RConfigInformation><n:InformationCheckGroup "
      + "informationGroupName=\"test\"><n:InformationTask className=\"" + PACKAGE + "info.TestInformation\"/>"
      + "</n:InformationCheckGroup></n:RConfigInformation>"));
    assertEquals(0, run.status, run.output);
    assertTrue(flat(run).contains("<InformationGroup name=\"test\"><Information name=\"" + PACKAGE
      + "info.TestInformation\"><Description>Test Information</Description><Node name=\"localNode\" status=\"UP\"/>"),
      run.output);
  }
}
