/*
 * Checks that DatabaseFactory yields a plain Database for a single-instance SID and a RACDatabase
 * for a cluster SID, each answering version, open, mount, archive-log and backup questions from
 * its instance on the in-process host. The cluster instance orcl2 is started only to mount before
 * its factory runs, and is shut down in a finally block so it stops even when an assertion fails.
 */
package oracle.sysman.assistants.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.common.dbobj.Database;
import oracle.sysman.assistants.common.dbobj.RACDatabase;
import oracle.sysman.assistants.rconfig.RConfigRun;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;

import org.junit.jupiter.api.Test;

public class DatabaseFactoryTest
{
  private static String home() throws Exception
  {
    return RConfigRun.inProcessHost().resolve("home").toString();
  }

  /**
   * Builds a factory for sid with sys credentials as sysdba, takes one Database and destroys the
   * factory in finally whether or not getDatabase throws; the callers go on querying the returned
   * object after that.
   */
  private static Database database(String sid, String type) throws Exception
  {
    DatabaseInfo info = new DatabaseInfo(home(), DatabaseInfo.DB_INFO_TYPE_DATABASE, null);
    info.setDbSid(sid);
    info.setDBType(type);
    info.addCredentials("sys", "welcome1", "sysdba");
    DatabaseFactory factory = new DatabaseFactory(info);
    try
    {
      return factory.getDatabase();
    }
    finally
    {
      factory.destroy();
    }
  }

  @Test
  public void theDatabaseAnswersItsStateFromItsInstanceOnTheHost() throws Exception
  {
    Database single = database("orcl", DatabaseInfo.SI);
    assertEquals(Database.class, single.getClass());
    assertEquals("19.0.0.0.0", single.getVersion());
    assertTrue(single.isOpen() && single.isArchiveLoggingOn() && !single.isBackupRunning());
    SQLEngine.carryOut(new OracleHome(home()), "orcl2", "startup mount");
    try
    {
      Database cluster = database("orcl2", DatabaseInfo.RAC);
      assertTrue(cluster instanceof RACDatabase);
      assertTrue(cluster.isMounted());
      assertFalse(cluster.isOpen());
    }
    finally
    {
      SQLEngine.carryOut(new OracleHome(home()), "orcl2", "shutdown immediate");
    }
  }
}
