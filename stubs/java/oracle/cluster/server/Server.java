// Stand-in for the cluster API's server: a node of the cluster.
package oracle.cluster.server;

public interface Server
{
  String getName();
}
