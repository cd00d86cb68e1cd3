/*
 * Holds one message of a validation result in plain fields with bean accessors.
 * ValidationResult.addOutputMsg fills type, id and message text, resolving the text from its
 * bundle when it can; action and detail stay null unless a caller sets them.
 */
package oracle.sysman.assistants.common.validationfwk;

/**
 * A message that a validation reports: its type (Error, Warning, ...), id, text and action.
 */
public class ValidationMessage
{
  private String type;
  private String messageID;
  private String message;
  private String action;
  /**
   * Never set by addOutputMsg, so it is null unless set directly.
   */
  private String detail;

  public String getType()
  {
    return type;
  }

  public void setType(String type)
  {
    this.type = type;
  }

  public String getMessageID()
  {
    return messageID;
  }

  public void setMessageID(String messageID)
  {
    this.messageID = messageID;
  }

  public String getMessage()
  {
    return message;
  }

  public void setMessage(String message)
  {
    this.message = message;
  }

  public String getAction()
  {
    return action;
  }

  public void setAction(String action)
  {
    this.action = action;
  }

  public String getDetail()
  {
    return detail;
  }

  public void setDetail(String detail)
  {
    this.detail = detail;
  }
}
