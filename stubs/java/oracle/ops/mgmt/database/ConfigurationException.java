// Stand-in for the cluster database configuration library's exception: a plain exception with a message.
package oracle.ops.mgmt.database;

public class ConfigurationException extends Exception
{
  public ConfigurationException(String message)
  {
    super(message);
  }
}
