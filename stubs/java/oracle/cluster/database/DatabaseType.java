// Stand-in for the cluster API's database types: the type a registration can name.
package oracle.cluster.database;

public enum DatabaseType
{
  RACOneNode
}
