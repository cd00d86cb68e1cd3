// Stand-in for the assistants' recovery-manager utilities: the tag and destination of a backup.
package oracle.sysman.assistants.util.rmanUtil;

public class RMANAttributes
{
  private String tag = null;
  private String backupDestination = null;

  public void setTag(String tag)
  {
    this.tag = tag;
  }

  public String getTag()
  {
    return tag;
  }

  public void setBackupDestination(String destination)
  {
    backupDestination = destination;
  }

  public String getBackupDestination()
  {
    return backupDestination;
  }
}
