// Stand-in for the cluster verification library's exception for a composite task whose subtasks have not all run: a plain exception with a message.
package oracle.cluster.verification;

public class SubtasksNotCompleteException extends VerificationException
{
  public SubtasksNotCompleteException(String message)
  {
    super(message);
  }
}
