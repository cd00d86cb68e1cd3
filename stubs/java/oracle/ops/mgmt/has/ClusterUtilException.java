// Stand-in for the HA library's cluster utility exception: a plain exception with a message.
package oracle.ops.mgmt.has;

public class ClusterUtilException extends Exception
{
  public ClusterUtilException(String message)
  {
    super(message);
  }
}
