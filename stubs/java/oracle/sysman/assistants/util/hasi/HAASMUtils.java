// Stand-in for the assistants' HA ASM utilities: answers where ASM runs and which disk groups the nodes have mounted from the cluster registry.
package oracle.sysman.assistants.util.hasi;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.common.SoftwareModuleException;
import oracle.ops.mgmt.cluster.Cluster;

public class HAASMUtils
{
  public HAASMUtils(String oracleHome) throws SoftwareModuleException
  {
    if (Cluster.value("SELECT name FROM cluster_info") == null)
      throw new SoftwareModuleException("The cluster software is not configured");
  }

  /**
   * The nodes where an ASM instance runs.
   */
  public String[] getRunningNodes(boolean all) throws SoftwareModuleException
  {
    return Cluster.column("SELECT a.node FROM asm_instances a JOIN cluster_nodes n ON n.name = a.node "
                          + "WHERE a.running ORDER BY n.node_number");
  }

  /**
   * Throws unless ASM runs on all the nodes.
   */
  public void isASMRunning(String[] nodes) throws HAException
  {
    for (String node : nodes)
    {
      if (Cluster.value("SELECT node FROM asm_instances WHERE LOWER(node) = LOWER(?) AND running", node) == null)
        throw new HAException("ASM is not running on node " + node);
    }
  }

  /**
   * Whether the disk group is mounted on all the nodes.
   */
  public boolean isDiskGroupMounted(String diskGroup, String[] nodes) throws HAException, SoftwareModuleException
  {
    String name = diskGroup.startsWith("+") ? diskGroup.substring(1) : diskGroup;
    if (Cluster.value("SELECT diskgroup FROM asm_diskgroup_mounts WHERE UPPER(diskgroup) = UPPER(?)", name) == null)
      throw new HAException("Disk group " + name + " is not mounted on any node");
    for (String node : nodes)
    {
      if (Cluster.value("SELECT m.node FROM asm_diskgroup_mounts m JOIN asm_instances a ON a.node = m.node "
                        + "WHERE UPPER(m.diskgroup) = UPPER(?) AND LOWER(m.node) = LOWER(?) AND a.running",
                        name, node) == null)
        return false;
    }
    return true;
  }

  /**
   * The named disk groups (upper case) for a database registration; each must be mounted somewhere.
   */
  public List getDiskGroups(List names) throws HAException
  {
    List diskGroups = new ArrayList();
    for (Object name : names)
    {
      String diskGroup = Cluster.value("SELECT DISTINCT UPPER(diskgroup) FROM asm_diskgroup_mounts "
                                       + "WHERE UPPER(diskgroup) = UPPER(?)", name.toString());
      if (diskGroup == null)
        throw new HAException("Disk group " + name + " is not mounted on any node");
      diskGroups.add(diskGroup);
    }
    return diskGroups;
  }
}
