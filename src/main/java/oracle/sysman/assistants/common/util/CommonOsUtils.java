package oracle.sysman.assistants.common.util;

import oracle.sysman.assistants.util.OsUtilsBase;

/**
 * Operating system helpers of the common parts.
 */
public class CommonOsUtils
{
  /**
   * @return the Oracle base that the home's install/orabasetab names for it, else null
   */
  public static String getBaseFromOrabase(String oracleHome)
  {
    return OsUtilsBase.getOsUtils().getBaseFromOrabase(oracleHome);
  }
}
