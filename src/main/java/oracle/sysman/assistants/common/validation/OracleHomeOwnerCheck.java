package oracle.sysman.assistants.common.validation;

import java.util.HashMap;

import oracle.ops.mgmt.has.Util;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;

/**
 * Validates whether process owner is same as Oracle Home Owner.
 */
public class OracleHomeOwnerCheck extends ValidationTask {

  /**
   * This method takes a ConfigContext and updates the ValidationResultSet
   *  with the status and message of the owner check.
   * @return the result set
   */
  public ValidationResultSet validate(ConfigContext context) {
    ValidationResultSet rs = new ValidationResultSet(this);

    String home = context.getOracleHome();
    boolean isOwner = false;

    HashMap paramMap = context.getParameters();

    String user = (String)paramMap.get("userName");
    String owner = null;
    String[] args = {user, home};
    try {

      Util util = new Util();

      owner = util.getOracleUser(home, null);

    } catch (Exception e) {

      String red = "ORACLE_HOME_OWNER_CHECK_FAILED";
      rs.setStatus("FAILED_FATAL");
      rs.addValidationMsg("Error", red, args);
      return rs;
    }

    String messageID;

    // an unknown owner counts as not owning the home
    if (owner != null && user.trim().equals(owner.trim()))
    {
      isOwner = true;
      messageID = "ORACLE_HOME_OWNER_VERIFIED";
    } else {
      messageID = "NOT_ORACLE_HOME_OWNER";
    }

    if (isOwner)
    {
      rs.setStatus("SUCCESS");
      rs.addValidationMsg("Info", messageID, args);
    } else {
      rs.setStatus("FAILED_FATAL");
      rs.addValidationMsg("Error", messageID, args);
    }

    return rs;
  }

  /**
   *
   * @return String - task description
   */
  public String getTaskDescription() {
    return getMessageBundle().getString("ORACLE_HOME_OWNER_CHECK_SHORT");
  }
}
