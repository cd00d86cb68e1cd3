// Stand-in for the cluster verification library's exception for a node result without expected and actual values: a plain exception with a message.
package oracle.cluster.verification;

public class ResultValuesUnavailableException extends Exception
{
  public ResultValuesUnavailableException(String message)
  {
    super(message);
  }
}
