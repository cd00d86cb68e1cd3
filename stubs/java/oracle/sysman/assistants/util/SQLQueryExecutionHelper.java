// Stand-in for the assistants' utility library: queries that need to know whether the database is a container database.
package oracle.sysman.assistants.util;

import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

public class SQLQueryExecutionHelper
{
  public static boolean isCDB(SQLEngine engine) throws SQLFatalErrorException, InterruptedException
  {
    String[] cdb = engine.executeQuery("select cdb from v$database");
    return cdb.length > 0 && "YES".equalsIgnoreCase(cdb[0].trim());
  }

  /**
   * @param allContainers the rows of all open containers (the state holds them in one table)
   */
  public static String[] executeQuery(SQLEngine engine, String sql, boolean allContainers)
    throws SQLFatalErrorException, InterruptedException
  {
    return engine.executeQuery(sql);
  }
}
