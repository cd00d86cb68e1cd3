package oracle.sysman.assistants.common.validation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.common.util.DatabaseQueryManager;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.PDBInfo;
import oracle.sysman.assistants.util.StringUtil;

/**
 * Pluggable database identification check.
 * <p/>
 * Validates the names and admin users of the pluggable databases to be
 * created and that the database has enough free datafile slots.
 */
public class PDBIdentificationCheck extends ValidationTask
{
  /**
   * Map<PDBAdmin, UniqueStatus >
   */
  private HashMap<String, Boolean> pdbAdminUniqueMap;

  /**
   * This method takes a ConfigContext, updates the ValidationResultSet
   *  by calling addValidationMessage() for all the messages which are to be
   *  displayed and sets the resulting status.
   *
   * @param  context takes in parameter whose value will be evaluated.
   * @return rs the result set. <code>ValidationResultSet</code>
   */

  public ValidationResultSet validate(ConfigContext context)
  {

    ValidationResultSet rs = new ValidationResultSet(this);

    DatabaseInfo sourceDbInfo = context.getSourceDbInfo();
    List<PDBInfo> pdbInfos = context.getPDBInfoList();

    pdbAdminUniqueMap = new HashMap<String, Boolean>();
    DatabaseQueryManager databaseQueryManager = null;
    try {

      databaseQueryManager = new DatabaseQueryManager(sourceDbInfo);

    } catch (Exception e) {
      Trace.out("Pluggable Database Identification Check failed " + e.getMessage());
      rs.setStatus("FAILED_ERROR");
      rs.addValidationMsg("Error", "PDB_IDENTIFICATION_CHECK_FAILED");
      return rs;
    }

    String[] pdbNames = null;
    try {
      pdbNames = databaseQueryManager.getPluggableDatabaseNames();
    } catch (Exception e) {
      Trace.out("Pluggable Database Identification Check failed " + e.getMessage());
      rs.setStatus("FAILED_ERROR");
      rs.addValidationMsg("Error", "PDB_IDENTIFICATION_CHECK_FAILED");
      rs.addValidationMsg("Error", e.getMessage());
      return rs;
    }

    for (PDBInfo pdbInfo : pdbInfos) {
      String newPDBName = pdbInfo.getPDBName();
      if (isPDBNameError(newPDBName, sourceDbInfo.getDbUniqueName(), rs)) {
        // PDB name error
        continue;
      }
      if (isPDBNameExists(newPDBName, rs, pdbNames)) {
        // PDB name already exist
        continue;
      }
      if (pdbInfo.getPDBAdmin() != null && pdbInfo.getPDBAdmin().getUser() != null && !pdbInfo.getPDBAdmin().getUser().trim().equals("")) {
        isPDBAdminError(pdbInfo.getPDBAdmin().getUser(), databaseQueryManager, rs);
      }
    }

    
    if (pdbInfos.size() == 1) {
      if (sourceDbInfo.getmaxDBFiles() > 0) {
        PDBInfo pdbInfo = pdbInfos.get(0);
        int currDFCount = databaseQueryManager.getNumberOfDatafiles();
        int availSlots = sourceDbInfo.getmaxDBFiles() - currDFCount;
        int totalNewDFRequired = pdbInfo.getTotalNewDFRequired();
        if (totalNewDFRequired > availSlots) {

          Trace.out("Total new datafile required " + totalNewDFRequired);
          Trace.out("Total datafile present " + currDFCount);
          Trace.out("maximum number of DB_FILES exceeded");

          rs.setStatus("FAILED_ERROR");
          String[] args = new String[2];
          args[0] = pdbInfo.getPDBName();
          args[1] = String.valueOf(totalNewDFRequired);
          rs.addValidationMsg("Error", "TOTAL_DB_FILES_EXCEEDED", args);
        }
      }
    }

    ArrayList validationMsgs = rs.getValidationMsgs();
    for(int i=0;i<validationMsgs.size();i++)
    {
      if("Error"
          .equals(((ValidationMessage)validationMsgs.get(i)).getType()))
      {
        rs.setStatus("FAILED_FATAL");
        return rs;
      }
    }

    // If there were no message of type ERROR assign SUCCESS
    rs.setStatus("SUCCESS");
    return rs;
  }

  private boolean isPDBNameExists(String newPDBName, ValidationResultSet rs, String[] pdbNames) {

    for (int i = 0; i<pdbNames.length; i++) {
      if (newPDBName.equalsIgnoreCase(pdbNames[i])) {
        // PDB name already exist
        String[] args = new String[1];
        args[0] = newPDBName;
        rs.addValidationMsg("Error", "PDB_NAME_EXIST", args);
        return true;
      }
    }

    rs.addValidationMsg("Info", "PDB_NAME_UNIQUE");
    return false;
  }

  /**
   * Checks the new PDB name for errors.
   * @param newPDBName
   * @param sourceDBUniqueName
   * @param rs
   * @return true if the name has an error
   */
  private boolean isPDBNameError(String newPDBName, String sourceDBUniqueName, ValidationResultSet rs) {

    String nameError = DBIdentificationHelper.getPDBNameError(newPDBName, sourceDBUniqueName);

    if (StringUtil.isNotNullAndEmpty(nameError)) {

      // PDB name error
      rs.addValidationMsg("Error", newPDBName + ": " + nameError);
      return true;
    }

    return false;
  }


  private boolean isPDBAdminError(String pdbAdmin, DatabaseQueryManager databaseQueryManager, ValidationResultSet rs)
  {

    // check the PDB admin name is not startwith with C##
    if (pdbAdmin.toUpperCase().startsWith("C##")) {
      rs.addValidationMsg("Error", "PDB_ADMIN_INVALID_CHAR", new String[]{pdbAdmin});
      return true;
    }

    boolean pdbAdminUnique = false;
    if (getPDBAdminUniqueMap().containsKey(pdbAdmin)) {
      pdbAdminUnique = getPDBAdminUniqueMap().get(pdbAdmin);
    } else {
      try {
      pdbAdminUnique = databaseQueryManager.isPluggaleDatabaseAdminUnique(pdbAdmin);
      } catch (Exception e) {
        Trace.out("Pluggable Database Identification Check failed " + e.getMessage());
        rs.addValidationMsg("Error", "PDB_IDENTIFICATION_CHECK_FAILED");
        rs.addValidationMsg("Error", e.getMessage());
        return true;
      }
     getPDBAdminUniqueMap().put(pdbAdmin, pdbAdminUnique);
    }

    if (!pdbAdminUnique) {
      String[] args = new String[1];
      args[0] = pdbAdmin;
      rs.addValidationMsg("Error", "PDB_ADMIN_NOT_UNIQUE", args);
      return true;
    }

    rs.addValidationMsg("Info", "PDB_ADMIN_UNIQUE");
    return false;
  }




/**
   * returns PDB admin unique status.
   * Map<PDBAdmin, UniqueStatus>
   * @return the map
   */
  public HashMap<String, Boolean> getPDBAdminUniqueMap() {
    return pdbAdminUniqueMap;
  }

  /**
   * sets the PDB admin unique status map.
   */
  public void setPDBAdminUniqueMap(HashMap<String, Boolean> pdbAdminUniqueMap) {
    this.pdbAdminUniqueMap = pdbAdminUniqueMap;
  }



  /**
   * getTaskDescription method
   * @return String
   */
  public String getTaskDescription()
  {

    return getMessageBundle().getString("PDB_IDENTIFICATION_VALIDATION");

  }
}
