package oracle.sysman.assistants.common.dbobj;

/**
 * The state of a database as its instance reports it.
 */
public interface IDatabaseState
{
  public boolean isStarted();

  public boolean isMounted();

  public boolean isOpen();

  public boolean isMigrateRunning();

  public boolean isBackupRunning();

  public boolean isArchiveLoggingOn();
}
