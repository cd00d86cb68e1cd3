// Stand-in for the cluster server pool API's exception: a plain exception with a message.
package oracle.cluster.server;

public class ServerException extends Exception
{
  public ServerException(String message)
  {
    super(message);
  }
}
