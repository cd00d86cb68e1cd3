/*
 * Checks the GetVersion request and the command-line behaviour of RConfigRun in its two modes. In
 * the plain run mode the result is XML with a Result code, and a schema violation also sets exit
 * status 1. In the job mode the request arrives on the input, the output is a one-line text
 * summary and a failure exits with 1. The last tests cover argument handling, meaning the usage
 * text and a result file that cannot be written.
 */
package oracle.sysman.assistants.rconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class GetVersionTest
{
  @TempDir
  Path dir;

  /**
   * @return a GetVersion request for the class
   */
  private static String getVersion(String className)
  {
    // The class name is the only variable part, so the tests differ only in which class the
    // ConfigVersionCheck names.
    return RConfigRun.request("<n:GetVersion><n:ConfigVersionCheck className=\"" + className + "\"/></n:GetVersion>");
  }

  @Test
  public void getVersionReportsTheRequestThatTheClassStandsFor() throws Exception
  {
    // Naming the GetVersion request class itself gives that request's version, 1.1.
    RConfigRun run = RConfigRun.run(dir, getVersion("oracle.sysman.assistants.rconfig.engine.GetVersion"));
    assertEquals(0, run.status, run.output);
    assertTrue(run.output.contains("<Result code=\"0\" >Operation Succeeded</Result>"), run.output);
    assertTrue(run.output.contains("<Version request=\"GetVersion\" >1.1</Version>"), run.output);
  }

  @Test
  public void aClassThatIsNoRequestFailsTheStep() throws Exception
  {
    // A class that exists but is no request fails only the step with code 1, so the test asserts
    // no exit status.
    RConfigRun run = RConfigRun.run(dir, getVersion("java.lang.String"));
    assertTrue(run.output.contains("<Result code=\"1\" >Got Exception</Result>"), run.output);
    assertTrue(run.output.contains("java.lang.String is not a request class"), run.output);
  }

  @Test
  public void aRequestThatBreaksTheSchemaIsRefusedWithStatusOne() throws Exception
  {
    // ConfigVersionCheck carries name instead of className, which the schema refuses before any
    // step runs, so the run exits with status 1 and the message names the element.
    RConfigRun run = RConfigRun.run(dir, RConfigRun.request(
      "<n:GetVersion><n:ConfigVersionCheck name=\"x\"/></n:GetVersion>"));
    assertEquals(1, run.status, run.output);
    assertTrue(run.output.contains("<Result code=\"1\" >Got Exception</Result>"), run.output);
    assertTrue(run.output.contains("ConfigVersionCheck"), run.output);
  }

  @Test
  public void aJobReadsTheRequestFromItsInputPrintsTextExitsOneOnFailureAndRegistersItsTrace() throws Exception
  {
    RConfigRun run = RConfigRun.job(dir, getVersion("oracle.sysman.assistants.rconfig.engine.GetVersion"));
    assertEquals(0, run.status, run.output);
    // On success, job mode turns the XML result into text: the result message, the request name
    // and its version.
    assertEquals("Operation Succeeded. GetVersion 1.1", run.output.trim());
    run = RConfigRun.job(dir, getVersion("java.lang.String"));
    assertEquals(1, run.status, run.output);
    // A failure prints the exception message first and then Operation Failed.
    assertTrue(run.output.startsWith("java.lang.String is not a request class\nOperation Failed."), run.output);
    // The trace folder is under the host's base folder, even though the next run gives only the
    // home through ORACLE_HOME.
    Path traces = RConfigRun.host(dir).resolve("base/cfgtoollogs/rconfig");
    run = RConfigRun.job(dir, getVersion("oracle.sysman.assistants.rconfig.engine.GetVersion"), "-DTRACING.TOFILE=true",
                         "-DORACLE_HOME=" + RConfigRun.host(dir).resolve("home"));
    // With tracing to file switched on, the output starts with a command block that registers a
    // trace file named rconfig_ followed by a suffix in that folder.
    assertTrue(run.output.startsWith("<commandBlock><associateLogFiles><file>" + traces + "/rconfig_"), run.output);
  }

  @Test
  public void aJobWithTooFewArgumentsPrintsTheUsage() throws Exception
  {
    // Both the single argument and the three arguments with ASYNCJOB as the third count as too
    // few, and each prints the usage and exits with 0.
    for (String[] arguments : List.of(new String[] { "EMRCONFIG" }, new String[] { "EMRCONFIG", "x", "ASYNCJOB" }))
    {
      RConfigRun run = RConfigRun.run(dir, "", List.of(), arguments);
      assertEquals(0, run.status, run.output);
      assertEquals("Usage: rconfig input.xml output.xml", run.output.trim());
    }
  }

  @Test
  public void aResultFileThatCannotBeWrittenIsReported() throws Exception
  {
    // The request is read from this file, while the result goes to a folder that does not exist,
    // so writing it fails.
    Path request = Files.writeString(dir.resolve("request.xml"), getVersion("oracle.sysman.assistants.rconfig.engine.GetVersion"));
    RConfigRun run = RConfigRun.run(dir, "", List.of(), request.toString(), dir.resolve("missing/result.xml").toString());
    assertTrue(run.output.contains("<Result code=\"1\" >Got Exception</Result>"), run.output);
    // The failure message carries the result path, which lets the test recognise it in the output.
    assertTrue(run.output.contains("missing/result.xml"), run.output);
  }
}
