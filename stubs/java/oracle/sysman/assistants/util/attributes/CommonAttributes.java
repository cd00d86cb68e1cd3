// Stand-in for the assistants' attributes library: constants, and variables such as {ORACLE_HOME} in paths.
package oracle.sysman.assistants.util.attributes;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.assistants.util.OsUtilsBase;

public class CommonAttributes
{
  public static final String FILE_SEPARATOR = File.separator;
  public static final String LINE_SEPARATOR = System.lineSeparator();
  public static final String SYSDBA_USER_NAME = "SYS";
  /**
   * Words that SQL reserves, which may not name a database object.
   */
  public static final String[] sqlReservedWords = {
    "ACCESS", "ADD", "ALL", "ALTER", "AND", "ANY", "AS", "ASC", "AUDIT", "BETWEEN", "BY", "CHAR", "CHECK",
    "CLUSTER", "COLUMN", "COMMENT", "COMPRESS", "CONNECT", "CREATE", "CURRENT", "DATE", "DECIMAL", "DEFAULT",
    "DELETE", "DESC", "DISTINCT", "DROP", "ELSE", "EXCLUSIVE", "EXISTS", "FILE", "FLOAT", "FOR", "FROM", "GRANT",
    "GROUP", "HAVING", "IDENTIFIED", "IMMEDIATE", "IN", "INCREMENT", "INDEX", "INITIAL", "INSERT", "INTEGER",
    "INTERSECT", "INTO", "IS", "LEVEL", "LIKE", "LOCK", "LONG", "MAXEXTENTS", "MINUS", "MLSLABEL", "MODE",
    "MODIFY", "NOAUDIT", "NOCOMPRESS", "NOT", "NOWAIT", "NULL", "NUMBER", "OF", "OFFLINE", "ON", "ONLINE",
    "OPTION", "OR", "ORDER", "PCTFREE", "PRIOR", "PUBLIC", "RAW", "RENAME", "RESOURCE", "REVOKE", "ROW",
    "ROWID", "ROWNUM", "ROWS", "SELECT", "SESSION", "SET", "SHARE", "SIZE", "SMALLINT", "START", "SUCCESSFUL",
    "SYNONYM", "SYSDATE", "TABLE", "THEN", "TO", "TRIGGER", "UID", "UNION", "UNIQUE", "UPDATE", "USER",
    "VALIDATE", "VALUES", "VARCHAR", "VARCHAR2", "VIEW", "WHENEVER", "WHERE", "WITH" };

  private final String oracleHome;
  private final DBIdentificationAttributes database;
  private final Map<String, String> variables = new HashMap<>();
  private final CommonOPSAttributes opsAttributes = new CommonOPSAttributes();

  /**
   * @param database the database whose names {SID}, {DB_NAME}, {DB_UNIQUE_NAME}, {DB_DOMAIN} and
   *                 {GDB_NAME} stand for, or null
   */
  public CommonAttributes(String oracleHome, DBIdentificationAttributes database)
  {
    this.oracleHome = oracleHome;
    this.database = database;
  }

  public void setVariable(String name, String value)
  {
    variables.put(name, value);
  }

  public CommonOPSAttributes getOPSAttributes()
  {
    return opsAttributes;
  }

  /**
   * @return the text with each {NAME} replaced by the variable's value
   */
  public String replaceVariables(String text) throws VariableFormatException, VariableNotFoundException
  {
    if (text == null)
      return null;
    StringBuilder result = new StringBuilder();
    int from = 0;
    int open;
    while ((open = text.indexOf('{', from)) >= 0)
    {
      int close = text.indexOf('}', open);
      if (close < 0 || text.substring(open + 1, close).indexOf('{') >= 0)
        throw new VariableFormatException("Unbalanced braces in " + text);
      String name = text.substring(open + 1, close).trim();
      if (name.isEmpty())
        throw new VariableFormatException("A variable without a name in " + text);
      String value = valueOf(name);
      if (value == null)
        throw new VariableNotFoundException("No value for the variable " + name + " in " + text);
      result.append(text, from, open).append(value);
      from = close + 1;
    }
    if (text.indexOf('}', from) >= 0)
      throw new VariableFormatException("Unbalanced braces in " + text);
    return result.append(text.substring(from)).toString();
  }

  /**
   * @return the folder of the unified audit trail under the Oracle base
   */
  public static String getNextGenAudit(String oracleBase)
  {
    return oracleBase + FILE_SEPARATOR + "audit";
  }

  private String valueOf(String name)
  {
    if (variables.containsKey(name))
      return variables.get(name);
    switch (name)
    {
      case "ORACLE_HOME":
        return oracleHome;
      case "ORACLE_BASE":
        return OsUtilsBase.getOsUtils().getOracleBase(oracleHome);
      case "SID":
        return database == null ? null : database.getSid();
      case "DB_NAME":
        return database == null ? null : database.getDBName();
      case "DB_UNIQUE_NAME":
        return database == null ? null : database.getDBUniqueName();
      case "DB_DOMAIN":
        return database == null ? null : database.getDBDomain();
      case "GDB_NAME":
        return database == null ? null : database.getGlobalDBName();
      default:
        return System.getenv(name);
    }
  }
}
