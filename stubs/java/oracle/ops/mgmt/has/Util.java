// Stand-in for the HA library's utilities: the owner of an Oracle home, as the stand-in host's inventory records it.
package oracle.ops.mgmt.has;

import oracle.ops.mgmt.cluster.Cluster;

public class Util
{
  /**
   * @param node the node to ask, or null for the local one
   * @return the user that owns the home
   */
  public String getOracleUser(String oracleHome, String node) throws UtilException
  {
    String owner = Cluster.value("SELECT owner FROM oracle_homes WHERE path = ?", oracleHome);
    if (owner == null)
      throw new UtilException("The Oracle home " + oracleHome + " is not known to the inventory");
    return owner;
  }
}
