// Stand-in for the cluster management library's software version: a version string.
package oracle.ops.mgmt.cluster;

public class Version
{
  private final String version;

  /**
   * The version of the cluster software.
   */
  public Version()
  {
    this(Cluster.value("SELECT crs_version FROM cluster_info"));
  }

  public Version(String version)
  {
    this.version = version;
  }

  public static Version get92Version()
  {
    return new Version("9.2.0.0.0");
  }

  public static Version get101Version()
  {
    return new Version("10.1.0.0.0");
  }

  public static Version get102Version()
  {
    return new Version("10.2.0.0.0");
  }

  public String toString()
  {
    return version;
  }
}
