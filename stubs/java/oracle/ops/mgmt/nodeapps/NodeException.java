// Stand-in for the node applications' exception for a node they cannot work on: a plain exception with a message.
package oracle.ops.mgmt.nodeapps;

public class NodeException extends Exception
{
  public NodeException(String message)
  {
    super(message);
  }
}
