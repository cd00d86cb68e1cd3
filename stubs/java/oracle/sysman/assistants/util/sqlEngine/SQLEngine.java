// Stand-in for the assistants' SQL engine: runs the program's SQL on the stand-in host's H2 database.
package oracle.sysman.assistants.util.sqlEngine;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * An engine is bound to an instance (SID) of a home. Queries run on the host's H2 state with
 * v$x / group# mapped to v_x / group_ (v_instance shows the row of gv_instance for the bound SID);
 * everything else is recorded in executed_commands and changes the state where a later query
 * reads the effect back (instance status, parameters, log mode, block change tracking, PDBs
 * opened or closed). A block that calls DBMS_PDB.CHECK_PLUG_COMPATIBILITY runs through DbmsPdb.
 */
public class SQLEngine implements StepSQLInterface
{
  private static Connection host = null;

  private static final Pattern STARTUP = Pattern.compile("(?is)startup\\b(.*)");
  private static final Pattern SHUTDOWN = Pattern.compile("(?is)shutdown\\b.*");
  private static final Pattern ALTER_DATABASE = Pattern.compile("(?is)alter\\s+database\\s+(mount|open|archivelog|noarchivelog)\\b.*");
  private static final Pattern TRACKING = Pattern.compile("(?is)alter\\s+database\\s+(enable|disable)\\s+block\\s+change\\s+tracking(?:\\s+using\\s+file\\s+'([^']*)')?.*");
  private static final Pattern SET_PARAMETER = Pattern.compile("(?is)alter\\s+system\\s+(set|reset)\\s+(\\w+)\\s*(?:=\\s*(.*?))?((?:\\s+(?:scope|sid)\\s*=\\s*(?:'[^']*'|\\w+)?)*)\\s*");
  private static final Pattern SID_CLAUSE = Pattern.compile("(?i)sid\\s*=\\s*'([^']*)'");
  private static final Pattern QUOTED = Pattern.compile("'([^']*)'");
  private static final Pattern PLUGGABLE = Pattern.compile("(?is)alter\\s+pluggable\\s+database\\s+(\\w+)\\s+(open|close)\\b.*");
  private static final Pattern BACKUP_TO = Pattern.compile("(?is)backup\\b.*\\bto\\s+destination\\s+'([^']*)'.*");
  private static final Pattern PLUG_CHECK = Pattern.compile("(?is).*\\bDBMS_PDB\\.CHECK_PLUG_COMPATIBILITY\\s*\\(\\s*"
    + "pdb_descr_file\\s*=>\\s*'((?:[^']|'')*)'\\s*,\\s*pdb_name\\s*=>\\s*'((?:[^']|'')*)'.*");

  protected final OracleHome home;
  protected final String sid;
  private StepErrorHandler errorHandler = null;
  private String spool = null;

  public SQLEngine(OracleHome home, String sid)
  {
    this.home = home;
    this.sid = sid;
  }

  /**
   * The folder of the stand-in host: $STANDIN_HOST, else stubs/host.
   */
  public static File hostFolder()
  {
    String folder = System.getenv("STANDIN_HOST");
    return new File(folder == null ? "stubs/host" : folder).getAbsoluteFile();
  }

  /**
   * The stand-in host's state, created from host.sql on first use; ${HOST} in the seed and in
   * the host folder's oratab stands for the host folder.
   */
  public static synchronized Connection host()
  {
    if (host != null)
      return host;
    File folder = hostFolder();
    try
    {
      boolean created = !new File(folder, "state.mv.db").exists();
      // One H2 file database in Oracle mode stands for every instance and the cluster. All engines
      // in the process share this one static connection, and AUTO_SERVER lets other processes open
      // the same file.
      host = DriverManager.getConnection("jdbc:h2:file:" + folder + "/state;MODE=Oracle;AUTO_SERVER=TRUE;"
                                         + "NON_KEYWORDS=VALUE,USER,ROW,KEY,NAME,TYPE", "sa", "");
      if (created)
      {
        String seed = Files.readString(new File(folder, "host.sql").toPath(), StandardCharsets.UTF_8);
        org.h2.tools.RunScript.execute(host, new StringReader(seed.replace("${HOST}", folder.toString())));
        Path oratab = new File(folder, "oratab").toPath();
        if (Files.exists(oratab))
          Files.writeString(oratab, Files.readString(oratab).replace("${HOST}", folder.toString()));
      }
      return host;
    }
    catch (SQLException | IOException e)
    {
      host = null;
      throw new IllegalStateException("Cannot open the stand-in host in " + folder, e);
    }
  }

  public void connect(String user, String password, String role) throws SQLFatalErrorException, InterruptedException
  {
    Trace.out("SQLEngine: connect " + user + " as " + role + " to " + sid);
    // Unlike a real logon, the instance is never reached here. The user and password are only
    // looked up in the host's dba_users table, and the role is only traced.
    try (PreparedStatement check = host().prepareStatement(
           "SELECT 1 FROM dba_users WHERE username = UPPER(?) AND password = ?"))
    {
      check.setString(1, user);
      check.setString(2, password);
      if (!check.executeQuery().next())
        throw new SQLFatalErrorException("ORA-01017: invalid username/password; logon denied");
    }
    catch (SQLException e)
    {
      throw new SQLFatalErrorException(e.getMessage(), e);
    }
  }

  public void setRemoteConnectString(String connectString)
  {
    Trace.out("SQLEngine: remote connect string " + connectString);
  }

  public void setSQLErrorHandler(StepErrorHandler handler)
  {
    errorHandler = handler;
  }

  public void setEchoOn()
  {
  }

  public void setSpool(String file) throws IOException
  {
    spool = file;
  }

  public void done() throws IOException
  {
    Trace.out("SQLEngine: done with " + sid);
  }

  /**
   * The rows of a query, one string a row (the columns joined by a space).
   */
  public String[] executeQuery(String sql) throws SQLFatalErrorException, InterruptedException
  {
    String[][] rows = getResultFromQuery(sql);
    String[] lines = new String[rows.length];
    for (int i = 0; i < rows.length; i++)
      lines[i] = String.join(" ", rows[i]);
    return lines;
  }

  public String[][] getResultFromQuery(String sql) throws SQLFatalErrorException, InterruptedException
  {
    return getResultFromQuery(sql, -1);
  }

  /**
   * The rows of a query with the first columns columns each (all when columns < 0); NULL is "".
   */
  public String[][] getResultFromQuery(String sql, int columns) throws SQLFatalErrorException, InterruptedException
  {
    String text = strip(sql);
    spool("SQL> " + text);
    Matcher plug = PLUG_CHECK.matcher(text);
    if (plug.matches())
      try
      {
        // The PL/SQL block is not run. The regular expression pulls out its two arguments with
        // doubled quotes undone, and the answer comes back as one row holding YES or NO.
        boolean fits = DbmsPdb.checkPlugCompatibility(plug.group(1).replace("''", "'"), plug.group(2).replace("''", "'"));
        return new String[][] { { fits ? "YES" : "NO" } };
      }
      catch (SQLException e)
      {
        fail(e.getMessage());
        return new String[0][];
      }
    List<String[]> rows = new ArrayList<>();
    synchronized (SQLEngine.class)
    {
      Connection connection = host();
      try (PreparedStatement bind = connection.prepareStatement("SET @sid = ?"))
      {
        bind.setString(1, sid);
        bind.execute();
        try (Statement statement = connection.createStatement(); ResultSet result = statement.executeQuery(mapIdentifiers(text)))
        {
          int count = columns < 0 ? result.getMetaData().getColumnCount() : columns;
          int available = result.getMetaData().getColumnCount();
          while (result.next())
          {
            String[] row = new String[count];
            for (int i = 0; i < count; i++)
              row[i] = i < available ? text(result.getObject(i + 1)) : "";
            rows.add(row);
          }
        }
      }
      catch (SQLException e)
      {
        fail(e.getMessage());
      }
    }
    for (String[] row : rows)
      spool(String.join(" ", row));
    return rows.toArray(new String[0][]);
  }

  public void executeSql(String sql) throws SQLFatalErrorException, InterruptedException
  {
    String text = strip(sql);
    if (text.toLowerCase(Locale.ROOT).startsWith("select"))
      getResultFromQuery(text);
    else
      carryOut(text);
  }

  public void executeScript(String script) throws SQLFatalErrorException, InterruptedException
  {
    // Unlike SQL*Plus, whose @ runs the script's statements, this stub never reads the script; it
    // only records the command that names it.
    carryOut("@" + script);
  }

  public void startup() throws SQLFatalErrorException, InterruptedException
  {
    carryOut("startup");
  }

  public void startup(String mode) throws SQLFatalErrorException, InterruptedException
  {
    carryOut("startup " + mode);
  }

  /**
   * @param mode 0 shuts down immediate, 1 aborts
   */
  public void shutdown(int mode) throws SQLFatalErrorException, InterruptedException
  {
    carryOut(mode == 1 ? "shutdown abort" : mode == 0 ? "shutdown immediate" : "shutdown normal");
  }

  private void carryOut(String command) throws SQLFatalErrorException
  {
    spool("SQL> " + command);
    try
    {
      carryOut(home, sid, command);
    }
    catch (SQLException e)
    {
      fail(e.getMessage());
    }
  }

  /**
   * Records a command that the instance sid of home carried out (SQL that H2 cannot run, or a
   * recovery-manager command) and applies its effect on the state. A backup to a destination
   * that can't be written (a disk group that doesn't exist, a folder that is not writable) fails.
   */
  public static synchronized void carryOut(OracleHome home, String sid, String command) throws SQLException
  {
    Trace.out("Carried out on " + sid + ": " + command);
    Matcher m = BACKUP_TO.matcher(command);
    // No backup file is ever written; only the destination is checked. A failed check throws
    // before the command is recorded in executed_commands.
    if (m.matches() && !writable(m.group(1)))
      throw new SQLException("ORA-19504: failed to create file in " + m.group(1));
    Connection connection = host();
    try (PreparedStatement insert = connection.prepareStatement("INSERT INTO executed_commands (target, command) VALUES (?, ?)"))
    {
      insert.setString(1, sid);
      insert.setString(2, command);
      insert.executeUpdate();
    }
    if ((m = STARTUP.matcher(command)).matches())
    {
      String mode = m.group(1).toLowerCase(Locale.ROOT);
      setStatus(home, sid, mode.contains("nomount") ? "STARTED" : mode.contains("mount") ? "MOUNTED"
                : mode.contains("upgrade") || mode.contains("migrate") ? "OPEN MIGRATE" : "OPEN");
    }
    else if (SHUTDOWN.matcher(command).matches())
      setStatus(home, sid, null);
    else if ((m = ALTER_DATABASE.matcher(command)).matches())
    {
      String action = m.group(1).toLowerCase(Locale.ROOT);
      // Oracle changes the log mode only while the database is mounted and not open. Here log_mode
      // changes whatever the instance status, and since the update has no WHERE clause it changes
      // for every instance.
      if (action.endsWith("archivelog"))
        update("UPDATE v_database SET log_mode = ?", action.toUpperCase(Locale.ROOT));
      else
        setStatus(home, sid, action.equals("mount") ? "MOUNTED" : "OPEN");
    }
    else if ((m = TRACKING.matcher(command)).matches())
    {
      boolean enable = m.group(1).equalsIgnoreCase("enable");
      update("UPDATE v_block_change_tracking SET status = ?, filename = ?", enable ? "ENABLED" : "DISABLED",
             enable ? m.group(2) : null);
    }
    else if ((m = SET_PARAMETER.matcher(command)).matches())
    {
      Matcher target = SID_CLAUSE.matcher(m.group(4));
      // SCOPE is ignored, so unlike Oracle, a change meant only for the spfile shows in
      // v_parameter at once. A change for this SID or '*' goes into the one v_parameter table that
      // all instances share.
      if (target.find() && !target.group(1).equals("*") && !target.group(1).equalsIgnoreCase(sid))
        return;
      String value = null;
      if (m.group(1).equalsIgnoreCase("set"))
      {
        value = m.group(3).trim();
        Matcher quoted = QUOTED.matcher(value);
        List<String> items = new ArrayList<>();
        while (quoted.find())
          items.add(quoted.group(1));
        if (!items.isEmpty())
          value = String.join(", ", items);
      }
      update("MERGE INTO v_parameter (name, value) KEY (name) VALUES (?, ?)", m.group(2).toLowerCase(Locale.ROOT), value);
    }
    else if ((m = PLUGGABLE.matcher(command)).matches())
      update("UPDATE v_pdbs SET open_mode = ? WHERE name <> 'PDB$SEED' AND (UPPER(?) = 'ALL' OR UPPER(name) = UPPER(?))",
             m.group(2).equalsIgnoreCase("open") ? "READ WRITE" : "MOUNTED", m.group(1), m.group(1));
  }

  private static boolean writable(String destination) throws SQLException
  {
    if (!destination.startsWith("+"))
      try
      {
        return new ClusterCmd().isDirWritable(destination);
      }
      catch (ClusterException e)
      {
        return false;
      }
    try (PreparedStatement diskGroup = host().prepareStatement("SELECT 1 FROM asm_diskgroups WHERE name = UPPER(?)"))
    {
      diskGroup.setString(1, destination.substring(1).split("/")[0]);
      return diskGroup.executeQuery().next();
    }
  }

  /**
   * The instance sid runs with the status (a row in gv_instance), or is down (status null); the
   * cluster's record of the instance follows.
   */
  private static void setStatus(OracleHome home, String sid, String status) throws SQLException
  {
    if (status == null)
      update("DELETE FROM gv_instance WHERE instance_name = ?", sid);
    else
      instanceRuns(sid, null, home == null ? null : home.getVersion(), status);
    update("UPDATE cluster_instances SET status = ? WHERE instance_name = ?", status == null ? "STOPPED" : "RUNNING", sid);
  }

  /**
   * The instance sid runs with the status on the node (null: where it ran, else the local node):
   * its row in gv_instance, which is added if it has none.
   */
  public static synchronized void instanceRuns(String sid, String node, String version, String status) throws SQLException
  {
    if (update("UPDATE gv_instance SET status = ?, host_name = COALESCE(?, host_name) WHERE instance_name = ?",
               status, node, sid) == 0)
      update("INSERT INTO gv_instance (inst_id, instance_number, instance_name, host_name, version, status) "
             + "SELECT COALESCE(MAX(inst_id), 0) + 1, COALESCE(MAX(inst_id), 0) + 1, ?, "
             + "COALESCE(?, (SELECT MIN(name) FROM cluster_nodes WHERE is_local)), ?, ? FROM gv_instance",
             sid, node, version, status);
  }

  private static int update(String sql, String... values) throws SQLException
  {
    try (PreparedStatement statement = host().prepareStatement(sql))
    {
      for (int i = 0; i < values.length; i++)
        statement.setString(i + 1, values[i]);
      return statement.executeUpdate();
    }
  }

  private void fail(String message) throws SQLFatalErrorException
  {
    Trace.out("SQLEngine error on " + sid + ": " + message);
    spool(message);
    if (errorHandler != null && errorHandler.getErrorListener() != null
        && errorHandler.getErrorListener().handleNonIgnorableError(new String[] { message }))
      return;
    throw new SQLFatalErrorException(message);
  }

  private void spool(String line)
  {
    spoolTo(spool, line);
  }

  /**
   * Appends a line to a spool file, if there is one.
   */
  public static void spoolTo(String file, String line)
  {
    if (file == null)
      return;
    try (FileWriter writer = new FileWriter(file, true))
    {
      writer.write(line + System.lineSeparator());
    }
    catch (IOException e)
    {
      Trace.out("cannot spool to " + file + ": " + e.getMessage());
    }
  }

  /** The statement without surrounding blanks and a closing semicolon. */
  private static String strip(String sql)
  {
    String text = sql.trim();
    while (text.endsWith(";"))
      text = text.substring(0, text.length() - 1).trim();
    return text;
  }

  /** $ and # become _ outside quoted literals. */
  private static String mapIdentifiers(String sql)
  {
    StringBuilder mapped = new StringBuilder(sql.length());
    boolean quoted = false;
    for (char c : sql.toCharArray())
    {
      if (c == '\'')
        quoted = !quoted;
      mapped.append(!quoted && (c == '$' || c == '#') ? '_' : c);
    }
    return mapped.toString();
  }

  private static String text(Object value)
  {
    if (value == null)
      return "";
    if (value instanceof BigDecimal)
      return ((BigDecimal) value).stripTrailingZeros().toPlainString();
    if (value instanceof Double || value instanceof Float)
      return BigDecimal.valueOf(((Number) value).doubleValue()).stripTrailingZeros().toPlainString();
    return value.toString();
  }
}
