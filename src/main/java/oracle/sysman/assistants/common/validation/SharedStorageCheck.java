/*
 * Checks that every storage location listed by the StorageDataParser, held as the context's custom
 * data, can be reached from all target nodes. File system paths go through the cluster
 * verification utility, with ClusterUtils as a fallback when verification cannot run, plus extra
 * rules for OCFS on Windows and for ACFS registration. Other locations are treated as ASM disk
 * groups and checked through ASMUtils. Target nodes come from the context's node list, or else
 * from the cluster's accessible nodes, narrowed to hub nodes on a big cluster. Each failure sets
 * FAILED_FATAL, and an exception stops the checks for the remaining locations.
 */
package oracle.sysman.assistants.common.validation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.assistants.common.lib.FileSystemInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.verification.ClusterVerification;
import oracle.cluster.verification.OverallStatus;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationResultSet;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.rconfig.engine.Node;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;

public class SharedStorageCheck extends ValidationTask
{
  private HashMap m_resultMap = new HashMap();

  private String[] m_infoNodes;

  private StringBuffer m_infoString = new StringBuffer();

  public SharedStorageCheck()
  {
  }

  public ValidationResultSet validate(ConfigContext ctx)
  {
    ValidationResultSet rs = new ValidationResultSet(this);
    String validationMessage = null;

    // Without a parser, the method returns the result set with no status and no messages.
    StorageDataParser parser = (StorageDataParser) ctx.getCustomData();

    if (parser != null)
    {
      ArrayList list = parser.getVolumesList();

      rs.setTaskID(this.getTaskID());
      String[] nodeNames = null;

      ArrayList nodes = ctx.getNodeList();
      // A non-empty node list from the context is used as given, converted to short names.
      if (nodes != null && ( (nodes == null) || (nodes.size() != 0)))
      {
        nodeNames = new String[nodes.size()];
        for (int h = 0; h < nodes.size(); h++)
        {
          nodeNames[h] = ( (Node) nodes.get(h)).getNonQualifiedName();
        }
      }
      else
      {
        // no node list given, use the accessible (hub) nodes of the cluster
        try
        {
          HAUtils haUtil = HAUtils.getInstance();
          // Exceptions here are only traced. If only the big-cluster or hub lookup fails,
          // nodeNames keeps the full accessible-node list.
          nodeNames = haUtil.getAccessibleNodes();
          boolean isBC = false;

          isBC = haUtil.isBigCluster();

          if (isBC)
          {
            nodeNames = haUtil.getHubNodes(nodeNames);
          }

        }
        catch (ClusterUtilException ce)
        {
          Trace.out("exception determining big cluster" + ce.getMessage());
        }
        catch (InstallException ie)
        {
          Trace.out("exception determining hubnoder" + ie.getMessage());

        }
        catch (Exception e)
        {
          Trace.out(e.getMessage());
        }

      }

      if (list != null)
      {
        try
        {
          for (int m = 0; m < list.size(); m++)
          {
            String tmp = FileSystemInfo.getInstance().getTempDirectory();
            String storageLocation = (String) list.get(m);

            // A location counts as a file system path only if it does not start with + and
            // contains the platform separator. For example, /u01/oradata is a path, while +DATA or
            // a bare DATA goes to the disk-group branch.
            if ( (storageLocation.startsWith("+") == false)
                && (storageLocation.indexOf(File.separator) >= 0))
            {

              if (storageLocation.endsWith(File.separator) == false)
              {
                // Adding the trailing separator makes /u01/oradata and /u01/oradata/ be checked as
                // the same string.
                storageLocation = storageLocation + File.separator;
              }

              String[] params = new String[1];
              params[0] = storageLocation;

              if (OsUtilsBase.isWindows())
              {
                // An OCFS location on Windows is a fatal error, but the checks below still run for
                // it, so further messages may follow.
                boolean isOCFS = HAUtils.getInstance().isOCFS(
                    storageLocation);

                if (isOCFS == true)
                {
                  rs.setStatus("FAILED_FATAL");
                  rs.addValidationMsg("Error", "LOCATION_OCFS", params);
                }
              }

              // Stays true for ACFS locations, which skip the verification utility and go straight
              // to the registration check.
              boolean sharedNesCheckPassed = true; // for acfs dependency
              boolean isACFS = HAUtils.getInstance().isACFSFileSystem(
                  storageLocation);
              if (isACFS == false)
              {
                ClusterVerification cvu =
                    ClusterVerification.getInstance(tmp, ctx.getOracleHome());

                Trace.out("shared storeage check number of nodes and location" +
                                            nodeNames.length + nodeNames[0] +
                                            "," + storageLocation);

                VerificationResultSet set = cvu.
                    checkSharedStorageAccessibility(
                        nodeNames, storageLocation);
                Trace.out("successful nodes " + set.getSuccessfulNodes());
                Trace.out("successful nodes " + set.getSuccessfulNodes());

                List eList = set.getErrors();
                if (eList != null)
                {
                  for (int i = 0; i < eList.size(); i++)
                  {
                    VerificationError err = (VerificationError) eList.get(
                        i);
                    Trace.out(" error in cvu invocation error message and cause" +
                                                err.getErrorMessage() + ", " +
                                                err.getCause());
                  }
                }

                OverallStatus status = set.getOverallStatus();
                Trace.out(
                    " overall status for shared storage check" + status);
                // OPERATION_FAILED sends the decision to ClusterUtils.isShared.
                // VERIFICATION_FAILED is a definite not-shared result, and any other status counts
                // as shared.
                switch (status)
                {

                  case OPERATION_FAILED:

                    Trace.out(" actual verfication could not happen fall back on clustereutils ");
                    boolean shared = ClusterUtils.isShared(storageLocation,
                        nodeNames);
                    if (shared)
                    {
                      rs.addValidationMsg("Info",
                                          "LOCATION_SHARED", params);
                    }
                    else
                    {
                      rs.setStatus("FAILED_FATAL");
                      rs.addValidationMsg("Error",
                                          "LOCATION_NOT_SHARED", params);
                      sharedNesCheckPassed = false;
                    }
                    break;

                  case VERIFICATION_FAILED:
                    rs.setStatus("FAILED_FATAL");

                    rs.addValidationMsg("Error",
                                        "LOCATION_NOT_SHARED", params);
                    sharedNesCheckPassed = false;
                    break;

                  default:
                    rs.addValidationMsg("Info",
                                        "LOCATION_SHARED", params);

                } // endof switch
              }

              // a location on ACFS must be registered for this oracle home
              if (sharedNesCheckPassed)
              {
                // Reached only when the sharing check passed. allowOnACFS returns true for
                // non-ACFS paths, so only unregistered ACFS paths fail here.
                boolean isallowedACFS = allowOnACFS(storageLocation, ctx);
                if (isallowedACFS != true)
                {
                  rs.setStatus("FAILED_FATAL");
                  rs.addValidationMsg("Error",
                                      "ACFS_DEPENDENCY_ERROR", params);

                }
              }
            }
            else
            {
              String[] params = new String[1];
              // Disk group names are upper-cased before the check and in the message, so +data and
              // +DATA are treated alike.
              storageLocation = storageLocation.toUpperCase();
              params[0] = storageLocation;
              ASMUtils utils = ASMUtils.getASMUtils();

              String message = utils.getValidateMsgForDG(storageLocation,
                  nodeNames);
              // Any non-blank message from ASMUtils counts as failure. Its text is not added; only
              // the generic LOCATION_NOT_SHARED key is.
              if (message != null && !message.trim().equals(""))
              {
                rs.setStatus("FAILED_FATAL");
                rs.addValidationMsg("Error",
                                    "LOCATION_NOT_SHARED", params);
              }
              else
              {
                rs.addValidationMsg("Info",
                                    "LOCATION_SHARED", params);
              }
            }
          } // FOR

        } // TRY
        catch (Exception e)
        {
          // The exception message is added as the message key, and locations after the failing one
          // are not checked.
          Trace.out("exception validating ASM instance" + e.getMessage());
          Trace.out(e);
          rs.setStatus("FAILED_FATAL");
          rs.addValidationMsg("Error",
                              e.getMessage());

        }

      } // end of list != null
    } // if parser!=null

    return rs;

  }

  /**
   * Returns false only when the location is on ACFS and not registered for the context's Oracle
   * home. Disk-group locations starting with + and non-ACFS paths return true. If the ACFS test
   * throws InstallException, the location is treated as non-ACFS and allowed.
   */
  private boolean allowOnACFS(String dbFileLocation, ConfigContext context)
  {
    Trace.out("check ACFS: " + dbFileLocation);
    boolean allow = true;
    boolean isACFS = false;
    if (dbFileLocation.startsWith("+"))
    {
      return true;
    }
    try
    {
      isACFS = HAUtils.getInstance().isACFSFileSystem(dbFileLocation);
    }
    catch (InstallException e)
    {
      Trace.out(e);
    }
    Trace.out(dbFileLocation + " is ACFS :" + isACFS);
    if (isACFS)
    {
      String[] args = new String[1];
      args[0] = dbFileLocation;
      String oracleHome =
          context.getOracleHome();
      if (!HAUtils.getInstance().isACFSPathRegistered(oracleHome,
          dbFileLocation))
      {
        allow = false;

      }
    }
    return allow;
  }

  public String getTaskDescription()
  {
    return this.getMessageBundle().getString("SHARED_CHECK_SHORT");
  }
}
