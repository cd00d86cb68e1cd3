// Stand-in for the assistants' utility library: which operating system this is, and its OsUtils.
package oracle.sysman.assistants.util;

public class OsUtilsBase
{
  private static OsUtils osUtils = null;

  public static synchronized OsUtils getOsUtils()
  {
    if (osUtils == null)
      osUtils = new OsUtils();
    return osUtils;
  }

  public static boolean isWindows()
  {
    return System.getProperty("os.name").startsWith("Windows");
  }

  public static boolean isUnix()
  {
    return !isWindows();
  }
}
