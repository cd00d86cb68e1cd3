// Stand-in for the cluster database API's exception: a plain exception with a message.
package oracle.cluster.database;

public class DatabaseException extends Exception
{
  public DatabaseException(String message)
  {
    super(message);
  }
}
