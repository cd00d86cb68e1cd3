// Stand-in for the assistants' ASM library: a disk group with its space, redundancy and compatibility.
package oracle.sysman.assistants.util.asm;

public class DiskGroup
{
  private final String name;
  private final String redundancy;
  private final long totalMB;
  private final long freeMB;
  private final String asmCompatibility;
  private final String databaseCompatibility;

  DiskGroup(String name, String redundancy, long totalMB, long freeMB, String asmCompatibility,
            String databaseCompatibility)
  {
    this.name = name;
    this.redundancy = redundancy;
    this.totalMB = totalMB;
    this.freeMB = freeMB;
    this.asmCompatibility = asmCompatibility;
    this.databaseCompatibility = databaseCompatibility;
  }

  public String getDiskGroupName()
  {
    return name;
  }

  public String getRedundancy()
  {
    return redundancy;
  }

  /**
   * @return the size in MB
   */
  public long getDiskSize()
  {
    return totalMB;
  }

  /**
   * @return the free space in MB
   */
  public long getFreeSize()
  {
    return freeMB;
  }

  /**
   * @return the disk group's compatible.asm
   */
  public String getASMCompatibility()
  {
    return asmCompatibility;
  }

  /**
   * @return the disk group's compatible.rdbms
   */
  String getDatabaseCompatibility()
  {
    return databaseCompatibility;
  }
}
