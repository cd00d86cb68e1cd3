// Stand-in for the assistants' utility library: locations in a home and time-stamped log names.
package oracle.sysman.assistants.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class InstallUtils
{
  /**
   * @return the folder of the home's instance files: dbs (database on Windows)
   */
  public static String getDatabaseConfigLocation(String oracleHome)
  {
    return oracleHome + File.separator + (OsUtilsBase.isWindows() ? "database" : "dbs");
  }

  public static String getTimeStampedLogFileName(String prefix)
  {
    return prefix + new SimpleDateFormat("yyyy-MM-dd_hh-mm-ss-SSSa").format(new Date());
  }
}
