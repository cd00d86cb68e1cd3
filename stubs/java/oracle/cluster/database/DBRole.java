// Stand-in for the cluster API's database roles: the standby roles a registration can name.
package oracle.cluster.database;

public enum DBRole
{
  PHYSICAL_STANDBY, LOGICAL_STANDBY
}
