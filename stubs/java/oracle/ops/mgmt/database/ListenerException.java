// Stand-in for the cluster listener library's exception: a plain exception with a message.
package oracle.ops.mgmt.database;

public class ListenerException extends Exception
{
  public ListenerException(String message)
  {
    super(message);
  }
}
