package oracle.sysman.assistants.common.validationfwk;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

/**
 * The result of a validation on one node: its status and its messages.
 */
public class ValidationResult
{
  private String status = "SUCCESS";
  private final ArrayList<ValidationMessage> outputMsgs = new ArrayList<ValidationMessage>();
  private ResourceBundle msgBundle = null;

  public void setMessageBundle(ResourceBundle msgBundle)
  {
    this.msgBundle = msgBundle;
  }

  public void setStatus(String status)
  {
    this.status = status;
  }

  public String getStatus()
  {
    return status;
  }

  public ArrayList<ValidationMessage> getOutputMsgs()
  {
    return outputMsgs;
  }

  /**
   * Adds the message that msgid names in the message bundle, filled with params; a msgid that
   * the bundle does not hold is the message itself.
   */
  public void addOutputMsg(String type, String msgid, String[] params)
  {
    String message = msgid;
    if (msgBundle != null && msgBundle.containsKey(msgid))
    {
      message = msgBundle.getString(msgid);
      if (params != null)
        message = MessageFormat.format(message, (Object[]) params);
    }
    ValidationMessage msg = new ValidationMessage();
    msg.setType(type);
    msg.setMessageID(msgid);
    msg.setMessage(message);
    outputMsgs.add(msg);
  }

  public void addOutputMsg(String type, String msgid)
  {
    addOutputMsg(type, msgid, null);
  }
}
