// Stand-in for the cluster deployment library's clusterware information: the active version of the cluster software of the stand-in host.
package oracle.cluster.deployment;

import oracle.cluster.install.InstallException;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.NoSuchCRSHomeException;
import oracle.ops.mgmt.cluster.NoSuchExecutableException;

public class ClusterwareInfo
{
  public String getCRSActiveVersionString(String crsHome)
    throws InstallException, NoSuchCRSHomeException, NoSuchExecutableException, ClusterInfoException
  {
    String version = Cluster.value("SELECT crs_version FROM cluster_info WHERE crs_home = ?", crsHome);
    if (version == null)
      throw new NoSuchCRSHomeException(crsHome + " is not the home of the cluster software");
    return version;
  }
}
