/*
 * Supplies the step framework with a context built around one database Instance. The Oracle home
 * path goes to the superclass, and the SQL interface is taken from the instance on first use and
 * kept until it is reset. The message handler only traces messages, and the script name,
 * validator, steps and Perl engine hooks return null.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.util.Log;
import oracle.sysman.assistants.util.DatabaseValidator;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.sqlEngine.PerlEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepCreationException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * The concrete subclass of StepContext, to provide environment specific
 * configuration for the steps.
 */
public class Context extends StepContext 
{
  /**
   * nodeList must hold at least one entry: the whole array becomes the node names in the inherited
   * OPS attributes, and its first entry becomes the local node name.
   */
  public Context(Instance instance, String[] nodeList) 
  {
    super(instance.getOraHome().getHome());
    CommonOPSAttributes m_opsAttr = m_commonAttr.getOPSAttributes();
    m_opsAttr.setNodeNames(nodeList);
    m_opsAttr.setLocalNodeName(nodeList[0]);
    _instance = instance;
  }

  public Context(Instance instance)
  {
    super(instance.getOraHome().getHome());
    _instance = instance;
  }

  public String getScriptName() 
  {
    return null; 
  }

  public String getLoggingFolder() 
  {
    return Log.getLoggingFolder();
  }

  /**
   * Each call builds a new handler; none is cached.
   */
  public MessageHandler getMessageHandler() 
  {
    return new RConfigMessageHandler(); 
  }  
    
  public DatabaseValidator getDatabaseValidator() 
  {
    return null; 
  }

  public   oracle.sysman.assistants.util.step.Step[] getSteps() throws StepCreationException
  {
    return null;
  }

  /**
   * Created on first use and reused until resetStepSQLInterface replaces it. A fatal SQL error is
   * traced and rethrown as an IOException that carries only its message.
   */
  public StepSQLInterface getStepSQLInterface() throws IOException 
  {
    if( _sqlInterface == null )
    {
      try 
      {
        _sqlInterface = _instance.getSQLEngine();
      }
      catch(SQLFatalErrorException se)
      {
        Trace.out(se);
        throw new IOException(se.getMessage());
      }
    }
    return _sqlInterface;
  }

  /**
   * Resets the sql interface.
   * 
   * @throws IOException
   */
  public void resetStepSQLInterface() throws IOException
  {
    // An IOException from closing the old interface is ignored, so a failed close never stops a
    // fresh engine from being fetched.
    if(_sqlInterface != null) 
    {
      try
      {
        _sqlInterface.done();
      }
      catch(IOException ie) { /* Do nothing */ }
    }
    
    try 
    {
      _sqlInterface = _instance.getSQLEngine();
    }
    catch(SQLFatalErrorException se)
    {
      Trace.out(se);
      throw new IOException(se.getMessage());
    }
  }

  public  PerlEngine createPerlEngine() throws IOException{
          return null;
  }

  /**
   * Traces every message and answers 1 whatever the level, code or button type, so nothing waits
   * for a user.
   */
  public class RConfigMessageHandler extends MessageHandler
  {
    public RConfigMessageHandler()
    {
      super("");
    }
    public int showMessage(String msg, String title, int level,int msgCode,int buttonType)
    {
      Trace.out("ShowMessage="+msg);
      return 1;
    }
  }

  /**
   * Package-private cache shared by getStepSQLInterface and resetStepSQLInterface.
   */
  StepSQLInterface _sqlInterface = null;
  private Instance _instance = null;   
}
