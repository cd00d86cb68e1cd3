/*
 * Checks that the pluggable database named in the context's PDB info is open read-only on the
 * source database. It builds a query manager for the source database, asks it for that PDB's
 * status and maps the answer onto the result set. A status of "READ ONLY" gives SUCCESS with an
 * Info message, and any other status gives FAILED_ERROR. If the query manager cannot be built or
 * the query throws, the method returns early with FAILED_ERROR.
 */
package oracle.sysman.assistants.common.validation;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.common.util.DatabaseQueryManager;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.PDBInfo;

/**
 * This class is for checking the pdb status
 */
public class PDBStatusCheck extends ValidationTask
{

  public ValidationResultSet validate(ConfigContext context)
  {
    ValidationResultSet rs = new ValidationResultSet(this);

    DatabaseInfo         sourceDbInfo;
    DatabaseQueryManager databaseQueryManager = null;

    PDBInfo pdbinfo;

    String messageID = null;

    String pdbName;
    String status = null;

    sourceDbInfo = context.getSourceDbInfo();
    pdbinfo = context.getPDBInfo();
        try
          {
            // If construction fails, the method returns before the PDB name is read, so no query
            // is attempted.
            databaseQueryManager = new DatabaseQueryManager(sourceDbInfo);
          }
        catch(Exception e)
          {
            Trace.out("Pluggable Database Status check failed " + e.getMessage());
            messageID = "PDB_STATUS_CHECK_FAILED";
            rs.setStatus("FAILED_ERROR");
            rs.addValidationMsg("Error", messageID);
            return rs;
          }
        pdbName = pdbinfo.getPDBName();

        try
          {
        status = databaseQueryManager.getPluggableDatabaseStatus(pdbName);
          }
        catch(Exception e)
          {
            Trace.out("Pluggable Database Status check failed " + e.getMessage());
            rs.setStatus("FAILED_ERROR");
            rs.addValidationMsg("Error", "PDB_STATUS_CHECK_FAILED");
            // A second Error message carries the exception text after the fixed message ID.
            rs.addValidationMsg("Error", e.getMessage());
            return rs;
          }

        // The status is trimmed and compared ignoring case, so " read only " passes, while "READ
        // WRITE" or "MOUNTED" fall to PDB_STATUS_INVALID.
        if ("READ ONLY".equalsIgnoreCase(status.trim()))
          {
            messageID = "PDB_STATUS_READ_ONLY";
            rs.setStatus("SUCCESS");
            rs.addValidationMsg("Info", messageID);
          }
        else
          {
            messageID = "PDB_STATUS_INVALID";
            rs.setStatus("FAILED_ERROR");
            rs.addValidationMsg("Error", messageID);

          }
    return rs;
  }

  public String getTaskDescription()
  {
    return getMessageBundle().getString("PDB_STATUS_VALIDATION");
  }

}
