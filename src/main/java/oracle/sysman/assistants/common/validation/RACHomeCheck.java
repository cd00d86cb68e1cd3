/*
 * Checks that the home in the context is both installed with RAC and RAC-enabled, and that the
 * clusterware is configured, running, a cluster and not older than the software. The stages run in
 * that order, each only if the previous one passed, and the first failing stage sets messageID.
 * Four cluster exception types become GI_CHECK_FAILED. At the end success gives SUCCESS with an
 * Info message, and any failure gives FAILED_FATAL with one Error message, which takes two
 * arguments when the versions do not match.
 */
package oracle.sysman.assistants.common.validation;

import oracle.assistants.common.util.OracleHomeUtil;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.NoSuchCRSHomeException;
import oracle.ops.mgmt.cluster.NoSuchExecutableException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.util.VersionUtils;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.hasi.HAUtils;

/**
 * This class checks that the Oracle home is RAC enabled and that a compatible
 * Grid Infrastructure is configured and running
 */
public class RACHomeCheck extends ValidationTask
{

  public ValidationResultSet validate(ConfigContext context)
  {
    boolean success = false;
    String messageID = null;
    ValidationResultSet  rs = new ValidationResultSet(this);
    
    boolean isRacOn = false;
    boolean isRacInstalled = false;
    String crsVersion = null;
    
    // version compared with the CRS version when the software version is unknown
    String versionToCompare = "11.2";
    
    try
    {
      String oracleHome = context.getOracleHome();
      
      OracleHome oracleHomeObj = new OracleHome(oracleHome);
      oracleHomeObj.initOptions();
      
      try
      {
        OracleHomeUtil homeUtil = OracleHomeUtil.getInstance(); 
        isRacInstalled = homeUtil.isRACEnabled(oracleHome);
      }
      catch(Exception ex)
      {
        Trace.out(ex.getMessage());
      }
      
      Trace.out("Cluster Home Installed " + isRacInstalled);
      
      isRacOn = oracleHomeObj.isRacEnabled();
      Trace.out("isRacOn " + isRacOn);

      // Both flags are required, and a home that is not RAC-installed reports NOT_CLUSTER_HOME
      // even when isRacOn is also false.
      if(isRacInstalled && isRacOn)
        {
          HAUtils haUtils = HAUtils.getInstance();
          
          // check if CRS is configured
          success = haUtils.isCRSConfigured();
          
          if(!success)
            {
              messageID = "GI_NOT_CONFIGURED";
            }
          else
            {
              //check if CRS is running
              success = haUtils.isCRSRunning();

              if(!success)
                {
                  messageID = "GI_NOT_RUNNING";
                }
            }
            
          // get the crs version and compare with the software version
          if(success)
            {
              ClusterwareInfo clusterWareInfo = new ClusterwareInfo();
            
              // A configured, running stack that is not a cluster fails before any version is
              // read.
              if (!haUtils.isCluster())
                {
                  success = false;
                  messageID = "GI_HOME_IS_NOT_CLUSTER";
                }
              else
                {

                  crsVersion = clusterWareInfo.getCRSActiveVersionString(haUtils.getHASHome());
                  Trace.out("CRS active version = " + crsVersion);

                  String softwareVersion = null;
            
                  if((oracleHome != null) && (oracleHome.trim().length() > 0))
                    {
                      softwareVersion = oracleHomeObj.getVersion();
                    }
            
                  Trace.out("Software version " + softwareVersion);
            
                  if(softwareVersion != null)
                    versionToCompare = softwareVersion;
            
                  // The check passes only when crsVersion is present and compareVersion returns
                  // zero or more against versionToCompare, so a null active version always gives
                  // GI_VERSION_NOT_COMPATIBLE.
                  if((crsVersion != null) && (VersionUtils.compareVersion(crsVersion, versionToCompare, 4) >= 0))
                    {
                      success = true;
                    }
                  else
                    {
                      success = false;
                      messageID = "GI_VERSION_NOT_COMPATIBLE";
                    }
                }
            }
        }
      else
        {
          success = false;
          if(!isRacInstalled)
            messageID = "NOT_CLUSTER_HOME";
          else
            messageID = "ORACLE_NOT_RAC_ENABLED";
        }

    }
    catch(InstallException e)
      {
        success = false;
        Trace.out( e.getMessage());
        messageID = "GI_CHECK_FAILED";
      }
    catch(NoSuchCRSHomeException e)
      {
        success = false;
        Trace.out( e.getMessage());
        messageID = "GI_CHECK_FAILED";
      }
    catch(NoSuchExecutableException e)
      {
        success = false;
        Trace.out( e.getMessage());
        messageID = "GI_CHECK_FAILED";
      }
    catch(ClusterInfoException e)
      {
        success = false;
        Trace.out( e.getMessage());
        messageID = "GI_CHECK_FAILED";
      }

    // messageID is set on every path that leaves success false, so the Error message always has an
    // ID.
    if(success)
      {
        rs.setStatus("SUCCESS");
        rs.addValidationMsg("Info", "GI_CONFIGURED_RUNNING");
      }
    else
      {
        rs.setStatus("FAILED_FATAL");
        if("GI_VERSION_NOT_COMPATIBLE".equals(messageID))
          {
            // The message gets the required version first and the active clusterware version
            // second, for example versionToCompare "11.2" and a crsVersion read at run time.
            String[] args = new String[2];
            args[0] = versionToCompare;
            args[1] = crsVersion;
            rs.addValidationMsg("Error", messageID, args);
          }
        else
          rs.addValidationMsg("Error", messageID);
      }
    return rs;
  }

  public String getTaskDescription()
  {
    return getMessageBundle().getString("RAC_HOME_CHECK_SHORT");
  }

}
