// Stand-in for the assistants' HA utilities exception: a plain exception with a message.
package oracle.sysman.assistants.util.hasi;

public class HAException extends Exception
{
  public HAException(String message)
  {
    super(message);
  }
}
