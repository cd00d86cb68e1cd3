// Stand-in for the assistants' recovery-manager utilities: backup, copy and restore operations as recovery-manager commands.
package oracle.sysman.assistants.util.rmanUtil;

import java.io.IOException;

import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.rmanEngine.RMANEngine;
import oracle.sysman.assistants.util.rmanEngine.RMANFatalErrorException;

public class RMANUtil
{
  private final RMANConnectionInfo info;
  private final RMANAttributes attributes;
  private RMANEngine engine = null;

  private RMANUtil(RMANConnectionInfo info, RMANAttributes attributes)
  {
    this.info = info;
    this.attributes = attributes;
  }

  public static RMANUtil getRMANUtil(RMANConnectionInfo info, RMANAttributes attributes)
  {
    return new RMANUtil(info, attributes);
  }

  public RMANConnectionInfo getConnectionInfo()
  {
    return info;
  }

  public void backupDatabaseOnline() throws RMANFatalErrorException, InterruptedException
  {
    run("backup as copy tag '" + attributes.getTag() + "' database to destination '"
        + attributes.getBackupDestination() + "' plus archivelog");
  }

  public void copyDatabase() throws RMANFatalErrorException, InterruptedException
  {
    run("backup as copy tag '" + attributes.getTag() + "' database to destination '"
        + attributes.getBackupDestination() + "'");
  }

  public void startupDB(String mode) throws RMANFatalErrorException, InterruptedException
  {
    run("startup " + mode);
  }

  public void restoreControlFileFrom(String controlFile) throws RMANFatalErrorException, InterruptedException
  {
    run("restore controlfile from " + controlFile.trim());
  }

  public void mountDB() throws RMANFatalErrorException, InterruptedException
  {
    run("alter database mount");
  }

  public void recoverDatabaseOnline() throws RMANFatalErrorException, InterruptedException
  {
    run("recover copy of database with tag '" + attributes.getTag() + "'");
  }

  public void switchDatabaseToCopy() throws RMANFatalErrorException, InterruptedException
  {
    run("switch database to copy");
  }

  public void uncatalogBackup() throws RMANFatalErrorException, InterruptedException
  {
    run("change copy of database uncatalog");
  }

  public void recoverDatabase() throws RMANFatalErrorException, InterruptedException
  {
    run("recover database");
  }

  public void shutdownDB() throws RMANFatalErrorException, InterruptedException
  {
    run("shutdown immediate");
  }

  private void run(String command) throws RMANFatalErrorException, InterruptedException
  {
    if (engine == null)
    {
      engine = new RMANEngine(new OracleHome(info.getOraHome()), info.getSid());
      engine.connect(info.getUser(), null, info.getRole());
      try
      {
        if (info.getSpool() != null)
          engine.setSpool(info.getSpool());
      }
      catch (IOException e)
      {
        throw new RMANFatalErrorException("Cannot spool to " + info.getSpool(), e);
      }
      if (info.isDBIdRequired() && info.getDBId() != null)
        engine.executeRman("set DBID=" + info.getDBId());
      if (info.isNoCfau())
        engine.executeRman("set nocfau");
    }
    engine.executeRman(command);
  }
}
