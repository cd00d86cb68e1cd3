// Stand-in for the installer framework's error advisor: decides how an operation goes on after its errors.
package oracle.install.commons.util.exception;

import oracle.install.commons.util.StatusMessages;

public abstract class AbstractErrorAdvisor
{
  /**
   * @param observer        the one that reports the errors
   * @param errorMessages   the errors
   * @param detailedMessage the errors' text
   * @return whether the operation goes on
   */
  public abstract Advice advise(Object observer, StatusMessages<? extends ErrorMessage> errorMessages,
                                String detailedMessage);
}
