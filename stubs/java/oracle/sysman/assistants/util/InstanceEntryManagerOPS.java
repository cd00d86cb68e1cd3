// Stand-in for the assistants' utility library: gives the cluster oratab manipulator of a home.
package oracle.sysman.assistants.util;

public class InstanceEntryManagerOPS
{
  public static InstanceEntryManipulatorOPS getInstanceEntryManipulator(String oracleHome, boolean sharedHome)
  {
    return new InstanceEntryManipulatorOPS(oracleHome);
  }
}
