// Stand-in for the cluster management library's exception for shared-device checks: a plain exception with a message.
package oracle.ops.mgmt.cluster;

public class SharedDeviceException extends Exception
{
  public SharedDeviceException(String message)
  {
    super(message);
  }
}
