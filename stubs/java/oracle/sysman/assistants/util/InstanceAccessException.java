// Stand-in for the assistants' utility library: an instance, its files or its entries cannot be reached.
package oracle.sysman.assistants.util;

public class InstanceAccessException extends Exception
{
  public InstanceAccessException(String message)
  {
    super(message);
  }
}
