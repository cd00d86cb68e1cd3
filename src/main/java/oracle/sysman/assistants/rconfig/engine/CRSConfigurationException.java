package oracle.sysman.assistants.rconfig.engine;

/**
 * Thrown when the database cannot be registered with the cluster.
 */
public class CRSConfigurationException extends Exception
{
  public CRSConfigurationException()
  {
  }

  public CRSConfigurationException(String message)
  {
    super(message);
  }

  public CRSConfigurationException(Throwable cause)
  {
    super(cause);
  }

  public CRSConfigurationException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
