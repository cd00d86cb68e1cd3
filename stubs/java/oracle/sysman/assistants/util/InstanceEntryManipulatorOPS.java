// Stand-in for the assistants' utility library: the oratab entries of a cluster database on the nodes.
package oracle.sysman.assistants.util;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.trace.Trace;

/**
 * The host folder's oratab stands for the oratab of each node: an entry added or removed on a
 * remote node changes it too, and is recorded in the host's executed_commands for that node.
 * The instance registry and services exist on Windows only.
 */
public class InstanceEntryManipulatorOPS extends InstanceEntryManipulator
{
  InstanceEntryManipulatorOPS(String home)
  {
    super(home);
  }

  /**
   * Adds the database's entry to the oratab of a node.
   */
  public void addEntry(String dbUniqueName, String sid, String node, boolean autoStart, String serviceUser,
                       String servicePassword) throws InstanceAccessException
  {
    putEntry(dbUniqueName, autoStart);
    if (node != null && !Storage.isLocalNode(node))
      Cluster.record(node, "add " + dbUniqueName + ":" + home + ":" + (autoStart ? "Y" : "N") + " to " + oratab());
  }

  /**
   * Adds the database's entry to the local node's oratab.
   */
  public void addEntry(String dbUniqueName, boolean autoStart, String serviceUser, String servicePassword)
    throws InstanceAccessException
  {
    putEntry(dbUniqueName, autoStart);
  }

  /**
   * Removes the database's entries for this home.
   */
  public void removeEntry(String dbUniqueName) throws InstanceAccessException
  {
    removeEntries(dbUniqueName);
  }

  /**
   * @return whether the oratab of the node can be written
   */
  public boolean checkWritePermission(String node)
  {
    try
    {
      return checkWritePermission() == null;
    }
    catch (InstanceAccessException e)
    {
      return false;
    }
  }

  public void addSidToRegistry(String node, String sid)
  {
    Trace.out("No instance registry off Windows: " + sid + " on " + node + " not added");
  }

  public void deleteSidFromRegistry(String sid)
  {
    Trace.out("No instance registry off Windows: " + sid + " not deleted");
  }

  public void deleteSidFromRegistry(String node, String sid)
  {
    Trace.out("No instance registry off Windows: " + sid + " on " + node + " not deleted");
  }
}
