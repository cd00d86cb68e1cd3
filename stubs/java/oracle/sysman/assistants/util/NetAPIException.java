// Stand-in for the assistants' utility library: network configuration (listeners, net service names) failed.
package oracle.sysman.assistants.util;

public class NetAPIException extends Exception
{
  public NetAPIException(String message)
  {
    super(message);
  }
}
