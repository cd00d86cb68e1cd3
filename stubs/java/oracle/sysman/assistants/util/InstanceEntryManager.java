// Stand-in for the assistants' utility library: gives the oratab manipulator of a home.
package oracle.sysman.assistants.util;

public class InstanceEntryManager
{
  public static InstanceEntryManipulator getInstanceEntryManipulator(String oracleHome)
  {
    return new InstanceEntryManipulator(oracleHome);
  }
}
