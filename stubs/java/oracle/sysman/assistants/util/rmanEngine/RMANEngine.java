// Stand-in for the assistants' recovery-manager engine: records the commands for the instance and applies their effect.
package oracle.sysman.assistants.util.rmanEngine;

import java.io.IOException;
import java.sql.SQLException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.step.StepErrorHandler;

public class RMANEngine
{
  private final OracleHome home;
  private final String sid;
  private StepErrorHandler errorHandler = null;
  private String spool = null;

  public RMANEngine(OracleHome home, String sid)
  {
    this.home = home;
    this.sid = sid;
  }

  public void connect(String user, String password, String role)
  {
    Trace.out("RMANEngine: connect target " + user + " as " + role + " to " + sid);
  }

  public void setSQLErrorHandler(StepErrorHandler handler)
  {
    errorHandler = handler;
  }

  public void setSpool(String file) throws IOException
  {
    spool = file;
  }

  public void executeRman(String command) throws RMANFatalErrorException, InterruptedException
  {
    spool("RMAN> " + command);
    try
    {
      SQLEngine.carryOut(home, sid, command.trim());
    }
    catch (SQLException e)
    {
      spool(e.getMessage());
      if (errorHandler == null || errorHandler.getErrorListener() == null
          || !errorHandler.getErrorListener().handleNonIgnorableError(new String[] { e.getMessage() }))
        throw new RMANFatalErrorException(e.getMessage(), e);
    }
  }

  public void startup(String mode) throws RMANFatalErrorException, InterruptedException
  {
    executeRman("startup " + mode);
  }

  public void done() throws IOException
  {
    Trace.out("RMANEngine: done with " + sid);
  }

  private void spool(String line)
  {
    SQLEngine.spoolTo(spool, line);
  }
}
