/*
 * Checks that the installed Grid Infrastructure (CRS) version is compatible with the Oracle home
 * named in the configuration context. The result set ends as either SUCCESS with an info message
 * or FAILED_FATAL with an error message. Any exception during the check is traced and turned into
 * the generic GI_CHECK_FAILED error instead of propagating.
 */
package oracle.sysman.assistants.common.validation;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.hasi.HAUtils;

public class SIHACheck extends ValidationTask
{
  public SIHACheck()
  {

  }

  public ValidationResultSet validate(ConfigContext context)
  {

    boolean success = false;
    String messageID = null;
    ValidationResultSet rs = new ValidationResultSet(this);

    boolean isRacOn = false;
    boolean isRacInstalled = false;

    try
    {
      String oracleHome = context.getOracleHome();
      OracleHome oracleHomeObj = new OracleHome(oracleHome);

      HAUtils haUtils = HAUtils.getInstance();

      // HAUtils decides compatibility on its own; this method only maps the boolean to a status
      // and a message.
      boolean crsVersOK = haUtils.checkCRSVersion();

      if (!crsVersOK) // crs version not compatible
      {
        String crsVersion = null;

        try
        {
          // The version is needed only to fill the error message. If this lookup throws,
          // crsVersion stays null and the error is still added, with null as its second argument.
          crsVersion = haUtils.getGridInfrastructureVersion();

        }
        catch (Exception e)
        {
          Trace.out("Error retrieving CRS active version " + e.getMessage());
        }

        // The home version comes first and the GI version second in the message arguments.
        String[] args = {oracleHomeObj.getVersion(), crsVersion};
        rs.setStatus("FAILED_FATAL");
        rs.addValidationMsg("Error",
                            "GI_VERSION_NOT_COMPATIBLE", args);
      }
      else
      {
        rs.setStatus("SUCCESS");
        rs.addValidationMsg("Info",
                            "GI_CHECK_SUCCEEDED");
      }


    }
    catch (Exception e)
    {
      // Covers failures while building the OracleHome, getting the HAUtils instance or checking
      // the CRS version; the fatal error then carries no arguments.
      Trace.out(e.getMessage());

      messageID = "GI_CHECK_FAILED";
      rs.setStatus("FAILED_FATAL");
      rs.addValidationMsg("Error", messageID);
    }

    return rs;

  }

  public String getTaskDescription()
  {
    return getMessageBundle().getString("GI_CHECK_SHORT");
  }

}
