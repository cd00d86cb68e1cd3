// Stand-in for the cluster API's database start options: the option a start can name.
package oracle.cluster.database;

public enum StartOptions
{
  MOUNT
}
