package oracle.sysman.assistants.common.util;

/**
 * A step of a job as the job framework lists it: its name, its log file and its status.
 */
public class JobStep
{
  private final String name;
  private final String logFile;
  private final String status;

  public JobStep(String name, String logFile, String status)
  {
    this.name = name;
    this.logFile = logFile;
    this.status = status;
  }

  public String getName()
  {
    return name;
  }

  public String getLogFile()
  {
    return logFile;
  }

  public String getStatus()
  {
    return status;
  }
}
