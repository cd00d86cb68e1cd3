// Stand-in for the cluster verification library's overall status of a check.
package oracle.cluster.verification;

public enum OverallStatus
{
  /** The check passed on every node. */
  SUCCESSFUL,
  /** The check ran and failed on a node. */
  VERIFICATION_FAILED,
  /** The check could not run on a node (it is not reachable). */
  OPERATION_FAILED
}
