package oracle.sysman.assistants.rconfig.engine;

import java.util.LinkedList;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.RConfigException;
import oracle.sysman.assistants.rconfig.util.XMLHelper;

/**
 * A named request: the steps that the request XML lists, run in order.
 */
public abstract class Request
{
  /** The step that the parser is filling. */
  protected Step _step = null;

  /** The steps, in the order of the request XML. */
  protected List _steps = new LinkedList();

  private final String _name;

  protected Request(String name)
  {
    _name = name;
  }

  public String getName()
  {
    return _name;
  }

  public List getSteps()
  {
    return _steps;
  }

  /**
   * Names the caller (STANDALONE, or the job framework's) to every step.
   */
  public void setCaller(String caller)
  {
    for (Object step : _steps)
      ((Step) step).setRequester(caller);
  }

  /**
   * Runs the steps in order; the first one that does not succeed ends the request.
   *
   * @return true when every step succeeded
   */
  public boolean execute(boolean bThrowException) throws RConfigException
  {
    for (Object step : _steps)
    {
      String result = ((Step) step).execute(bThrowException);
      Trace.out("Step " + step.getClass().getName() + " returned " + result);
      if (!Step.SUCCESS.equals(result))
        return false;
    }
    return true;
  }

  /**
   * @return the result XML: the request element holding each step that ran
   */
  public String toXML()
  {
    StringBuffer buf = new StringBuffer(8192);
    buf.append("  " + XMLHelper.createStartNode(_name));
    for (Object step : _steps)
      if (((Step) step)._response != null)
        buf.append(((Step) step).toXML());
    buf.append("  " + XMLHelper.createEndNode(_name));
    return RConfigEngine.createOutputXML(buf.toString());
  }

  /**
   * @return the result as text, a line for each step that ran
   */
  public String toText()
  {
    StringBuffer buf = new StringBuffer();
    for (Object step : _steps)
      if (((Step) step)._response != null)
        buf.append(((Step) step).toText()).append("\n");
    return buf.toString().trim();
  }
}
