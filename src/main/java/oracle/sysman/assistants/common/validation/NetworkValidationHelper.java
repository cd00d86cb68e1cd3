/*
 * Decides whether a port given as text can be used. It parses the text and asks a NetworkUtils,
 * built for one Oracle home, whether that port is free, either on a list of nodes or through its
 * single-argument check.
 */
package oracle.sysman.assistants.common.validation;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtils;

public class NetworkValidationHelper {
  private NetworkUtils m_networkUtils;

  public NetworkValidationHelper(String oracleHome) throws NetAPIException {
    m_networkUtils = new NetworkUtils(oracleHome);
  }

  public boolean isPortFree(int port, String[] nodeList) {
    boolean isPortFree = false;
    // A null node list selects the single-argument check, while an empty array still goes to the
    // node-list form.
    if (nodeList != null) {
      isPortFree = m_networkUtils.isPortFree(nodeList, port);
    } else {
      isPortFree = m_networkUtils.isPortFree(port);
    }
    return isPortFree;
  }

  public boolean validatePort (String portStr,String [] nodeList)
  {
    boolean isPortValid = true;

    try
    {
      // Text that is not an int, such as "abc", "" or null, throws NumberFormatException and gives
      // false. No range check is made here, so "-1" goes straight to isPortFree.
      int port = Integer.parseInt(portStr);

      if(!isPortFree(port, nodeList))
      {
        Trace.out("EM Express port provided is already in use:"+portStr);
        isPortValid = false;
      }
    }
    catch(NumberFormatException e)
    {
      Trace.out("EM Express port provided is not a valid number"+portStr);
      Trace.out(e.getMessage());
      isPortValid = false;
    }

    return  isPortValid;

  }

}
