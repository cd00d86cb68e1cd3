// Stand-in for the cluster software modules' base exception: a plain exception with a message.
package oracle.cluster.common;

public class SoftwareModuleException extends Exception
{
  public SoftwareModuleException(String message)
  {
    super(message);
  }
}
