// Stand-in for the assistants' utility library: an Oracle home as the stand-in host's inventory knows it.
package oracle.sysman.assistants.util;

import java.io.File;

import oracle.ops.mgmt.cluster.Cluster;

/**
 * Reads the host's oracle_homes (version, options, edition) and oracle_home_nodes (the nodes the
 * home is installed on).
 */
public class OracleHome
{
  private final String home;
  private boolean racEnabled = false;

  public OracleHome(String home)
  {
    this.home = home;
  }

  public String getHome()
  {
    return home;
  }

  public String toString()
  {
    return home;
  }

  /**
   * @return the home's version, or null if the inventory does not know the home
   */
  public String getVersion()
  {
    return Cluster.value("SELECT version FROM oracle_homes WHERE path = ?", registered());
  }

  /**
   * @return the nodes the home is installed on
   */
  public String[] getNodeNames()
  {
    return Cluster.column("SELECT node FROM oracle_home_nodes WHERE path = ? ORDER BY node", registered());
  }

  /**
   * @param inventory the central inventory to read, or null for the machine's
   */
  public String[] getNodeNames(String inventory)
  {
    return getNodeNames();
  }

  /**
   * Finds out which options the home has linked, ignoring a home the inventory does not know.
   */
  public void initOptions()
  {
    racEnabled = Boolean.parseBoolean(Cluster.value("SELECT rac_option FROM oracle_homes WHERE path = ?",
                                                    registered()));
  }

  /**
   * Finds out which options the home has linked.
   *
   * @throws InstanceAccessException if the home is missing or the inventory does not know it
   */
  public void initOptionsStopOnError() throws InstanceAccessException
  {
    if (home == null || !new File(home).isDirectory() || getVersion() == null)
      throw new InstanceAccessException("Cannot determine the options of the Oracle home " + home);
    initOptions();
  }

  /**
   * @return whether the real application clusters option is linked (after initOptions)
   */
  public boolean isRacEnabled()
  {
    return racEnabled;
  }

  public boolean hasEELicense()
  {
    return "EE".equals(Cluster.value("SELECT edition FROM oracle_homes WHERE path = ?", registered()));
  }

  /**
   * @return the home as oracle_homes names it: the same folder, without a trailing separator
   */
  String registered()
  {
    String path = home == null ? "" : home.trim();
    while (path.length() > 1 && path.endsWith(File.separator))
      path = path.substring(0, path.length() - 1);
    return path;
  }
}
