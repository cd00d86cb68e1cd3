// Stand-in for the HA library's cluster alias exception: a plain exception with a message.
package oracle.ops.mgmt.has;

public class ClusterAliasException extends Exception
{
  public ClusterAliasException(String message)
  {
    super(message);
  }
}
