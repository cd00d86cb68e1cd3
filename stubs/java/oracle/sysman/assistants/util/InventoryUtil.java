// Stand-in for the assistants' utility library: what the central inventory records of an Oracle home.
package oracle.sysman.assistants.util;

import oracle.ops.mgmt.cluster.Cluster;

/**
 * The stand-in host's inventory: its oracle_homes and oracle_home_names tables.
 */
public class InventoryUtil
{
  /**
   * @return the name the inventory gives the home, or null if it does not know the home
   */
  public static String getHomeName(String oracleHome)
  {
    return Cluster.value("SELECT name FROM oracle_home_names WHERE path = ?", new OracleHome(oracleHome).registered());
  }
}
