// Stand-in for the HA library's utility exception: a plain exception with a message.
package oracle.ops.mgmt.has;

public class UtilException extends Exception
{
  public UtilException(String message)
  {
    super(message);
  }
}
