package oracle.sysman.assistants.rconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class GetVersionTest
{
  @TempDir
  Path dir;

  @Test
  public void getVersionReportsTheRequestThatTheClassStandsFor() throws Exception
  {
    RConfigRun run = RConfigRun.run(dir, RConfigRun.request(
      "<n:GetVersion><n:ConfigVersionCheck className=\"oracle.sysman.assistants.rconfig.engine.GetVersion\"/>"
      + "</n:GetVersion>"));
    assertEquals(0, run.status, run.output);
    assertTrue(run.output.contains("<Result code=\"0\" >Operation Succeeded</Result>"), run.output);
    assertTrue(run.output.contains("<Version request=\"GetVersion\" >1.1</Version>"), run.output);
  }

  @Test
  public void aClassThatIsNoRequestFailsTheStep() throws Exception
  {
    RConfigRun run = RConfigRun.run(dir, RConfigRun.request(
      "<n:GetVersion><n:ConfigVersionCheck className=\"java.lang.String\"/></n:GetVersion>"));
    assertTrue(run.output.contains("<Result code=\"1\" >Got Exception</Result>"), run.output);
    assertTrue(run.output.contains("java.lang.String is not a request class"), run.output);
  }

  @Test
  public void aRequestThatBreaksTheSchemaIsRefusedWithStatusOne() throws Exception
  {
    RConfigRun run = RConfigRun.run(dir, RConfigRun.request(
      "<n:GetVersion><n:ConfigVersionCheck name=\"x\"/></n:GetVersion>"));
    assertEquals(1, run.status, run.output);
    assertTrue(run.output.contains("<Result code=\"1\" >Got Exception</Result>"), run.output);
    assertTrue(run.output.contains("ConfigVersionCheck"), run.output);
  }
}
