/*
 * Holds the outcome of one validation task: a status string starting at SUCCESS, per-node results,
 * typed messages, fixup details, and the task's ID, description, fixability and message bundle.
 * Tasks build one, set its status and add messages by resource key, and the group code reads
 * getStatus to rank severity.
 */
package oracle.sysman.assistants.common.validationfwk;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

public class ValidationResultSet
{
  private HashMap nodeResultMap = new HashMap();
  private String status = "SUCCESS";
  private ArrayList<FixupDetail> fixupDetails = null;
  private String taskID = null;
  /**
   * Stays null until the first addValidationMsg, so getValidationMsgs can return null while
   * getErrorMsgs returns an empty list.
   */
  private ArrayList validationMsgs = null;
  private String validationDescription = null;
  private boolean fixable = false;
  private String fixupStage=null;
  private ResourceBundle msgBundle=null;


  public ValidationResultSet()
  {
  }

  /* Accept a task as an input and initialize */
  public ValidationResultSet(ValidationTask task)
  {
    // Copies the task's ID, description, bundle and fixability once; later changes to the task are
    // not seen.
    taskID = task.getTaskID();
    validationDescription = task.getTaskDescription();
    msgBundle = task.getMessageBundle();
    fixable = task.isFixable();
  }

  public ValidationResultSet(ValidationInfoTask task)
  {
      taskID = task.getTaskID();
      validationDescription = task.getTaskDescription();
      msgBundle = task.getMessageBundle();
      fixable = task.isFixable();
  }

  public void setNodeResultMap(HashMap n)
  {
    nodeResultMap=n;
  }

  public HashMap getNodeResultMap()
  {
    return nodeResultMap;
  }

  /**
   * Returns the result for a node, creating and storing an empty one with this set's current
   * bundle on first request, so a later setMessageBundle does not reach results already made.
   */
  public ValidationResult getNodeResult(String node)
  {
    ValidationResult nodeResult = (ValidationResult)nodeResultMap.get(node);
    if(nodeResult==null)
    {
      nodeResult = new ValidationResult();
      nodeResult.setMessageBundle(msgBundle);
      nodeResultMap.put(node,nodeResult);
    }
    return nodeResult;
  }

  public void setStatus(String status)
  {
    this.status=status;
  }

  public String getStatus()
  {
    return status;
  }

  public void setFixupDetails(ArrayList fixupDetails)
  {
    this.fixupDetails=fixupDetails;
  }
  public ArrayList getFixupDetails()
  {
    return fixupDetails;
  }

  public void setTaskID(String taskID)
  {
    this.taskID = taskID;
  }

  public String getTaskID()
  {
    return taskID;
  }

  public void setValidationMsgs(ArrayList validationMsgs)
  {
    this.validationMsgs = validationMsgs;
  }

  public void addValidationMsg(String type, String msgid, String[] params)
  {
    if(validationMsgs==null)
      validationMsgs = new ArrayList();
    ValidationMessage msg = new ValidationMessage();
    
    String message = null;
    if(msgBundle!=null)
    {
      try
      {
        // A missing key throws from getString and is swallowed here, leaving message null.
        message = msgBundle.getString(msgid);
      }
      catch(Exception e)
      {
        /* We could not find the given message key */
      }
    }
    
    // With a bundle text such as "Node {0} failed" and params {"n1"}, the message becomes "Node n1
    // failed"; when no text is found, the key itself is stored and params are not applied.
    if(message!=null)
    {
      if(params!=null)
        message = MessageFormat.format(message, (Object[])params);
      
      msg.setMessage(message);
    
      msg.setMessageID(msgid);
      msg.setType(type);
    }
    else
    {
      /* We did not find a message with this id - so set msgid as message */
      msg.setMessage(msgid);
      msg.setMessageID(msgid);
      msg.setType(type);
    }
    validationMsgs.add(msg);
  }

  public void addValidationMsg(String type, String msgid)
  {
    addValidationMsg(type, msgid, null);
  }

  public ArrayList getValidationMsgs()
  {
    return validationMsgs;
  }

  public ArrayList getErrorMsgs()
  {
    ArrayList list = new ArrayList();
    if(validationMsgs!=null)
    {
      for(int i=0;i<validationMsgs.size();i++)
      {
        ValidationMessage m;
        m = (ValidationMessage)validationMsgs.get(i);
        // Only messages whose type is exactly "Error" are returned, matching the type string
        // passed to addValidationMsg.
        if(m.getType().equals("Error"))
          list.add(m);
      }
    }
    return list;
  }

  public void setMessageBundle(ResourceBundle msgBundle)
  {
    this.msgBundle=msgBundle;
  }

  public ResourceBundle getMessageBundle()
  {
    return msgBundle;
  }

  public void setValidationDescription(String validationDescription)
  {
    this.validationDescription = validationDescription;
  }

  public String getValidationDescription()
  {
    return validationDescription;
  }

  public void setFixable(boolean fixable)
  {
    this.fixable=fixable;
  }

  public boolean isFixable()
  {
    return fixable;
  }

  public void setFixupStage(String m)
  {
    fixupStage=m;
  }

  public String getFixupStage()
  {
    return fixupStage;
  }

}
