/*
 * Runs fixed queries against a database instance through a SQLEngine and turns the text results
 * into plain values for the assistants. The DatabaseInfo constructor opens a StepSQLPlusEngine
 * connection as SYSDBA using credentials from the configuration, while the other constructor wraps
 * an engine the caller supplies. Every query method then shares that one engine until done closes
 * it. Single-value getters read the first cell of the first row, and string arguments embedded in
 * SQL pass through escapeLiteral first. Most methods trace and rethrow engine failures, but a few
 * swallow them and return null, false or zero instead.
 */
package oracle.sysman.assistants.common.util;

import java.io.IOException;
import java.util.ArrayList;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.rconfig.engine.InvalidConfigurationException;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepSQLPlusEngine;

public class DatabaseQueryManager
{

  private DatabaseInfo m_dbInfo = null;

  private SQLEngine m_sqlEngine = null;

  /**
   * Union of redo log members, data files, temp files and control files; union also drops
   * duplicate paths.
   */
  public final static String sGetAllDatabaseFilesSQLNew = "select member from v$logfile union select name from v$datafile union select name from v$tempfile union select name from v$controlfile";

  public DatabaseQueryManager(DatabaseInfo dbInfo) throws SQLFatalErrorException, InterruptedException, IOException
  {
    m_dbInfo = dbInfo;
    initDBInstanceSQLEngine();
  }

  /**
   * Wraps an engine supplied by the caller without connecting it; m_dbInfo is left null, and done
   * will still close the engine.
   */
  public DatabaseQueryManager(SQLEngine engine)
  {
    m_sqlEngine = engine;
  }

  // doubles single quotes so the value can be embedded in a SQL string literal
  private static String escapeLiteral(String value)
  {
    // Example: O'Brien becomes O''Brien, which SQL reads back as the single value O'Brien; null
    // passes through unchanged.
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * Opens the connection as SYSDBA: the user name comes from the SYSDBA role lookup and the
   * password from that user's entry in DatabaseInfo.
   */
  protected void initDBInstanceSQLEngine() throws SQLFatalErrorException, InterruptedException, IOException
  {
    String dbaRole = "SYSDBA";
    String dbaUser = CommonAttributes.SYSDBA_USER_NAME;
    String dbaPassword = null;

    // If the lookup throws NullPointerException, an empty user and password are used; if it throws
    // InvalidConfigurationException, whatever was set before the failure stays, so the user may
    // remain the SYSDBA_USER_NAME default and the password null.
    try
    {
      dbaUser = m_dbInfo.getUserForRole(dbaRole);
      dbaPassword = m_dbInfo.getPassword(dbaUser);
    }
    catch (NullPointerException npe)
    {
      Trace.out("sysdba credentials required.");
      dbaUser = "";
      dbaPassword = "";
    }
    catch (InvalidConfigurationException ice)
    {
      Trace.out(ice);
    }

    try
    {
      // The engine is bound to the configured home and SID, so connect reaches the instance with
      // that SID; each failure is traced and rethrown unchanged, so the constructor fails too.
      m_sqlEngine = new StepSQLPlusEngine(new OracleHome(m_dbInfo.getHome()),
          m_dbInfo.getDbSid());
      m_sqlEngine.connect(dbaUser, dbaPassword, dbaRole);
    }
    catch (SQLFatalErrorException sqlf)
    {
      Trace.out("Failed to connect sqlengine" + sqlf);
      throw sqlf;
    }
    catch (InterruptedException intee)
    {
      Trace.out(intee);
      throw intee;
    }
    catch (IOException io)
    {
      Trace.out(io);
      throw io;
    }
  }

  /**
   * Returns null when the query fails, since both exceptions are only traced here.
   */
  public String[] getAllDatabaseFiles()
  {
    String[] dfList = null;
    try
    {
      dfList = m_sqlEngine
          .executeQuery(sGetAllDatabaseFilesSQLNew);
    }
    catch (SQLFatalErrorException sqlf)
    {
      Trace.out("Failed to use sqlengine" + sqlf.getMessage());
    }
    catch (InterruptedException intee)
    {
      Trace.out("Failed to use sqlengine" + intee);
    }
    Trace.out("data file list " + dfList);
    return dfList;
  }

  /**
   * Reads the version column of v$instance; failures are traced and rethrown, and the next four
   * getters follow the same pattern with other columns.
   */
  public String getVersion() throws SQLFatalErrorException, InterruptedException
  {
    String[][] resultSet = null;
    try
    {
      resultSet = m_sqlEngine.getResultFromQuery("select  version  from v$instance",1);
      Trace.out("getVersion" + resultSet[0][0]);
    }
    catch (SQLFatalErrorException sqlf)
    {
      Trace.out("Failed to connect sqlengine");
      throw sqlf;
    }
    catch (InterruptedException intee)
    {
      Trace.out(intee);
      throw intee;
    }
    Trace.out("version from the squrey" + resultSet[0][0]);
    return resultSet[0][0];
  }

  public String getStatus() throws SQLFatalErrorException, InterruptedException
  {
    String[][] resultSet = null;
    try
    {
      resultSet = m_sqlEngine.getResultFromQuery("select status  from v$instance",1);
    }
    catch (SQLFatalErrorException sqlf)
    {
      Trace.out("Failed to connect sqlengine");
      throw sqlf;
    }
    catch (InterruptedException intee)
    {
      Trace.out(intee);
      throw intee;
    }
    return resultSet[0][0];
  }

  public String getHost() throws SQLFatalErrorException, InterruptedException
  {
    String[][] resultSet = null;
    try
    {
      resultSet = m_sqlEngine.getResultFromQuery("select host_name  from v$instance",1);
    }
    catch (SQLFatalErrorException sqlf)
    {
      Trace.out("Failed to connect sqlengine");
      throw sqlf;
    }
    catch (InterruptedException intee)
    {
      Trace.out(intee);
      throw intee;
    }
    return resultSet[0][0];
  }

  public String getBackupStatus() throws SQLFatalErrorException, InterruptedException
  {
    String[][] resultSet = null;
    try
    {
      // Only the first row of v$backup is read, and that view holds one row per data file, so the
      // result reflects whichever data file comes back first.
      resultSet = m_sqlEngine.getResultFromQuery("select status from v$backup",1);
    }
    catch (SQLFatalErrorException sqlf)
    {
      Trace.out("Failed to connect sqlengine");
      throw sqlf;
    }
    catch (InterruptedException intee)
    {
      Trace.out(intee);
      throw intee;
    }
    
    return resultSet[0][0];
  }
  
  public String getArchiveLogMode() throws SQLFatalErrorException, InterruptedException
  {
    String[][] resultSet = null;
    try
    {
      resultSet = m_sqlEngine
          .getResultFromQuery("select log_mode from v$database",1);
    }
    catch (SQLFatalErrorException sqlf)
    {
      Trace.out("Failed to connect sqlengine");
      throw sqlf;
    }
    catch (InterruptedException intee)
    {
      Trace.out(intee);
      throw intee;
    }
    return resultSet[0][0];
  }
  
  /**
   * Get path of local alert log file formed from background_dump_dest + alert_{db sid}.log
   *  
   * @return path of the alert log file, or null if background_dump_dest is empty
   */
  public String getAlertLogFileName() throws SQLFatalErrorException, InterruptedException
  {
    Trace.out("Entered: DatabaseQueryManager.getAlertLogFileName method");
    String[][] resultSet = null;
    try
    {
      resultSet = m_sqlEngine.getResultFromQuery(
        "select value from v$parameter where name ='background_dump_dest'", 1);
    }
    catch (SQLFatalErrorException sqlf)
    {
      Trace.out("Failed to connect sqlengine");
      throw sqlf;
    }
    catch (InterruptedException intee)
    {
      Trace.out(intee);
      throw intee;
    }

    // Example: a dump dest of /trace and SID db1 gives /trace, the separator, then alert_db1.log;
    // a null or empty value leaves the result null.
    String backgroundDumpDest = resultSet[0][0];
    Trace.out("background_dump_dest param from database = " + backgroundDumpDest);
    String alertLogFile = null;
    if(null != backgroundDumpDest && backgroundDumpDest.length() > 0)
    {
      alertLogFile = backgroundDumpDest + OsUtils.FILE_SEPARATOR + "alert_" + m_dbInfo.getDbSid() + ".log";
    }

    Trace.out("returning alertLogFileName = " + alertLogFile);
    return alertLogFile;
  }

  /**
   * Returns true only when the first output line, trimmed, equals YES in any case; a failed query
   * leaves resultSet null and yields false.
   */
  public boolean isContainerDatabase(){
    String[] resultSet = null;
    try
    {
      resultSet = m_sqlEngine.executeQuery("select CDB from v$database");
    }
    catch (SQLFatalErrorException sqlf)
    {
      Trace.out(sqlf.getMessage());
    }
    catch (InterruptedException intee)
    {
      Trace.out(intee.getMessage());
    }

    if(resultSet != null && "YES".equalsIgnoreCase(resultSet[0].trim())){
      return true;
    }else {
      return false;
    }
  }

  public String[] getPluggableDatabaseNames() throws SQLFatalErrorException, InterruptedException {
    String[] resultSet = null;
    try
    {
      resultSet = m_sqlEngine.executeQuery("select name from v$pdbs");
    }
    catch (SQLFatalErrorException sqlf)
    {
      Trace.out(sqlf.getMessage());
      throw sqlf;
    }
    catch (InterruptedException intee)
    {
      Trace.out(intee.getMessage());
      throw intee;
    }
    return resultSet;
  }

  /**
   * Parses the count from the first output line; if the query fails or yields no lines, 0 is
   * returned.
   */
  public int getNumberOfDatafiles()
  {
    String[] resultSet = null;
    int totalDatafile = 0;

    try
    {
      resultSet = m_sqlEngine.executeQuery("select count(*) from v$datafile");
    }
    catch (SQLFatalErrorException sqlf)
    {
      Trace.out(sqlf.getMessage());
    }
    catch (InterruptedException intee)
    {
      Trace.out(intee.getMessage());
    }

    if (resultSet != null && resultSet.length > 0)
    {
      totalDatafile = Integer.valueOf(resultSet[0]);
    }
    return totalDatafile;
  }
  /**
   * @param pdbAdmin - pdb admin user name
   * @return true if PDB admin username does not exist else false
   */
  public boolean isPluggaleDatabaseAdminUnique(String pdbAdmin) throws SQLFatalErrorException, InterruptedException{
    // Upper-casing before the lookup matches how unquoted user names are stored, so alice and
    // ALICE count as the same user.
    pdbAdmin = pdbAdmin.toUpperCase();
    String[] resultSet = null;
    try
    {
      resultSet = m_sqlEngine.executeQuery("select count(*) from dba_users where username='" + escapeLiteral(pdbAdmin) + "'");
    }
    catch (SQLFatalErrorException sqlf)
    {
      Trace.out(sqlf.getMessage());
      throw sqlf;
    }
    catch (InterruptedException intee)
    {
      Trace.out(intee.getMessage());
      throw intee;
    }
    // A count of exactly 0 means no such user and gives true; any other text, including a nonzero
    // count, gives false.
    if("0".equals(resultSet[0].trim())){
      return true;
    }else{
      return false;
    }
  }
  /**
   * to get open_mode of PDB
   * @param pdbName - name of PDB
   * @return open_mode of pdb, or an empty string if there is no such pdb
   */
  public String getPluggableDatabaseStatus(String pdbName) throws SQLFatalErrorException, InterruptedException{
    String[] resultSet = null;
    try
    {
      Trace.out("select open_mode from v$pdbs where upper(name) = upper('" + escapeLiteral(pdbName) + "')");
      // The name comparison is case-insensitive on both sides; with no matching row, the empty
      // array yields an empty string.
      resultSet = m_sqlEngine.executeQuery("select open_mode from v$pdbs where upper(name) = upper('" + escapeLiteral(pdbName) + "')");
    }
    catch (SQLFatalErrorException sqlf)
    {
      Trace.out(sqlf.getMessage());
      throw sqlf;
    }
    catch (InterruptedException intee)
    {
      Trace.out(intee.getMessage());
      throw intee;
    }
    return resultSet.length > 0 ? resultSet[0] : "";
  }
    
  /**
   * Method to get PDB Compatibility violations blocking PDB plug operation
   * @param pdbName - name of PDB
   * @param pdbXmlFile - xml file 
   * @return list of validation messages - each one is a blocker to plug operation
   * @throws SQLFatalErrorException
   * @throws InterruptedException
   */
  public ArrayList<ValidationMessage> getPDBPlugViolations(String pdbName, String pdbXmlFile) throws SQLFatalErrorException, InterruptedException{
    ArrayList<ValidationMessage> pdbViolations = new ArrayList<ValidationMessage>();
    // Upper-cased once and reused in the compatibility check and in every violation query, so all
    // of them name the same PDB.
    String pdbNameLiteral = escapeLiteral(pdbName.toUpperCase());
    StringBuffer pdbCompatCheckSQL = new StringBuffer();
    // SERVEROUTPUT must be on for the PUT_LINE below to reach the engine's output; the block maps
    // the boolean result of CHECK_PLUG_COMPATIBILITY to the text YES or NO.
    pdbCompatCheckSQL.append("SET SERVEROUTPUT ON \n");
    pdbCompatCheckSQL.append("DECLARE \n");
    pdbCompatCheckSQL.append("compatible CONSTANT VARCHAR2(3) :=\n");
    pdbCompatCheckSQL.append("CASE DBMS_PDB.CHECK_PLUG_COMPATIBILITY(\n");
    pdbCompatCheckSQL.append("pdb_descr_file => '");
    pdbCompatCheckSQL.append(escapeLiteral(pdbXmlFile));
    pdbCompatCheckSQL.append("',\n");
    pdbCompatCheckSQL.append("pdb_name  => '");
    pdbCompatCheckSQL.append(pdbNameLiteral);
    pdbCompatCheckSQL.append("') \n");
    pdbCompatCheckSQL.append("WHEN TRUE THEN 'YES'\n");
    pdbCompatCheckSQL.append("ELSE 'NO'\n");
    pdbCompatCheckSQL.append("END;\n");
    pdbCompatCheckSQL.append("BEGIN\n");
    pdbCompatCheckSQL.append("  DBMS_OUTPUT.PUT_LINE(compatible);\n");
    pdbCompatCheckSQL.append("END;\n");
    // The slash line makes the tool run the PL/SQL block that has just ended.
    pdbCompatCheckSQL.append("/\n");
    Trace.out("checking Plug Compatibility using: " + pdbCompatCheckSQL.toString());
    String[] resultSet = m_sqlEngine.executeQuery(pdbCompatCheckSQL.toString());
    // Empty output or any result other than NO returns the empty list, so a compatible PDB yields
    // no messages.
    if(resultSet.length > 0){
      Trace.out("result: " + resultSet[0]);
      if(resultSet[0].trim().equals("NO")){
        // Each violation query uses the same filter, the rows from the latest check time at minute
        // precision for this PDB, and the same order by cause, so cause, action and message line
        // up by index.
        String[] cause = m_sqlEngine.executeQuery("select CAUSE from PDB_PLUG_IN_VIOLATIONS where name = '" + pdbNameLiteral + "' and TO_CHAR(time,'YYYYMMDDHHMI') = (select max(TO_CHAR(time,'YYYYMMDDHHMI')) from PDB_PLUG_IN_VIOLATIONS where name ='" + pdbNameLiteral + "') order by cause;");
        Trace.out("cause list size: " + cause.length);
        String[] action = m_sqlEngine.executeQuery("select ACTION from PDB_PLUG_IN_VIOLATIONS where name = '" + pdbNameLiteral + "' and TO_CHAR(time,'YYYYMMDDHHMI') = (select max(TO_CHAR(time,'YYYYMMDDHHMI')) from PDB_PLUG_IN_VIOLATIONS where name ='" + pdbNameLiteral + "') order by cause;");
        String[] message = m_sqlEngine.executeQuery("select MESSAGE from PDB_PLUG_IN_VIOLATIONS where name = '" + pdbNameLiteral + "' and TO_CHAR(time,'YYYYMMDDHHMI') = (select max(TO_CHAR(time,'YYYYMMDDHHMI')) from PDB_PLUG_IN_VIOLATIONS where name ='" + pdbNameLiteral + "') order by cause;");
        m_sqlEngine.executeQuery("select TYPE || '|' || ERROR_NUMBER || '|' || LINE from PDB_PLUG_IN_VIOLATIONS where name = '" + pdbNameLiteral + "' and TO_CHAR(time,'YYYYMMDDHHMI') = (select max(TO_CHAR(time,'YYYYMMDDHHMI')) from PDB_PLUG_IN_VIOLATIONS where name ='" + pdbNameLiteral + "') order by cause;");
        // Cause sets the loop length and appears only in the trace; every violation becomes a
        // Warning carrying its action and message, whatever its type in the view.
        for(int i = 0; i < cause.length; i++){
          ValidationMessage vmessage = new ValidationMessage();
          Trace.out("Adding cause: " + cause[i] + "; action: " + action[i] + "; message: " + message[i]);
          vmessage.setAction(action[i]);
          vmessage.setMessage(message[i]);
          vmessage.setType("Warning");
          pdbViolations.add(vmessage);
        }
      }
    }
    return pdbViolations;
  }
  
  /**
   * Closes the engine if one was created; an IOException on close is traced and ignored, so done
   * never throws it.
   */
  public void done()
  {
    if (m_sqlEngine != null)
    {
      try
      {
        m_sqlEngine.done();
      }
      catch (IOException e)
      {
        Trace.out("Ignored exception during close of sql engine."
            + e.getMessage());
      }
    }
  }

}
