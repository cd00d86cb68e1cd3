// Stand-in for the ASM configuration assistant: configures ASM on the stand-in host's cluster from its silent-mode arguments.
package oracle.sysman.assistants.usmca;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.asm.ASMUtils;

/**
 * -configureASM creates the disk groups (-diskGroupName, its -redundancy, its parameters
 * "-name [value]" and its member disks -disk, each followed by the disk's own parameters) on
 * disks of the host (asm_disks) that no disk group has; then an ASM instance +ASMn (n the node
 * number) of the home on each cluster node, with the init parameters (-param name=value) and an
 * oratab entry, which mounts the disk groups. The passwords of the SYSASM user (-sysAsmPassword)
 * and of the ASM monitor user (-asmMonitorPassword) must be given. What only ASM carries out
 * (creating a disk group, setting a parameter) is recorded in executed_commands.
 */
public class Usmca
{
  private final String oracleHome;

  public Usmca(String oracleHome)
  {
    this.oracleHome = oracleHome;
  }

  /**
   * A disk group that the arguments name.
   */
  private static class Group
  {
    final String name;
    String redundancy = null;
    final Map<String, String> attributes = new LinkedHashMap<>();
    final List<String> disks = new ArrayList<>();
    final StringBuilder diskClause = new StringBuilder();

    Group(String name)
    {
      this.name = name.toUpperCase();
    }
  }

  public void execute(String[] args) throws Exception
  {
    Map<String, String> passwords = new HashMap<>();
    List<Group> groups = new ArrayList<>();
    List<String> initParams = new ArrayList<>();
    Group group = null;
    for (int i = 0; i < args.length; i++)
    {
      String arg = args[i];
      if (arg.equals("-silent") || arg.equals("-configureASM"))
        continue;
      if (arg.equals("-sysAsmPassword") || arg.equals("-asmMonitorPassword"))
        passwords.put(arg, args[++i]);
      else if (arg.equals("-param"))
        initParams.add(args[++i]);
      else if (arg.equals("-diskGroupName"))
        groups.add(group = new Group(args[++i]));
      else if (group == null)
        throw new Exception("Unknown argument " + arg);
      else if (arg.equals("-redundancy"))
        group.redundancy = args[++i].toUpperCase();
      else if (arg.equals("-disk"))
      {
        group.disks.add(args[++i]);
        group.diskClause.append(group.disks.size() == 1 ? " '" : ", '").append(args[i]).append("'");
      }
      else
      {
        // a parameter of the disk group, or of its last disk
        String value = i + 1 < args.length && !args[i + 1].startsWith("-") ? args[++i] : "";
        if (group.disks.isEmpty())
          group.attributes.put(arg.substring(1), value);
        else
          group.diskClause.append(" ").append(arg.substring(1)).append(value.isEmpty() ? "" : " " + value);
      }
    }
    if (passwords.get("-sysAsmPassword") == null || passwords.get("-asmMonitorPassword") == null)
      throw new Exception("The passwords of the SYSASM user and of the ASM monitor user are needed");
    List<String[]> nodes = Cluster.rows("SELECT name, node_number FROM cluster_nodes ORDER BY node_number");
    if (nodes.isEmpty())
      throw new Exception("There is no cluster to configure ASM on");
    Set<String> named = new HashSet<>();
    for (Group each : groups)
    {
      for (String disk : each.disks)
      {
        ASMUtils.getASMUtils().validateCandidateDisk(disk);
        if (!named.add(disk))
          throw new Exception("The disk " + disk + " is named more than once");
      }
    }

    String home = oracleHome != null ? oracleHome : Cluster.value("SELECT crs_home FROM cluster_info");
    String localNode = Cluster.getLocalNode();
    for (Group each : groups)
    {
      long totalMB = 0;
      for (String disk : each.disks)
      {
        totalMB += Long.parseLong(Cluster.value("SELECT total_mb FROM asm_disks WHERE path = ?", disk));
        Cluster.change("UPDATE asm_disks SET diskgroup = ? WHERE path = ?", each.name, disk);
      }
      Cluster.change("INSERT INTO asm_diskgroups (name, redundancy, total_mb, free_mb, compatible_asm, "
                     + "compatible_rdbms) VALUES (?, ?, ?, ?, ?, ?)", each.name, each.redundancy, totalMB, totalMB,
                     each.attributes.get("compatible.asm"), each.attributes.get("compatible.rdbms"));
      List<String> attributeClause = new ArrayList<>();
      for (Map.Entry<String, String> attribute : each.attributes.entrySet())
        attributeClause.add("'" + attribute.getKey() + "'='" + attribute.getValue() + "'");
      Cluster.record(localNode, "create diskgroup " + each.name + " " + each.redundancy + " redundancy disk"
                     + each.diskClause + (attributeClause.isEmpty() ? "" : " attribute " + String.join(", ", attributeClause)));
    }
    for (String[] node : nodes)
    {
      String sid = "+ASM" + node[1];
      Cluster.change("INSERT INTO asm_instances (name, node, oracle_home, running) VALUES (?, ?, ?, TRUE)", sid,
                     node[0], home);
      InstanceEntryManagerOPS.getInstanceEntryManipulator(home, false).addEntry(sid, sid, node[0], false, null,
                                                                                null);
      for (String param : initParams)
        Cluster.record(node[0], "alter system set " + param + " scope=spfile sid='" + sid + "'");
      for (Group each : groups)
        Cluster.change("INSERT INTO asm_diskgroup_mounts (diskgroup, node) VALUES (?, ?)", each.name, node[0]);
      Trace.out("ASM instance " + sid + " of " + home + " runs on " + node[0]);
    }
  }
}
