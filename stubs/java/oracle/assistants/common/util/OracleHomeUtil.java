// Stand-in for the assistants' common Oracle home utilities: whether the inventory of the stand-in host installs a home on cluster nodes.
package oracle.assistants.common.util;

import oracle.sysman.assistants.util.OracleHome;

public class OracleHomeUtil
{
  private static final OracleHomeUtil INSTANCE = new OracleHomeUtil();

  public static OracleHomeUtil getInstance()
  {
    return INSTANCE;
  }

  /**
   * @return whether the home is installed as a cluster home: the inventory lists its nodes
   *         (oracle_home_nodes)
   */
  public boolean isRACEnabled(String oracleHome)
  {
    return new OracleHome(oracleHome).getNodeNames().length > 0;
  }
}
