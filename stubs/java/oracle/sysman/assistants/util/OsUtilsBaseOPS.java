// Stand-in for the assistants' utility library: the OsUtilsOPS of this machine.
package oracle.sysman.assistants.util;

public class OsUtilsBaseOPS
{
  private static OsUtilsOPS osUtilsOPS = null;

  public static synchronized OsUtilsOPS getOsUtilsOPS()
  {
    if (osUtilsOPS == null)
      osUtilsOPS = new OsUtilsOPS();
    return osUtilsOPS;
  }
}
