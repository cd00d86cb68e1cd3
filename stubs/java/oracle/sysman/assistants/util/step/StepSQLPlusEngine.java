// Stand-in for the assistants' step framework: the SQL*Plus-based engine bound to an instance of a home.
package oracle.sysman.assistants.util.step;

import java.io.IOException;

import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;

public class StepSQLPlusEngine extends SQLEngine
{
  public StepSQLPlusEngine(OracleHome home, String sid) throws IOException
  {
    super(home, sid);
  }
}
