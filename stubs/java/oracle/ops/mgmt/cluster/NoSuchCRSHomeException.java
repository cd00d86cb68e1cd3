// Stand-in for the cluster management library's exception for a folder that is not the cluster software's home: a plain exception with a message.
package oracle.ops.mgmt.cluster;

public class NoSuchCRSHomeException extends Exception
{
  public NoSuchCRSHomeException(String message)
  {
    super(message);
  }
}
