// Stand-in for the cluster API's service failover policies: the policy a service can name.
package oracle.cluster.database;

public enum ServiceTAF
{
  NONE
}
