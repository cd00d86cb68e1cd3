/*
 * Checks NetworkValidationHelper.validatePort: a port held open here is refused with or without a
 * node list and accepted once closed, 1521 is refused for the nodes, and a non-numeric port is
 * refused.
 */
package oracle.sysman.assistants.common.validation;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;

import oracle.sysman.assistants.rconfig.RConfigRun;

import org.junit.jupiter.api.Test;

public class NetworkValidationHelperTest
{
  @Test
  public void aPortInUseHereOrByAClusterListenerIsNotFree() throws Exception
  {
    NetworkValidationHelper helper = new NetworkValidationHelper(RConfigRun.inProcessHost().resolve("home").toString());
    String[] nodes = { "node1", "node2" };
    // Port 0 lets the system pick a free port, so the test does not rely on any fixed number being
    // unused.
    ServerSocket taken = new ServerSocket(0);
    String port = String.valueOf(taken.getLocalPort());
    assertFalse(helper.validatePort(port, null));
    assertFalse(helper.validatePort(port, nodes));
    taken.close();
    assertTrue(helper.validatePort(port, null));
    assertTrue(helper.validatePort(port, nodes));
    // the listener of the stand-in host's cluster
    assertFalse(helper.validatePort("1521", nodes));
    assertFalse(helper.validatePort("port", null));
  }
}
