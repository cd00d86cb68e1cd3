// Stand-in for the assistants' step framework: passes an engine's errors to a listener.
package oracle.sysman.assistants.util.step;

public class StepErrorHandler
{
  private ErrorListener listener = null;

  public void setErrorListener(ErrorListener listener)
  {
    this.listener = listener;
  }

  public ErrorListener getErrorListener()
  {
    return listener;
  }
}
