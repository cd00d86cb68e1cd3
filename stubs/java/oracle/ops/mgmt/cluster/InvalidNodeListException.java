// Stand-in for the cluster management library's exception for a node list with unknown nodes: a plain exception with a message.
package oracle.ops.mgmt.cluster;

public class InvalidNodeListException extends Exception
{
  public InvalidNodeListException(String message)
  {
    super(message);
  }
}
