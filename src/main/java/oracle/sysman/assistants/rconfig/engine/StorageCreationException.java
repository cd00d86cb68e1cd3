package oracle.sysman.assistants.rconfig.engine;

/**
 * Thrown when the storage of the clustered database cannot be created.
 */
public class StorageCreationException extends Exception
{
  public StorageCreationException()
  {
  }

  public StorageCreationException(String message)
  {
    super(message);
  }

  public StorageCreationException(Throwable cause)
  {
    super(cause);
  }

  public StorageCreationException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
