// Stand-in for the assistants' utility library: the oratab file of the machine, as the host folder's oratab.
package oracle.sysman.assistants.util;

public class Oratab extends InstanceEntryManipulator
{
  public Oratab(String oracleHome)
  {
    super(oracleHome);
  }
}
