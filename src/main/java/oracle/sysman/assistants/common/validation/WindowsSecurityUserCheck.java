/*
 * Checks the Windows service user's password for the Oracle home taken from the context. Off
 * Windows, or when the home needs no service password, the check passes without testing anything;
 * otherwise the outcome follows checkServiceUserCredentials.
 */
package oracle.sysman.assistants.common.validation;

import java.util.HashMap;

import oracle.cluster.winsecurity.WindowsSecurityException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsWindows;

public class WindowsSecurityUserCheck extends ValidationTask
{

  public ValidationResultSet validate(ConfigContext context)
  {

    ValidationResultSet rs = new ValidationResultSet(this);

    String home = context.getOracleHome();
    HashMap paramMap = context.getParameters();

    String user = (String) paramMap.get("userName");
    // The password comes from the parameters map under the key password; a missing key gives null,
    // which is passed on unchanged.
    String password = (String) paramMap.get("password");

    boolean isValid = true;

    // check if we need to validate
    if (OsUtilsBase.isWindows())
    {
      Trace.out("Validating windows");
      // The cast relies on getOsUtils returning the Windows utility class whenever isWindows is
      // true.
      OsUtilsWindows osUtilsWin = (OsUtilsWindows) OsUtilsBase.getOsUtils();
      try
      {
        if (osUtilsWin.isServiceUserPasswordRequired(home))
        {
          String winUser = osUtilsWin.getServiceUserName(home);
          Trace.out("Validating windows creds: " + winUser);
          isValid = osUtilsWin.checkServiceUserCredentials(home, password);
        }
      }
      catch (WindowsSecurityException e)
      {
        // Any WindowsSecurityException from the lookup or the check counts as invalid credentials,
        // so the set ends FAILED_FATAL instead of the exception reaching the caller.
        Trace.out(e);
        Trace.out("Windows user cred validation failed: " + e.getMessage());
        isValid = false;
      }
    }

    if (isValid)
    {
      rs.setStatus("SUCCESS");
      rs.addValidationMsg("Info", "WINSVC_CRED_CHECK_SUCCESS");
    }
    else
    {
      rs.setStatus("FAILED_FATAL");
      rs.addValidationMsg("Error", "WINSVC_CRED_INVALID");
    }

    return rs;
  }

  public String getTaskDescription()
  {
    return getMessageBundle().getString("WINSVC_CRED_CHECK_SHORT");
  }

}
