// Stand-in for the assistants' step framework: told of the errors an engine meets.
package oracle.sysman.assistants.util.step;

public interface ErrorListener
{
  void gotError();

  void handleFatalError(String[] error);

  /**
   * @return true when the errors may be ignored
   */
  boolean handleNonIgnorableError(String[] errors);

  void showProgressSubStep(boolean skipped);

  void showProgressSubStep(String progressItem, String status);
}
