package oracle.sysman.assistants.common.dbobj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.util.SQLQueryExecutionHelper;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class Database implements IDatabaseState
{

  // general database information
  private DatabaseInfo m_dbInfo = null;
  private String m_version = null;

  // down, started, mounted, open, dismounted
  private String m_state = null;

  // logging mode etc
  private String m_backupStatus = null;
  private String m_archiveLoggingMode = null;

  private String m_allDatabaseFiles[];

  public Database(DatabaseInfo dbInfo)
  {
    m_dbInfo = dbInfo;
  }

  public void setState(String state)
  {
    m_state = state;
  }

  public void setBackupStatus(String backupStatus)
  {
    m_backupStatus = backupStatus;
  }

  public String[] getAllDatabaseFiles(StepSQLInterface interfaceSQL, String user, String password)
    throws SQLFatalErrorException, InterruptedException
  {
	  if (m_allDatabaseFiles == null)
	  {
		    String sGetAllDatabaseFilesSQL = 
		            /* Get all group members for all groups of online redo log files */ 
		            "select member from v$logfile" + 
		            /* Get all data files (cdb_data_files returns the same files as dba_data_files for non-cdb db) */ 
		            " union " + "select file_name from cdb_data_files" + 
		            /* Get all temp files (cdb_temp_files returns the same files as dba_temp_files for non-cdb db) */ 
		            " union " + "select file_name from cdb_temp_files" + 
		            /* Get all control files */ 
		            " union " + "select name from v$controlfile";
		    
		    String[] dataFiles = null;
		    List<String> datafilesList = new ArrayList<String>();

			try
			{
				interfaceSQL.connect(user, password, "sysdba");
			    dataFiles = interfaceSQL.executeQuery(sGetAllDatabaseFilesSQL);
			    
			    if (dataFiles != null && dataFiles.length > 0)
			    {
			      datafilesList.addAll(Arrays.asList(dataFiles));
			    }
			    
			    if (interfaceSQL instanceof SQLEngine)
			    {
                    if (SQLQueryExecutionHelper.isCDB((SQLEngine)interfaceSQL)) {
                        //con is CDB so get data and temp files for pdbs       
                        String datafileSQL = "select file_name from cdb_data_files" + 
                            /* Get all temp files (cdb_temp_files returns the same files as dba_temp_files for non-cdb db) */ 
                            " union " + "select file_name from cdb_temp_files";

                        // collect the names of pdb files
                        dataFiles = SQLQueryExecutionHelper.executeQuery((SQLEngine)interfaceSQL, datafileSQL, true);
                        if (dataFiles != null && dataFiles.length > 0)
                        {
                          datafilesList.addAll(Arrays.asList(dataFiles));
                        }
                    }
             
			    }
			} catch (SQLFatalErrorException sqf) { 
				Trace.out("Failed to run sqlengine" + sqf);
				throw sqf;
			} catch (InterruptedException inte) {
				Trace.out(inte);
				throw inte;
			}
			m_allDatabaseFiles = new LinkedHashSet<String>(datafilesList).toArray(new String[]{});
	  }
	return m_allDatabaseFiles;
  }

  public void setAllDatabaseFiless(String[] files) {
	 m_allDatabaseFiles = files;
  }

  public void setVersion(String version)
  {
    m_version = version;
  }

  public String getVersion()
  {
    return m_version;
  }

  @Override
  public boolean isStarted()
  {
    return m_state.equalsIgnoreCase("STARTED");
  }

  @Override
  public boolean isMounted()
  {
    return m_state.equalsIgnoreCase("MOUNTED");
  }

  @Override
  public boolean isOpen()
  {
    return m_state.equalsIgnoreCase("OPEN");
  }

  @Override
  public boolean isMigrateRunning()
  {
    return m_state.equalsIgnoreCase("OPEN MIGRATE");
  }

  @Override
  public boolean isBackupRunning()
  {
    return !m_backupStatus.equalsIgnoreCase("NOT ACTIVE");
  }

  public void setArchiveLoggingMode(String mode)
  {
    m_archiveLoggingMode = mode;
  }

  @Override
  public boolean isArchiveLoggingOn()
  {
    return m_archiveLoggingMode.equalsIgnoreCase("ARCHIVELOG");
  }
}
