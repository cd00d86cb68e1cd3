// Stand-in for the cluster API's optional database registration arguments: the values a registration stores.
package oracle.cluster.database;

import java.util.List;
import java.util.Map;

/**
 * Setters only store values for this stub's DatabaseFactory.register to read; setPQPools never
 * throws the DatabaseException it declares.
 */
public class DatabaseOptionalArgs
{
  String spfile;
  String pwfile;
  String dbName;
  String dbDomain;
  DBRole role;
  StartOptions startMode;
  List diskGroups;
  String instanceName;
  Map instanceNodeMap;
  List pqPools;

  public void setSPFile(String spfile)
  {
    this.spfile = spfile;
  }

  public void setPWFile(String pwfile)
  {
    this.pwfile = pwfile;
  }

  public void setDBName(String dbName)
  {
    this.dbName = dbName;
  }

  public void setDBDomain(String dbDomain)
  {
    this.dbDomain = dbDomain;
  }

  public void setDBRole(DBRole role)
  {
    this.role = role;
  }

  public void setStartMode(StartOptions startMode)
  {
    this.startMode = startMode;
  }

  public void setDiskGroupList(List diskGroups)
  {
    this.diskGroups = diskGroups;
  }

  public void setInstanceName(String instanceName)
  {
    this.instanceName = instanceName;
  }

  /**
   * @param instanceNodeMap instance name to node name
   */
  public void setInstanceNodeMap(Map instanceNodeMap)
  {
    this.instanceNodeMap = instanceNodeMap;
  }

  public void setPQPools(List pqPools) throws DatabaseException
  {
    this.pqPools = pqPools;
  }
}
