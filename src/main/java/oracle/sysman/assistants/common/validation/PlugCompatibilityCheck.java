/*
 * Finds a PDB metadata XML file from one of three sources and asks the source database whether the
 * PDB it describes can be plugged in. Custom XML in the context takes priority and is written to a
 * temporary file. Otherwise the dump type decides: TAR extracts the metadata file from the archive
 * into a timestamped directory, while MDXML and RMAN use the template path, and RMAN also checks
 * the backup file. The file path and PDB name then go to getPDBPlugViolations, where any violation
 * gives FAILED_WARNING and none gives SUCCESS. The extraction directory is removed in the final
 * finally block.
 */
package oracle.sysman.assistants.common.validation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.common.util.DatabaseQueryManager;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.DumpType;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.PDBInfo;
import oracle.sysman.assistants.util.InstallUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.TarUtil;

/**
 *   This class is used for checking the metadata  with target
 */
public class PlugCompatibilityCheck extends ValidationTask
{

  public ValidationResultSet validate(ConfigContext context)
  {
    ValidationResultSet rs = new ValidationResultSet(this);

    DatabaseInfo         sourceDbInfo;
    DatabaseQueryManager databaseQueryManager = null;
    PDBInfo pdbInfo;
    DumpType dumpType = context.getDumpType();
    // dumpType is dereferenced here before any branch, so it must be non-null even when custom XML
    // is supplied.
    Trace.out("dumpType" + dumpType.getDumptype());

    String mdFile = null;
    String untarDir = null;

    // Check for PDBcustomData,
    if(context.getCustomData()!=null)
      {
        Trace.out("CustomData XML passed");
        String metadataXML = context.getCustomData().getCustomXML();

        // Blank or whitespace-only XML writes nothing and skips the dump-type branches, so mdFile
        // stays null and the check below fails with PDB_TAR_XML_CHECK_FAILED.
        if ((metadataXML != null) && !(metadataXML.trim()).equals(""))
          {
            PrintWriter pwrite = null;
            File tempMDFile;
            FileOutputStream fout;

            try
              {
                tempMDFile = File.createTempFile("pdb", ".xml");
                // The temporary file is removed only when the JVM exits, unlike the extraction
                // directory, which is deleted when this method ends.
                tempMDFile.deleteOnExit();
                fout = new FileOutputStream(tempMDFile);
                pwrite = new PrintWriter(fout, true);

                pwrite.println(metadataXML);

                // The path is recorded only after println has run, so a failed write leaves mdFile
                // null.
                mdFile = tempMDFile.getPath();
                Trace.out("mdFile " + mdFile);
              }
            catch(FileNotFoundException fnfe)
              {
                rs.setStatus("FAILED_ERROR");
                rs.addValidationMsg("Error", "PDB_XML_NOT_FOUND");
                return rs;
              }
            catch(IOException e)
              {
                rs.setStatus("FAILED_ERROR");
                rs.addValidationMsg("Error", "PDB_XML_CHECK_FAILED");
                return rs;
              }
            finally
              {
                // The writer is closed on every path, including the early returns from the catch
                // blocks.
                if(pwrite != null)
                  {
                    pwrite.flush();
                    pwrite.close();
                  }
              }
          }
      }
    // PDB Archived from source, the oputput is .tar file, 
    else if (dumpType.getDumptype().equalsIgnoreCase("TAR"))
      {
    // Check for mdata + .tar.gz file (archived PDB)
    sourceDbInfo = context.getSourceDbInfo();
        Trace.out("Oracle Home : " + sourceDbInfo.getHome());

        OsUtils osUtils = OsUtilsBase.getOsUtils();
        String oracleBase = osUtils.getOracleBase(sourceDbInfo.getHome());
        // The result has the form oracleBase/cfgtoollogs/dbca/name, where name is a time-stamped
        // log file name built from "pdbxml".
        untarDir = oracleBase + File.separatorChar + "cfgtoollogs" + File.separatorChar + "dbca" + File.separatorChar + InstallUtils.getTimeStampedLogFileName("pdbxml");
        File untarFileDir = new File(untarDir);
        // An existing directory is reused, otherwise it is created, and failing both is
        // FAILED_FATAL, the only fatal outcome in this check.
        if ( !(untarFileDir.isDirectory() || untarFileDir.mkdirs()) ) // temp directory couldn't be created!
                  {
              String[] values = new String[1];
              values[0] = untarDir;
              rs.setStatus("FAILED_FATAL");
              rs.addValidationMsg("Error", "LOCATION_NOT_WRITABLE", values);
              return rs;

                  }
             Trace.out("untar dir " + untarDir);

             String tarGzFilename = dumpType.getArcLocation();
             TarUtil tarUtil = new TarUtil();

             try
            {
               // When the archive yields no metadata file name, extraction is skipped and the null
               // check below reports the failure.
               mdFile = tarUtil.getPDBMetaDataFileName(tarGzFilename);
               if(mdFile != null)
                 mdFile = tarUtil.extractPDBMetaDataFile(tarGzFilename, mdFile, untarDir);
            }
          catch(IOException e)
          {
            rs.setStatus("FAILED_ERROR");
            rs.addValidationMsg("Error", "PDB_XML_CHECK_FAILED");
            // The directory is cleaned here because this return comes before the try whose finally
            // block does the cleanup.
            cleanUpTempDir(untarDir);
            return rs;
          }
        Trace.out("mdFile " + mdFile);
      } // mdxml file, RMAN option, dump type provided by user
        else if (dumpType.getDumptype().equalsIgnoreCase("MDXML") || dumpType.getDumptype().equalsIgnoreCase("RMAN"))
      {
        // MDXML and RMAN both take the metadata file from the template path.
        mdFile = dumpType.getPDBTemplate();
        Trace.out("mdFile " + mdFile);
    
    if(dumpType.getDumptype().equalsIgnoreCase("RMAN"))
    {
      String dfbFile = dumpType.getRmanBackup();
      Trace.out("dfb file:" + dfbFile);

          // A null or empty backup path skips the existence and readability checks completely.
          if ((dfbFile != null) && !(dfbFile.equalsIgnoreCase("")))
      {
        File f = new File(dfbFile);
        if(!f.exists())
              {
                  rs.setStatus("FAILED_ERROR");
              rs.addValidationMsg("Error", "PDB_DFB_NOT_FOUND");
              return rs;
        }
        if(!f.canRead())
              {
                  rs.setStatus("FAILED_ERROR");
              rs.addValidationMsg("Error", "PDB_DFB_NOT_READABLE");
              return rs;
        }
      }
    }
      } else
      {
        // Any other dump type returns the result set without setting a status or adding a message.
        return rs;
      }
      
      // mdFile can be null here after blank custom XML, after an archive with no metadata entry,
      // or when the template path is unset.
      if(mdFile == null)
      {
        Trace.out("mdFile is null");
        rs.setStatus("FAILED_ERROR");
        rs.addValidationMsg("Error", "PDB_TAR_XML_CHECK_FAILED");
        return rs;
      }
      
    try
    {
      sourceDbInfo = context.getSourceDbInfo();
      pdbInfo = context.getPDBInfo();
    
      Trace.out("Calling compatibility check using " + mdFile + " pdbName: " + pdbInfo.getPDBName());
      
      databaseQueryManager = new DatabaseQueryManager(sourceDbInfo);
      
      ArrayList<ValidationMessage> violations =
        databaseQueryManager.getPDBPlugViolations(pdbInfo.getPDBName(), mdFile);

      // Violations replace the message list as a whole instead of being appended.
      if (violations.size() > 0)
        {
          rs.setStatus("FAILED_WARNING");
          rs.setValidationMsgs(violations);
        }
      else
        {
          rs.setStatus("SUCCESS");
          rs.addValidationMsg("Info", "PDB_TAR_XML_CHECK_SUCCESS");
        }
      }
    catch(Exception e)
        {
          Trace.out(e.getMessage());
          Trace.out(e);
          rs.setStatus("FAILED_ERROR");
          rs.addValidationMsg("Error", "PDB_TAR_XML_CHECK_FAILED");
          rs.addValidationMsg("Error", e.getMessage());
          return rs;
        }
    finally
        {
          // untarDir stays null except on the TAR path, and cleanUpTempDir does nothing for null.
          cleanUpTempDir(untarDir);
        }
    return rs;
  }

  public String getTaskDescription()
  {
    return getMessageBundle().getString("PDB_METADATA_FILE_CHECK");
  }

  /**
   * Deletes only the directory's direct entries and then the directory itself. File.delete returns
   * false instead of throwing, so any deletion that fails goes unreported.
   */
  private void cleanUpTempDir(String path)
  {
    if (path != null)
      {
        File dirPath = new File(path);
        if ( dirPath.isDirectory() && dirPath.exists())
          {
            File fileList[] = dirPath.listFiles();
            for (File file : fileList)
              {
                file.delete();
              }
            Trace.out("remove tempDir : "+ path);
            dirPath.delete();
          }
       }
     }
}
