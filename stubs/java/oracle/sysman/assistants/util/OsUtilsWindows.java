// Stand-in for the assistants' utility library: Windows services and their users (this machine has none).
package oracle.sysman.assistants.util;

import oracle.cluster.winsecurity.WindowsSecurityException;

/**
 * Reached only when isWindows() holds; the stand-in machine runs no Windows services.
 */
public class OsUtilsWindows extends OsUtils
{
  /**
   * @return the user the home's services run as: none here
   */
  public String getServiceUserName(String oracleHome)
  {
    return "";
  }

  public boolean isServiceUserPasswordRequired(String oracleHome)
  {
    return false;
  }

  public boolean checkServiceUserCredentials(String oracleHome, String password) throws WindowsSecurityException
  {
    throw new WindowsSecurityException("The home " + oracleHome + " has no Windows service user");
  }

  public boolean isServiceExists(String serviceName)
  {
    return false;
  }
}
