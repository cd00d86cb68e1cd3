// Stand-in for the assistants' attributes library: a text names a variable that has no value.
package oracle.sysman.assistants.util.attributes;

public class VariableNotFoundException extends Exception
{
  public VariableNotFoundException(String message)
  {
    super(message);
  }
}
