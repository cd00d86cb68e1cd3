// Stand-in for the cluster management library's exception for a missing program of the cluster software: a plain exception with a message.
package oracle.ops.mgmt.cluster;

public class NoSuchExecutableException extends Exception
{
  public NoSuchExecutableException(String message)
  {
    super(message);
  }
}
