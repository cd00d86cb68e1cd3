// Stand-in for the HA library's utilities: the owner of an Oracle home, as the stand-in host's oracle_homes records it.
package oracle.ops.mgmt.has;

import oracle.sysman.assistants.util.ClusterUtils;

public class Util
{
  /**
   * @param node the node to ask, or null for the local one
   */
  public String getOracleUser(String oracleHome, String node) throws UtilException
  {
    String owner = ClusterUtils.getInstance().getOracleHomeUser(oracleHome);
    if (owner == null)
      throw new UtilException("The Oracle home " + oracleHome + " is not known");
    return owner;
  }
}
