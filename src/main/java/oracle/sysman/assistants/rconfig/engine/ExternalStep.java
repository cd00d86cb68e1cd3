/*
 * Runs an external command, by default the dbca tool under the old Oracle home, as a cluster step
 * and decides its outcome from the process streams. runStep calls the subclass doPreChecks and
 * stops there for ONLY; otherwise it records the current instances from gv$instance, starts the
 * command from getCmd and writes the SYSDBA password to its input. Standard output is read on this
 * object's run thread while ErrorStreamReader drains standard error on another. The waiting thread
 * and both readers share _exception, _inputReaderDone and _isSuccess: any standard-error text
 * fails the step, and success needs an output line containing 100%. Subclasses supply getCmd and
 * doPreChecks and may override confirmSuccessStatus, isNoise and the returned text.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.util.Log;
import oracle.sysman.assistants.rconfig.util.RConfigResource;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public abstract class ExternalStep extends ClusterStep
  implements Runnable
{
  private BufferedReader _inputReader;
  private InvalidConfigurationException _exception;
  private boolean _inputReaderDone;
  protected String[] _originalInstances;
  protected boolean _isSuccess;
  protected String _doPrechecks;

  protected ExternalStep(
    String requestName,
    String doCheck)
  {
    super(requestName);
    // Trimmed and upper-cased once here, so YES and ONLY are matched regardless of spacing or
    // case; a null doCheck raises NullPointerException.
    _doPrechecks = doCheck.trim().toUpperCase();
  }

  protected void checkNodeList()
    throws InvalidConfigurationException
  {
    // Steps that call this must have exactly one node, and zero or several nodes get different
    // messages.
    if (_nodeList.length == 0)
      throw new InvalidConfigurationException(RConfigResource.getString("EMPTY_NODELIST"));

    if (_nodeList.length > 1)
      throw new InvalidConfigurationException(RConfigResource.getString("ONLY_ONE_NODE_SUPPORTED"));
  }

  protected String runStep(List warnings)
    throws InvalidConfigurationException
  {
    String result = null;
    // A precheck result other than SUCCESS ends the step, returned as-is, before any process
    // starts.
    if ((result = doPreChecks(warnings)) != SUCCESS)
      return result;

    if (_doPrechecks.equalsIgnoreCase("ONLY"))
      return result;

    try
    {
      _executionDetails = new LinkedList();
      // Queried before the command runs so that the instance count before the change is recorded.
      _originalInstances = getInstances();
      Trace.out("Original Number of Instances=" + _originalInstances.length);
      Process process = Runtime.getRuntime().exec(getCmd(), null);
      // the SYSDBA password goes on the standard input, not on the command line
      try (Writer input = new OutputStreamWriter(process.getOutputStream()))
      {
        input.write(_dbinstance.getCredentials().getPassword() + "\n");
      }
      ErrorStreamReader errReaderThread
        = new ErrorStreamReader(process.getErrorStream());
      Thread errReader = new Thread(errReaderThread);
      errReader.start();
      InputStream inputStream = process.getInputStream();
      _inputReader = new BufferedReader(new InputStreamReader(inputStream));

      new Thread(this).start();
      synchronized (this)
      {
        Trace.out("Waiting for one of the threads to complete");
        // The loop polls every 10 ms and ends as soon as standard error has produced an exception
        // or standard output has reached its end, whichever comes first.
        while ((_exception == null) && !_inputReaderDone)
        {
          try
          {
            this.wait(10);
          }
          catch (InterruptedException e)
          {
            Trace.out(e);
          }
        }
        Trace.out(" Process execution completed");
      }
      // Joining the error reader ensures that any error text written before the stream closed has
      // been turned into _exception before it is checked.
      errReader.join();
      Trace.out("Throw Exception=" + _exception);
      if (_exception != null)
        throw _exception;
    }
    catch (Exception e)
    {
      // Every failure, including the error-stream exception itself, is rewrapped with its message.
      throw new InvalidConfigurationException(e.getMessage(), e);
    }
    // Even with no error output, a run whose output never reported 100% fails.
    if (!_isSuccess)
      throw new InvalidConfigurationException(FAILURE);

    return SUCCESS;
  }

  /**
   * Reads the standard output of the external process and
   * marks the step successful when it reports 100%.
   */
  public void run()
  {
    try
    {
      String line = null;
      String prevLine = "";

      while ((line = _inputReader.readLine()) != null)
      {
        if (isNoise(line))
          continue;

        // Consecutive lines that are equal after trimming are printed once, which hides repeated
        // progress lines.
        if (!line.trim().equals(prevLine))
          Log.printResult(line);
        prevLine = line.trim();

        if (line.indexOf("100%") != -1)
          _isSuccess = true;
      }
      if (_isSuccess)
        confirmSuccessStatus();

    }
    catch(IOException ie)
    {
      Trace.out(ie);
    }
    finally
    {
      // The flag is set in finally so the waiting loop ends even when reading fails.
      done(_inputReader);
      synchronized (this)
      {
        _inputReaderDone = true;
      }
    }
  }

  protected void confirmSuccessStatus()
  {
    Trace.out("From ExternalStep:confirmSuccessStatus()");
  }

  protected List getErrors(List lines)
  {
    LinkedList errors = new LinkedList();
    Iterator iter = lines.iterator();
    while (iter.hasNext())
    {
      String line = (String)iter.next();
      Trace.out("Got error on output=" + line);
      errors.add(line);
    }
    return errors;
  }

  protected boolean isNoise(String line)
  {

    // Lines containing any of these three substrings are neither logged nor checked for 100%.
    if ((line.indexOf("main") != -1) ||
        (line.indexOf("DBCA_PROGRESS") != -1) ||
        (line.indexOf("Database Configuration Assistant") != -1))
      return true;

    return false;
 }

  // Collects the error stream of the external process into an exception
  class ErrorStreamReader implements Runnable
  {
    private BufferedReader _reader;

    ErrorStreamReader(InputStream in)
    {
      _reader = new BufferedReader(new InputStreamReader(in));
    }

    public void run()
    {
      try
      {
        StringBuffer errors = new StringBuffer();
        String err = null;
        while ((err = _reader.readLine()) != null)
        {
          // Lines are joined without separators into one exception message.
          errors.append(err);
          Trace.out("errors on ErrorStream=" + err);
        }
        synchronized (ExternalStep.this)
        {
          // A run that writes nothing to standard error leaves _exception null.
          if (errors.length() > 0)
          {
            _exception = new InvalidConfigurationException(errors.toString());
            Trace.out("Created Exception From ErrorStream=" + _exception);
          }
        }
      }
      catch (IOException e)
      {
        Trace.out(e);
      }
      finally
      {
        done(_reader);
      }
    }
  }

  private void done(BufferedReader reader)
  {
    try
    {
      if (reader != null)
        reader.close();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    reader = null;
  }

  protected String getDBCA()
  {
    // Builds <home>/bin/dbca on Unix and <home>/bin/dbca.bat elsewhere, using the old home.
    String dbca = _oldOrahome.getHome() + File.separator + "bin" + File.separator;
    if (OsUtilsBase.isUnix())
      dbca += "dbca";
    else
      dbca += "dbca.bat";

    return dbca;
  }

  protected abstract String[] getCmd()
    throws InvalidConfigurationException;

  protected abstract String doPreChecks(List warnings)
    throws InvalidConfigurationException;

  protected String returnValueInXML()
    throws Exception
  {
    // XML output is the same as the plain text from returnValueInText.
    return returnValueInText();
  }

  protected String[] getInstances()
    throws SQLFatalErrorException,
      InterruptedException
  {
    try
    {
      StepSQLInterface sql_engine = _dbinstance.getSQLEngine();
      return sql_engine.executeQuery("select instance_name from gv$instance");
    }
    finally
    {
      // The instance's SQL resources are released even when the query fails.
      _dbinstance.done();
    }
  }
}
