package oracle.sysman.assistants.common.validation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;

/**
 * Task for checking different attributes of files/folder like if they are writable
 * or they exists etc.
 */
public class FileAttributesCheck extends ValidationTask {

  /**
   * constructor
   */
  public FileAttributesCheck() {
  }

  public static final String FILE_EXISTS      = "exists";
  public static final String FILE_NOT_EXISTS  = "not_exists";
  public static final String FILE_READABLE    = "readable";
  public static final String FILE_WRITABLE    = "writable";

  /**
   * This method takes a ConfigContext, checks the attributes of every file
   *  listed in its custom data and updates the ValidationResultSet with the
   *  messages and the resulting status.
   * @param  context takes in parameter whose value will be evaluated.
   * @return rs the result set
   */
  public ValidationResultSet validate(ConfigContext context) {
    ValidationResultSet rs = new ValidationResultSet(this);

    Map<String, String[]> fileDataMap = new HashMap<String, String[]>();
    Object parser = context.getCustomData();
    if (parser == null)
      return rs;

    if (parser instanceof FileDataParser) {
      fileDataMap = ((FileDataParser)parser).getFileDataMap();
    } else if (parser instanceof StorageDataParser) {
      fileDataMap = ((StorageDataParser)parser).getFileDataMap();
    }

    Set<String> keys = fileDataMap.keySet();
    for (String file: keys) {
      validate(file, fileDataMap.get(file), rs);
    }

    ArrayList validationMsgs = rs.getValidationMsgs();
    // If there is no message in rs assume pass status
    if (validationMsgs == null) {
      rs.setStatus("SUCCESS");
      rs.addValidationMsg("Info", "FILE_CHECK_SUCCESS");
      return rs;
    }

    // If there is any ValidationMessage of type ERROR assign FAILED_FATAL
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

  private void validate(String file, String[] attrsToCheck, ValidationResultSet rs) {

    if (attrsToCheck != null && attrsToCheck.length > 0) {
      for (String attr: attrsToCheck) {
        if (FILE_EXISTS.equals(attr)) {
          boolean exists = isFileExists(rs, file);
          if (!exists) return;
        } else if (FILE_NOT_EXISTS.equals(attr)) {
          isFileNotExists(rs, file);
        } else if (FILE_READABLE.equals(attr)) {
          isFileReadable(rs, file);
        } else if (FILE_WRITABLE.equals(attr)) {
          isFileWritable(rs, file);
        }
      }
    }
  }

  public boolean isFileOnASM(String file) {
    // return true if file name starts with '+'
    if (file.startsWith("+")) {
      return true;
    }

    return false;
  }

  /**
   * isFileExists - file exists or not
   */
  public boolean isFileExists(ValidationResultSet rs, String file) {
    if (isFileOnASM(file)) {
      return isValidASMFile(rs, file);
    }

    return isValidFileSystemFile(rs, file);
  }

  /**
   * isFileWritable : check if file/folder is writeable or not
   */
  public boolean isFileWritable(ValidationResultSet rs, String file) {
    if (isFileOnASM(file)) {
      return true;
    }

    return isWritableFileSystemFile(rs, file);
  }

  /**
   * isWritableFileSystemFile - file on file system is writable, add validation per that
   */
  public boolean isWritableFileSystemFile(ValidationResultSet rs, String file) {

    File f = new File(file);

    if (!f.canWrite()) {
      rs.addValidationMsg("Error","SOURCE_LOCATION_WRITEABLE_CHECK_FAILED", new String[]{file});
      return false;
    }

    return true;
  }

  /**
   * isFileNotExists - making sure file does not exist
   */
  public boolean isFileNotExists(ValidationResultSet rs, String file) {
    if (isFileOnASM(file)) {
      // by default suppose for ASM to not have that file
      return true;
    }

    File f = new File(file);
    if (f.exists()) {
      rs.addValidationMsg("Error", "FILE_ALREADY_EXISTS", new String[]{file});
      return false;
    }

    return true;

  }

  /**
   * isValidASMFile : ASM files are always treated as existing
   */
  public boolean isValidASMFile(ValidationResultSet rs, String file) {
    return true;
  }

  /**
   * isValidFileSystemFile - file on file system exists, add validation per that
   */
  public boolean isValidFileSystemFile(ValidationResultSet rs, String file) {

    File f = new File(file);

    if (!f.exists()) {
      rs.addValidationMsg("Error","PDB_SOURCE_LOCATION_CHECK_FAILED", new String[]{file});
      return false;
    }

    return true;
  }

  /**
   * isFileReadable : check if file/folder is readable or not
   */
  public boolean isFileReadable(ValidationResultSet rs, String file) {
    if (isFileOnASM(file)) {
      return isASMFileReadable(rs, file);
    }

    return isFileSystemFileReadable(rs, file);
  }

  /**
   * isASMFileReadable : ASM files are always treated as readable
   */
  public boolean isASMFileReadable(ValidationResultSet rs, String file) {
    return true;
  }

  public boolean isFileSystemFileReadable(ValidationResultSet rs, String file) {

    File f = new File(file);

    if (!f.canRead()) {
      rs.addValidationMsg("Error","PDB_SOURCE_LOCATION_READABLE_CHECK_FAILED", new String[]{file});
      return false;
    }

    return true;
  }

  /**
   * getTaskDescription method
   * @return String
   */
  public String getTaskDescription() {

    return getMessageBundle().getString("FILE_CHECK_SHORT");

  }

}
