// Stand-in for the cluster software's Windows security exception: a plain exception with a message.
package oracle.cluster.winsecurity;

public class WindowsSecurityException extends Exception
{
  public WindowsSecurityException(String message)
  {
    super(message);
  }
}
