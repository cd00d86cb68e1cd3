/*
 * Builds a Database or RACDatabase from a DatabaseInfo and fills in its version, instance status,
 * backup status and archive log mode by querying the running instance. The constructor opens a
 * DatabaseQueryManager connection at once. getDatabase picks the builder from the type string, and
 * the SI, SIHA and RAC builders all share that one connection. destroy must be called afterwards
 * to close it.
 */
package oracle.sysman.assistants.common.util;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.common.dbobj.Database;
import oracle.sysman.assistants.common.dbobj.RACDatabase;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

/**
 * Instantiates different kinds of Database objects
 **/
public class DatabaseFactory
{
  private DatabaseInfo m_dbInfo = null;

  /**
   * Opened in the constructor and reused by every builder; closed only by destroy.
   */
  private DatabaseQueryManager m_dbIqm = null;

  // ctor
  public DatabaseFactory(DatabaseInfo db) throws SQLFatalErrorException, InterruptedException, IOException
  {
    m_dbInfo = db;
    // make query manager to talk to database
    m_dbIqm = new DatabaseQueryManager(m_dbInfo);
  }

  // get ready database object
  public Database getDatabase() throws SQLFatalErrorException, InterruptedException
  {
    Database db = null;

    // Type strings are compared exactly and case-sensitively; any type other than SI, RAC or SIHA
    // leaves db null, so callers get null back.
    if (m_dbInfo.getDBType().equals("SI"))
    {
      db = getSIDatabase();
    }
    else if (m_dbInfo.getDBType().equals("RAC"))
    {
      db = getRACDatabase();
    }
    else if (m_dbInfo.getDBType().equals("SIHA"))
    {
      db = getSIHADatabase();
    }
    return db;
  }

  protected Database getSIDatabase() throws SQLFatalErrorException, InterruptedException
  {
    // make database
    Database db = new Database(m_dbInfo);

    db.setVersion(m_dbIqm.getVersion());
    db.setState(m_dbIqm.getStatus());
    db.setBackupStatus(m_dbIqm.getBackupStatus());
    db.setArchiveLoggingMode(m_dbIqm.getArchiveLogMode());

    return db;
  }

  /**
   * SIHA gets a plain Database built exactly as for SI.
   */
  protected Database getSIHADatabase() throws SQLFatalErrorException, InterruptedException
  {
    // make database
    Database db = getSIDatabase();
    return db;
  }

  protected Database getRACDatabase() throws SQLFatalErrorException, InterruptedException
  {
    // make database
    Database db = new RACDatabase(m_dbInfo);

    db.setVersion(m_dbIqm.getVersion());
    db.setState(m_dbIqm.getStatus());
    db.setBackupStatus(m_dbIqm.getBackupStatus());
    db.setArchiveLoggingMode(m_dbIqm.getArchiveLogMode());

    return db;
  }

  public void destroy()
  {
    Trace.out("Inside the destroy");
    // close query manager and its sql engine
    m_dbIqm.done();
  }
}
