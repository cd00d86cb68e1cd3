package oracle.sysman.assistants.common.validationfwk;

/**
 * What a fixable validation would change to fix what it found: its description and, once the
 * fixup ran, its status and output.
 */
public class FixupDetail
{
  private String fixupDescription;
  private String fixupStatus;
  private String fixupOutput;

  public String getFixupDescription()
  {
    return fixupDescription;
  }

  public void setFixupDescription(String fixupDescription)
  {
    this.fixupDescription = fixupDescription;
  }

  public String getFixupStatus()
  {
    return fixupStatus;
  }

  public void setFixupStatus(String fixupStatus)
  {
    this.fixupStatus = fixupStatus;
  }

  public String getFixupOutput()
  {
    return fixupOutput;
  }

  public void setFixupOutput(String fixupOutput)
  {
    this.fixupOutput = fixupOutput;
  }
}
