package oracle.sysman.assistants.common.validation;

import java.util.HashMap;

import oracle.ops.mgmt.has.Util;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;

/**
 * Memory parameters check; currently always reports the memory parameters
 * as verified.
 */
public class MemoryParametersCheck extends ValidationTask {

  /**
   * This method takes a ConfigContext and updates the ValidationResultSet
   *  with a success status and an information message.
   * @return the result set
   */
  public ValidationResultSet validate(ConfigContext context) {

    ValidationResultSet rs = new ValidationResultSet(this);

    String home = context.getOracleHome();
    boolean isOwner = false;

    HashMap paramMap = context.getParameters();

    //TODO Add code to check whether we have memory sufficient
    
    
    String user = (String)paramMap.get("userName");
    String owner = null;
    String[] args = {user, home};
    try {

      Util util = new Util();

      owner = util.getOracleUser(home, null);

    } catch (Exception e) {
    }

    String messageID = "MEMORY_PARAMS_VERIFIED";

    rs.setStatus("SUCCESS");
    rs.addValidationMsg("Info", messageID, args);
    
    return rs;
  }

  /**
   *
   * @return String - task description
   */
  public String getTaskDescription() {
    return getMessageBundle().getString("MEMORY_PARAMS_CHECK_DESC");
  }
}
