/*
 * Decides whether ASM storage can be used for the database being configured, returning one
 * ValidationResultSet whose status and messages come from up to four checks run in order. The
 * checks are: the ASM instance is reachable, at least one disk group exists, the ASM home version
 * is not older than the database home version, and for a RAC source ASM runs on every cluster
 * node. An unreachable instance or a version mismatch returns at once with an error. The other
 * problems add a warning or error and let later checks run.
 */
package oracle.sysman.assistants.common.validation;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.util.VersionUtils;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.hasi.HAASMUtils;

public class ASMCheck extends ValidationTask {

  public ValidationResultSet validate(ConfigContext context) {
    ValidationResultSet rs = new ValidationResultSet(this);
    ASMUtils utils = ASMUtils.getASMUtils();

    HAASMUtils haAsm = null;

    // check if ASM instance is running
    try {
      // Any InstanceAccessException ends validation here, so no later check runs against an
      // unusable instance; the exception message becomes the single message argument.
      utils.validateASMInstance();
    } catch (InstanceAccessException e) {
      String[] args = new String[1];
      args[0] = e.getMessage();
      rs.setStatus("FAILED_ERROR");
      rs.addValidationMsg("Error","CAN_NOT_USE_ASM",args);
      return rs;
    }

    // Zero disk groups only adds a warning and does not return, so the version and node checks
    // still run.
    if (utils.getNumberOfDiskGroups() == 0) {
      Trace.out("No disk group found");
      rs.setStatus("FAILED_WARNING");
      rs.addValidationMsg("Warning","NO_DISKGROUPS_FOUND");
    }

    // If ASM home version is less than DB home version, fail it
    String dbHome =  context.getOracleHome();
    OracleHome dbHomeObj = new OracleHome(dbHome);
    String dbHomeVersion = dbHomeObj.getVersion();

    String asmHome =  utils.getASMOracleHome();
    OracleHome asmHomeObj = new OracleHome(asmHome);
    String asmHomeVersion = asmHomeObj.getVersion();

    Trace.out("ASM home: " + asmHome + " version: " + asmHomeVersion + " DB Home: " + dbHome + " version: " + dbHomeVersion);
    // If either home reports no version the comparison is skipped and the homes are treated as
    // compatible.
    if ((dbHomeVersion != null) && (asmHomeVersion != null))
    {
      if (VersionUtils.compareVersion(asmHomeVersion, dbHomeVersion, 4) < 0)
      {
        String args[] = new String[2];
        args[0] = dbHomeVersion;
        args[1] = asmHomeVersion;

        rs.setStatus("FAILED_ERROR");
        // A non-null target home that differs from the source home means the database is moving to
        // a new home, so the ASM_NEEDS_UPGRADE message is chosen; otherwise
        // ASM_VERSION_NOT_COMPATIBLE.
        if ((context.getTargetHome() != null) && !context.getTargetHome().equals(context.getSourceHome()))
          rs.addValidationMsg("Error","ASM_NEEDS_UPGRADE",args);
        else
          rs.addValidationMsg("Error","ASM_VERSION_NOT_COMPATIBLE",args);
        return rs;
      }
    }

    // Check if ASM is running on all nodes
    if (context.getSourceDbInfo() != null && context.getSourceDbInfo().isRAC()) {
      // Two catch levels: a failure from isASMRunning only warns, while a failure creating
      // HAASMUtils or reading the node list is reported as an error.
      try {
        haAsm = new HAASMUtils(null);
        String[] nodeNames = context.getRACNodeList();
        try {
          haAsm.isASMRunning(nodeNames);
        } catch(Exception ha) {
          Trace.out(" ASM resource is not running on all nodes " +
          ha.getMessage());
          String[] args = new String[1];
          args[0] = ha.getMessage();
          rs.setStatus("FAILED_WARNING");
          rs.addValidationMsg("Warning","CAN_NOT_USE_ASM",args);
        }

      } catch(Exception e) {
        String[] args = new String[1];
        args[0] = e.getMessage();
        rs.setStatus("FAILED_ERROR");
        rs.addValidationMsg("Error", "ASM_CHECK_FAILED", args);
      }
    }

    // SUCCESS is set only when no earlier check added a message, so even a lone disk-group warning
    // keeps the FAILED_WARNING status.
    if (rs.getValidationMsgs() == null || rs.getValidationMsgs().size() == 0) {
      rs.setStatus("SUCCESS");
      rs.addValidationMsg("Info","ASM_CHECK_SUCCEEDED");
    }
    return rs;
  }

  /**
   * The method returns the short user level description of the task.
   *
   * @return String Short description of the task.
   */
  public String getTaskDescription( ) {
    return getMessageBundle().getString("ASM_CHECK_SHORT");
  }
}
