/*
 * Checks that the source database can take another pluggable database, using a
 * DatabaseQueryManager built from the context's source database info. The steps run in a fixed
 * order. A failure to create the manager returns an error at once. A pluggable database count at
 * or over the limit returns an error before the container check. Only then do the container flag
 * and the open status decide between IS_NOT_CDB, IS_CDB_NOT_OPEN and the single SUCCESS outcome,
 * IS_CDB_OPEN.
 */
package oracle.sysman.assistants.common.validation;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.common.util.DatabaseQueryManager;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;

/**
 * Validates that the source database
 * 1. Has not reached the pluggable database limit.
 * 2. Is a container database - otherwise the check fails.
 * 3. Has its container database instance open - otherwise the check fails.
 */

public class ContainerDBValidityCheck extends ValidationTask
{
       public ValidationResultSet validate(final ConfigContext context)
       {
             ValidationResultSet rs = new ValidationResultSet(this);
             DatabaseInfo sourceDbInfo = context.getSourceDbInfo();
             DatabaseQueryManager databaseQueryManager = null;
             String messageID = null;
             String cdbStatus = null;
             boolean isCDB = false;
             try {

                   // A connection or query setup failure is reported only under the generic
                   // CDB_VALIDITY_CHECK key; the exception text goes to the trace.
                   databaseQueryManager = new DatabaseQueryManager(sourceDbInfo);
             } catch (Exception e) {
                   Trace.out("Container Database validation failed " + e.getMessage());
                   messageID = "CDB_VALIDITY_CHECK";
                   rs.setStatus("FAILED_ERROR");
                   rs.addValidationMsg("Error", messageID);
                   return rs;
             }
             try {
             // A null name list skips the limit check and moves straight on to the container
             // query.
             final String[] pdbs = databaseQueryManager.getPluggableDatabaseNames();
             // no room left for another pluggable database
             if (pdbs != null && pdbs.length >= 253) {
                 Trace.out(" Number of existing PDBS "+pdbs.length);
                   // Parameters are the unique database name and the count as text, for example
                   // {"orcl", "253"} when 253 databases already exist.
                   String[] params = new String[2];
                   params[0] = sourceDbInfo.getDbUniqueName();
                   params[1] = Integer.valueOf(pdbs.length).toString();
                   rs.addValidationMsg( "Error", "PDB_LIMIT_REACHED", params );
                   rs.setStatus("FAILED_ERROR");
                   return rs;
             }


             // The limit check returns first, so a database that is over the limit is reported for
             // the limit even if it is also not a container.
             isCDB = databaseQueryManager.isContainerDatabase();

             // If no status is returned cdbStatus stays null, which the open test below treats as
             // not open.
             if (databaseQueryManager.getStatus() != null)
                   cdbStatus = databaseQueryManager.getStatus();
             } catch (Exception e) {
                   // Unlike the setup failure, this path adds the raw exception message as a
                   // second error after the generic key.
                   Trace.out("Container Database validation failed " + e.getMessage());
                   rs.setStatus("FAILED_ERROR");
                   rs.addValidationMsg("Error", "CDB_VALIDITY_CHECK");
                   rs.addValidationMsg("Error", e.getMessage());
                   return rs;
             }
             // Only the container flag and status read above decide the outcome.
             if (!isCDB) {

                   messageID = "IS_NOT_CDB";
                   rs.setStatus (  "FAILED_ERROR");
                   rs.addValidationMsg ( "Error", messageID);

             } else {

                   // The status comparison ignores case, so "open" and "OPEN" both pass.
                   if ("OPEN".equalsIgnoreCase(cdbStatus)) {
                         messageID = "IS_CDB_OPEN";
                         rs.setStatus (  "SUCCESS");
                         rs.addValidationMsg ( "Info", messageID);
                   } else {
                         messageID = "IS_CDB_NOT_OPEN";
                         rs.setStatus (  "FAILED_ERROR");
                         rs.addValidationMsg ( "Error", messageID);
                   }

             }
             return rs;

      }

      /**
       * The method returns the short user level description of the task.
       *
       * @return String Short description of the task.
       */
      public String getTaskDescription( ) {
            return getMessageBundle( ).getString( "CDB_VALIDATION" );
      }
}
