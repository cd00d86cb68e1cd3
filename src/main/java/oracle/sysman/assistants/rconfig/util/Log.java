/*
 * Sets up tracing for the tool and supplies its log locations. When the TRACING.TOFILE system
 * property is "true", initialize sends trace output to a new timestamped file under the Oracle
 * base's cfgtoollogs/rconfig folder. Otherwise it configures Trace without a file. The class also
 * holds a process-wide startup backup file name through a static setter and getter.
 */
package oracle.sysman.assistants.rconfig.util;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.engine.InvalidConfigurationException;
import oracle.sysman.assistants.util.OsUtilsBase;

public class Log {
  /**
   * Name of the system property read by initialize and compared with "true", ignoring case.
   */
  public static String TOFILE = "TRACING.TOFILE";
  
  private static String s_startupBackupFileName;

  public static void initialize() throws InvalidConfigurationException 
  {
    try{
    	// Tracing is switched off first and turned back on only in the file-logging branch.
    	Trace.traceEnabled ( false );
        String s_toFile = System.getProperty( TOFILE );
        if( s_toFile != null && s_toFile.equalsIgnoreCase( "true" ) ){
          createFolder( getLoggingFolder() );
          createFile( getLogFile() );
          String traceFileName = getLogFile();
          Trace.traceEnabled ( true );
          Trace.configure(false, false, true, true, traceFileName, true);
          Trace.enableLogging(traceFileName);
        }
        else{
          Trace.configure(true, true, true, true, null, true);
        }
    }catch( IOException ie ){
      throw new InvalidConfigurationException( "Error during creation of Log Files:", ie );
    }
  }

  public static void printResult(String result) {
    Trace.traceToStdOut(result + "\n");
  }
  
  public static String getLoggingFolder() 
  {
    return getLoggingFolder( null );
  }

  /**
   * A null argument falls back to the ORACLE_HOME system property, and a null Oracle base falls
   * back to that home; for example, a base of /opt/base gives /opt/base/cfgtoollogs/rconfig.
   */
  public static String getLoggingFolder( String oraclehome )
  {
    if( oraclehome == null ) oraclehome = System.getProperty("ORACLE_HOME");
    String oracleBase = OsUtilsBase.getOsUtils().getOracleBase(oraclehome);
    if(oracleBase == null) oracleBase = oraclehome;
    String logFolder = oracleBase + "/cfgtoollogs/rconfig";
    return logFolder;
  }

  public static String getLogFile()
  {
    // Each call stamps the name with the current month, day, two-digit year, 24-hour hour, minute
    // and second, so calls in different seconds return different names.
    SimpleDateFormat dtft = new SimpleDateFormat("MM_dd_yy_HH_mm_ss");
    String timeSuffix = dtft.format(new Date());
    
    String logFile = getLoggingFolder() + File.separator +
      "rconfig_" + timeSuffix + 
                     ".log";
    return logFile;
  }


  public static void createFolder( String sfolder ) throws IOException{

    File folder = new File(sfolder);
    if ( !folder.exists() )
    {
      // mkdirs also creates missing parents; a failure becomes an IOException, which initialize
      // wraps in InvalidConfigurationException.
      if ( !folder.mkdirs() )
        throw new IOException("Unable to create Log folder:" + sfolder );
    }
  }

  public static synchronized void createFile( String sfile ) throws IOException{

    File file = new File(sfile);
    if ( !file.exists() )
    {
      // An existing file is kept untouched.
      file.createNewFile();
    }
  }

  public static boolean isDevMode(){
    String dev_mode = System.getProperty( "DEV_MODE" );
    // True only when DEV_MODE is set to "true" in any case.
    return dev_mode != null && new Boolean( dev_mode ).booleanValue();
  }
  
  public static void setStartupBackupFile(String _startupBackupFile)
  {
    s_startupBackupFileName = _startupBackupFile;  
  }
  
  public static String getStartupBackupFile()
  {
    return s_startupBackupFileName;
  }
}
