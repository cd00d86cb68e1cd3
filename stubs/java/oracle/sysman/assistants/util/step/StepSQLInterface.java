// Stand-in for the assistants' step framework: the SQL engine a step talks to an instance through.
package oracle.sysman.assistants.util.step;

import java.io.IOException;

import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

public interface StepSQLInterface
{
  void connect(String user, String password, String role) throws SQLFatalErrorException, InterruptedException;

  void setRemoteConnectString(String connectString);

  void setSQLErrorHandler(StepErrorHandler handler);

  void setEchoOn();

  void setSpool(String file) throws IOException;

  void done() throws IOException;

  String[] executeQuery(String sql) throws SQLFatalErrorException, InterruptedException;

  String[][] getResultFromQuery(String sql) throws SQLFatalErrorException, InterruptedException;

  String[][] getResultFromQuery(String sql, int columns) throws SQLFatalErrorException, InterruptedException;

  void executeSql(String sql) throws SQLFatalErrorException, InterruptedException;

  void executeScript(String script) throws SQLFatalErrorException, InterruptedException;

  void startup() throws SQLFatalErrorException, InterruptedException;

  void startup(String mode) throws SQLFatalErrorException, InterruptedException;

  void shutdown(int mode) throws SQLFatalErrorException, InterruptedException;
}
