/*
 * Runs a list of validation tasks, named by class, against one ConfigContext and folds their
 * results into one group result. validate builds each task by reflection, runs it, moves an
 * optional progress bar and label, appends info from information tasks to infoData, and keeps the
 * worst status seen. fixAndValidate runs the fixup tasks, then a full validate, and merges both
 * results.
 */
package oracle.sysman.assistants.common.validationfwk;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;

public class GenericValidationTaskGroup extends ValidationTaskGroup
{
  
  public GenericValidationTaskGroup()
  {
  }
  
  public List getValidationTasks()
  {
    return validationTaskList;
  }

  public void setValidationTasks(ArrayList validationTasks)
  {
    validationTaskList=validationTasks;
  }
  
  public ValidationTaskGroupResult validate(ConfigContext context) throws Exception
  {
    ValidationTaskGroupResult groupResult = new ValidationTaskGroupResult();     
    groupResult = validate(context, null, 0, null);
    return groupResult;
  }
  
  public ValidationTaskGroupResult validate(ConfigContext context,JProgressBar bar, int weightage, JLabel textLabel) throws Exception
  {
    ValidationTaskGroupResult groupResult = new ValidationTaskGroupResult();
    ArrayList taskResults = new ArrayList();
    
    String groupStatus= "SUCCESS";
        
    String groupName = "";
    // The label's text at entry is kept as the group name and prefixed to each task description
    // shown later.
    if(textLabel!=null)
      groupName = textLabel.getText();
        
  	for(int i=0;i<validationTaskList.size();i++)
     {
  		String validationTaskClass = (String)validationTaskList.get(i);
  		IValidationTask task = null;
  		 
  		try
  		 {
  		  // Each entry must be a fully qualified class name with a public no-argument constructor;
  		  // a class that cannot be loaded or built stops the whole run by rethrowing.
  		  task = (IValidationTask)Class.forName(validationTaskClass).newInstance();
  		 }
  		catch(Exception e)
  		 {
  			Trace.out(e);
  			throw e;
  		 } 
      
      if(task.getTaskDescription()!=null && !task.getTaskDescription().trim().equals("") && textLabel!=null)
        textLabel.setText(groupName+": "+task.getTaskDescription());
      
  	    // After each task runs, the bar advances by weightage, e.g. four tasks with weightage 25
  	    // move it by 100 if none stops the loop.
  	    ValidationResultSet resultSet = task.validate(context);
        
        /* Increase the progress bar */
        if(bar!=null)
          bar.setValue(bar.getValue()+weightage);
        
  	    taskResults.add(resultSet);

        // Info is appended to infoData, which is not reset here, so repeated runs on the same
        // group keep adding to it.
        if(task instanceof InformationTask)
        {
          String info = ((InformationTask)task).getInfo(context);
          if(info!=null && !info.trim().equals(""))
            infoData+=info;
        }

        // Severity order is SUCCESS, ALERT, FAILED_WARNING, FAILED_ERROR, FAILED_FATAL and the
        // group keeps the highest: task statuses ALERT, FAILED_ERROR, FAILED_WARNING leave it
        // FAILED_ERROR. Any other status string leaves it unchanged.
        String status = resultSet.getStatus();

        /* Group result set should have the highest severity we have seen */
        if(status.equals("ALERT"))
        {
          if(groupStatus.equals("SUCCESS"))
            groupStatus="ALERT";  
        }
        else if(status.equals("FAILED_WARNING"))
        {
          if(groupStatus.equals("SUCCESS") || groupStatus.equals("ALERT"))
            groupStatus="FAILED_WARNING";    
        }
        else if(status.equals("FAILED_ERROR"))
        {
          if(groupStatus.equals("SUCCESS") || groupStatus.equals("ALERT") || groupStatus.equals("FAILED_WARNING"))
            groupStatus="FAILED_ERROR";       
        }
        else if(status.equals("FAILED_FATAL"))
          groupStatus="FAILED_FATAL";  
  	       
        // When continueOnError is false, tasks after a fatal result are neither run nor listed.
        if(resultSet.getStatus().equals("FAILED_FATAL") && continueOnError==false)
  	      break;    
  	 }
  	groupResult.setTaskResults(taskResults);
  	groupResult.setStatus(groupStatus);
    return groupResult;
  }
  
  public ValidationTaskGroupResult fixAndValidate(ConfigContext context) throws Exception
  {
    ValidationTaskGroupResult groupResult = new ValidationTaskGroupResult();
    ArrayList taskResults = new ArrayList();
       
    // Fixup tasks come from fixupTaskIds, not validationTaskList, and each runs its own
    // fixAndValidate.
    for(int i=0;i<fixupTaskIds.size();i++)
     {
         String validationTaskClass = (String)fixupTaskIds.get(i);
         IValidationTask task = null;
          
         try
          {
           task = (IValidationTask)Class.forName(validationTaskClass).newInstance();
          }
         catch(Exception e)
          {
           Trace.out(e);
           throw e;
          } 
         ValidationResultSet resultSet = null;
         if(task!=null)
           resultSet = task.fixAndValidate(context);

         taskResults.add(resultSet);

         if(resultSet.getStatus().equals("FAILED_FATAL") && continueOnError==false)
           break;     
     }
  
    groupResult.setTaskResults(taskResults);
    
    // The validation tasks then run again after the fixups, and mergeGroupResults combines both
    // group results.
    ValidationTaskGroupResult groupResult2 = validate(context);
    
    ValidationTaskGroupResult grpResult = ValidationTaskGroupResult.mergeGroupResults(groupResult,groupResult2);
    return grpResult;
  }
  
  public boolean isFixable()
  {    
    for(int i=0;i<validationTaskList.size();i++)
    {
      /* The list holds task class names, as in validate() */
      Object entry = validationTaskList.get(i);
      IValidationTask task;
      // Entries may be task objects or class names; a name that cannot be instantiated is traced
      // and skipped, and the first fixable task ends the search.
      if(entry instanceof IValidationTask)
        task = (IValidationTask)entry;
      else
      {
        try
        {
          task = (IValidationTask)Class.forName((String)entry).newInstance();
        }
        catch(Exception e)
        {
          Trace.out(e);
          continue;
        }
      }
      if(task.isFixable())
          return true;
    }
    
    return false;    
  }
  
}
