package oracle.sysman.assistants.rconfig.parser;

/**
 * Thrown when the request cannot be read or parsed.
 */
public class ParserException extends Exception
{
  public ParserException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
