// Stand-in for the assistants' utility library: the outcome of a program run by OsUtils.
package oracle.sysman.assistants.util;

public class NativeResult
{
  private final boolean status;
  private final String output;
  private final String error;

  public NativeResult(boolean status, String output, String error)
  {
    this.status = status;
    this.output = output;
    this.error = error;
  }

  public boolean getStatus()
  {
    return status;
  }

  public String getOutput()
  {
    return output;
  }

  public String getError()
  {
    return error;
  }
}
