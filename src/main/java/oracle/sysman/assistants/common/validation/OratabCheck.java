package oracle.sysman.assistants.common.validation;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.rconfig.engine.InvalidConfigurationException;
import oracle.sysman.assistants.rconfig.engine.Node;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.OsUtilsBase;

/**
 * Oratab writable check.
 * <p/>
 * Checks that the user can write the oratab file, either for the local
 * environment or on every node of the cluster.
 */
public class OratabCheck extends ValidationTask {


  private ValidationResultSet rs = new ValidationResultSet(this);
  
  ResourceBundle msgBundle = rs.getMessageBundle();

  /**
   * This method takes a ConfigContext and updates the ValidationResultSet
   * by setting one or more ValidationMessages. At the end of this method validation status
   * is also set and message is also set and resultset returned.
   *
   * @param context  the configuration context.
   * @return ValidationResultSet  The validation result set.
   * @see oracle.sysman.assistants.common.validationfwk.ValidationResultSet
   */
  public ValidationResultSet validate(ConfigContext context) {

    Trace.out("Enter OratabCheck");

    rs = new ValidationResultSet(this);
    rs.setStatus("SUCCESS");
    rs.setValidationDescription( rs.getMessageBundle().getString("ORATAB_CHECK_SHORT") );

    String newOracleHome = context.getTargetHome();
    ArrayList nodeList = context.getNodeList();

    String userName = null;
    String[] userNames = context.getSourceDbInfo().getUsers();
    if (userNames != null && userNames.length != 0) {
      userName = userNames[0];
    }

    String password = null;
    String role = null;

    if (userName != null && !userName.trim().equals("")) {
      try {
        password = context.getSourceDbInfo().getPassword(userName);
        role = context.getSourceDbInfo().getRole(userName);
      } catch (InvalidConfigurationException e) {
        // ignore
        Trace.out("cannot get user credential");
        Trace.out(e.getMessage());
        Trace.out(e);
      }
    }

    if (nodeList ==null || nodeList.size() == 0) {
      // environment level
      this.doEnvironmentCheck(newOracleHome);
    }
    else {
      String[] nodeNames = new String[nodeList.size()];
      for (int i=0; i<nodeList.size(); i++) {
          nodeNames[i] = ((Node)nodeList.get(i)).getNonQualifiedName();
      }
      this.doClusterDbChecks(newOracleHome, nodeNames);
    }
    return rs;
  }


  /**
   * Checks oratab write permission for a non-cluster environment.
   *
   * @param newOracleHome  the target Oracle home.
   *
   * @return   whether the checks passed.
   */
  private boolean doEnvironmentCheck(String newOracleHome) {

    String msg = null;

    String[] args;

    InstanceEntryManipulator instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(newOracleHome);

    try {
      msg = instanceEntryObj.checkWritePermission();
      if(msg != null) {
        Trace.out("env oratab checking failed: "+msg);
        args = new String[]{msg};
        rs.addValidationMsg("Warning", "ORATAB_CHECK_ERR", args);
        rs.setStatus("FAILED_WARNING");
      } else {
      	if(!OsUtilsBase.isWindows()) {
      		rs.addValidationMsg("Info", "ORATAB_CHECK_SUCCEED");
      	}
      }
    } catch(InstanceAccessException e) {
      // cannot check
      Trace.out("cannot check db upgrade");
      Trace.out(e.getMessage());
      Trace.out(e);
      args = new String[]{e.getMessage()};
      rs.addValidationMsg( "Error", "UNEXPECTED_ERROR", args);
      rs.setStatus("FAILED_FATAL");
      return false;
    }
    return true;
  }

  /**
   * Checks oratab write permission on each cluster node.
   *
   * @param newOracleHome  the target Oracle home.
   * @param nodeNames  the names of the cluster nodes.
   *
   * @return   always true.
   */
  public boolean doClusterDbChecks(String newOracleHome, String[] nodeNames) {

    String msg = checkRACOratab(newOracleHome, nodeNames);

    String[] args;

    if(msg != null) {
      Trace.out("env oratab checking failed: "+msg);
      args = new String[]{msg};
      rs.addValidationMsg( "Warning", "ORATAB_CHECK_RAC_ERR", args);
      rs.setStatus("FAILED_WARNING");
    } else {
  	  if(!OsUtilsBase.isWindows()) {
  		rs.addValidationMsg( "Info", "ORATAB_CHECK_RAC_SUCCEED");
  	  }
    }
    return true;
  }


  /**
   * Check whether oratab is writable on each node.
   *
   * @return the error message, or null if every node has permission
   */
  private String checkRACOratab(String newOracleHome, String[] m_nodeNames) {

    String msg  = null;

    InstanceEntryManipulatorOPS instanceEntryObjOPS = InstanceEntryManagerOPS.getInstanceEntryManipulator(newOracleHome, false);

    String nodes = null;

    // currently check writable permission only
    for (int i=0; i< m_nodeNames.length; i++) {
      if(!instanceEntryObjOPS.checkWritePermission(m_nodeNames[i])) {
        if (nodes == null) {
          nodes = m_nodeNames[i];
        } else {
          nodes = nodes + ", " + m_nodeNames[i];
        }
      }
    }
    // if nodes is not null, some node has no permission
    if (nodes != null && !OsUtilsBase.isWindows()) {
      msg = MessageFormat.format(msgBundle.getString("ORATAB_CHECK_NO_PERMISSION_ORATAB"), (Object[]) new String[]{nodes});
    }

    return msg;
  }

}
