/*
 * Holds one OracleHome built from the path given and creates engines on it: each call to
 * getSQLEngine or getRMANEngine builds a new engine for the given SID over that same home, so no
 * engine is kept here.
 */
package oracle.sysman.assistants.rconfig.engine;

import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.rmanEngine.RMANEngine;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.step.StepSQLPlusEngine;

/**
 * A database home of the request, and the engines that reach an instance of it.
 */
public class OraHome
{
  private final OracleHome _oracleHome;

  public OraHome(String home)
  {
    _oracleHome = new OracleHome(home);
  }

  public String getHome()
  {
    return _oracleHome.getHome();
  }

  public OracleHome getOracleHome()
  {
    return _oracleHome;
  }

  public StepSQLInterface getSQLEngine(String sid, boolean remote) throws Exception
  {
    return new StepSQLPlusEngine(_oracleHome, sid);
  }

  public RMANEngine getRMANEngine(String sid) throws Exception
  {
    return new RMANEngine(_oracleHome, sid);
  }
}
