// Stand-in for the assistants' ASM library: the local ASM instance and its disk groups, from the stand-in host.
package oracle.sysman.assistants.util.asm;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.UtilResource;

/**
 * Reads the host's tables: asm_instances (the ASM instance of each node), asm_diskgroups (their
 * space and compatibility), asm_diskgroup_mounts (which node mounts which disk group) and
 * asm_files (the files and folders in the disk groups).
 */
public class ASMUtils
{
  private static ASMUtils asmUtils = null;
  private String sid = null;
  private String home = null;
  private boolean running = false;
  private String node = null;

  public static synchronized ASMUtils getASMUtils()
  {
    if (asmUtils == null)
      asmUtils = new ASMUtils();
    return asmUtils;
  }

  /**
   * @param refresh whether to start again from the host's current state
   */
  public static synchronized ASMUtils getASMUtils(boolean refresh)
  {
    if (refresh)
      asmUtils = null;
    return getASMUtils();
  }

  /**
   * Finds the local node's ASM instance.
   *
   * @throws InstanceAccessException if the local node has none
   */
  public void initialize() throws InstanceAccessException
  {
    List<String[]> rows = Cluster.rows("SELECT a.name, a.oracle_home, a.running, n.name FROM asm_instances a "
                                       + "JOIN cluster_nodes n ON LOWER(a.node) = LOWER(n.name) WHERE n.is_local");
    if (rows.isEmpty())
      throw new InstanceAccessException(message("ASM_NOT_CONFIGURED",
                                                Cluster.value("SELECT name FROM cluster_nodes WHERE is_local")));
    sid = rows.get(0)[0];
    home = rows.get(0)[1];
    running = Boolean.parseBoolean(rows.get(0)[2]);
    node = rows.get(0)[3];
  }

  /**
   * @throws InstanceAccessException if the local node's ASM instance is missing or not running
   */
  public void validateASMInstance() throws InstanceAccessException
  {
    initialize();
    if (!running)
      throw new InstanceAccessException(message("ASM_NOT_RUNNING", sid, node));
    Trace.out("ASM instance " + sid + " of " + home + " is running on " + node);
  }

  public String getSID()
  {
    initializeQuietly();
    return sid;
  }

  public String getASMOracleHome()
  {
    initializeQuietly();
    return home;
  }

  /**
   * @return the disk groups, as DiskGroup
   */
  public List getDiskgroups()
  {
    List<DiskGroup> diskGroups = new ArrayList<>();
    for (String[] row : Cluster.rows("SELECT name, redundancy, total_mb, free_mb, compatible_asm, compatible_rdbms "
                                     + "FROM asm_diskgroups ORDER BY name"))
      diskGroups.add(new DiskGroup(row[0], row[1], Long.parseLong(row[2]), Long.parseLong(row[3]), row[4], row[5]));
    return diskGroups;
  }

  /**
   * @return the disk groups by their names in upper case
   */
  public HashMap getDGMap()
  {
    HashMap<String, DiskGroup> map = new HashMap<>();
    for (Object diskGroup : getDiskgroups())
      map.put(((DiskGroup) diskGroup).getDiskGroupName().toUpperCase(), (DiskGroup) diskGroup);
    return map;
  }

  public int getNumberOfDiskGroups()
  {
    return getDiskgroups().size();
  }

  /**
   * @return the free space of the disk group in MB, 0 if there is no such disk group
   */
  public long getFreeDiskSpace(String diskGroup)
  {
    DiskGroup found = (DiskGroup) getDGMap().get(nameOf(diskGroup));
    return found == null ? 0 : found.getFreeSize();
  }

  /**
   * @param location a disk group, as +NAME or +NAME/folder
   * @return null if the disk group exists and all the nodes mount it, else what is wrong
   */
  public String getValidateMsgForDG(String location, String[] nodes)
  {
    String name = nameOf(location);
    if (getDGMap().get(name) == null)
      return message("DISKGROUP_NOT_FOUND", name);
    List<String> missing = new ArrayList<>();
    List<String> mounted = List.of(Cluster.column("SELECT LOWER(node) FROM asm_diskgroup_mounts "
                                                  + "WHERE UPPER(diskgroup) = ?", name));
    for (String node : nodes == null ? new String[0] : nodes)
    {
      if (!mounted.contains(shortName(node)))
        missing.add(node);
    }
    return missing.isEmpty() ? null : message("DISKGROUP_NOT_MOUNTED_ON_NODES", name, String.join(", ", missing));
  }

  /**
   * @param path a file or folder in a disk group, as +NAME/...
   * @return whether the disk group has it
   */
  public boolean isDirOrFileExistInDiskGroup(String path) throws InstanceAccessException
  {
    validateASMInstance();
    String name = nameOf(path);
    if (getDGMap().get(name) == null)
      return false;
    String rest = path.trim().indexOf('/') < 0 ? "" : path.trim().substring(path.trim().indexOf('/'));
    while (rest.endsWith("/"))
      rest = rest.substring(0, rest.length() - 1);
    if (rest.isEmpty())
      return true;
    String file = ("+" + name + rest).toUpperCase();
    return Cluster.value("SELECT path FROM asm_files WHERE UPPER(path) = ? OR UPPER(path) LIKE ?", file,
                         file.replace("_", "\\_").replace("%", "\\%") + "/%") != null;
  }

  /**
   * @throws InstanceAccessException if ASM is not running or the disk group does not exist
   */
  public void validateDiskGroup(String diskGroup) throws InstanceAccessException
  {
    validateASMInstance();
    if (getDGMap().get(nameOf(diskGroup)) == null)
      throw new InstanceAccessException(message("DISKGROUP_NOT_FOUND", nameOf(diskGroup)));
  }

  /**
   * @param compatible the database's compatible parameter
   * @throws InstanceAccessException also if the disk group needs a later database than compatible
   */
  public void validateDiskGroup(String diskGroup, String compatible) throws InstanceAccessException
  {
    validateDiskGroup(diskGroup);
    DiskGroup found = (DiskGroup) getDGMap().get(nameOf(diskGroup));
    String needed = found.getDatabaseCompatibility();
    if (compatible != null && compatible.trim().length() > 0 && needed != null
        && !CommonUtils.isV1HigherThanV2(compatible.trim(), needed))
      throw new InstanceAccessException(message("DISKGROUP_COMPATIBLE_TOO_HIGH", found.getDiskGroupName(), needed,
                                                compatible));
  }

  /**
   * @throws InstanceAccessException if the disk is not one of the host's disks (asm_disks) or a
   *         disk group has it already
   */
  public void validateCandidateDisk(String disk) throws InstanceAccessException
  {
    List<String[]> rows = Cluster.rows("SELECT path, diskgroup FROM asm_disks WHERE path = ?", disk);
    if (rows.isEmpty())
      throw new InstanceAccessException(message("DISK_NOT_FOUND", disk));
    if (rows.get(0)[1] != null)
      throw new InstanceAccessException(message("DISK_IN_DISKGROUP", disk, rows.get(0)[1]));
  }

  private void initializeQuietly()
  {
    if (sid != null)
      return;
    try
    {
      initialize();
    }
    catch (InstanceAccessException e)
    {
      Trace.out(e.getMessage());
    }
  }

  /**
   * @return the disk group's name in upper case, from +NAME, NAME or +NAME/...
   */
  private static String nameOf(String location)
  {
    String name = location.trim();
    if (name.startsWith("+"))
      name = name.substring(1);
    int separator = name.indexOf('/') >= 0 ? name.indexOf('/') : name.indexOf('\\');
    return (separator >= 0 ? name.substring(0, separator) : name).toUpperCase();
  }

  private static String shortName(String node)
  {
    int dot = node.indexOf('.');
    return (dot > 0 ? node.substring(0, dot) : node).trim().toLowerCase();
  }

  private static String message(String key, Object... values)
  {
    return MessageFormat.format(UtilResource.getUtilResource().getMessageResource().getString(key), values);
  }
}
