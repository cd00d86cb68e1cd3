// Stand-in for the assistants' attributes library: a text names a variable in a malformed way.
package oracle.sysman.assistants.util.attributes;

public class VariableFormatException extends Exception
{
  public VariableFormatException(String message)
  {
    super(message);
  }
}
