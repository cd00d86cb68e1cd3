// Stand-in for the cluster install library's exception: a plain exception with a message.
package oracle.cluster.install;

public class InstallException extends Exception
{
  public InstallException(String message)
  {
    super(message);
  }
}
