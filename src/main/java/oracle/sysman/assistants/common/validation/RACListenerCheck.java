/*
 * Validates the SCAN and default listeners of the cluster and can start any that are stopped.
 * validate begins at SUCCESS and downgrades the status as each problem appears. A missing SCAN
 * listener is an error, or only a warning when the constructor flag says so. A SCAN listener that
 * is configured but stopped is a fixable warning, an unconfigured default listener is an error,
 * and a default listener stopped on some selected nodes is a fixable warning that never lowers an
 * existing error. fixAndValidate runs fixups first, which start the stopped SCAN listeners and
 * start "LISTENER" on the nodes where it is down, then validates again and attaches the fixup
 * details.
 */
package oracle.sysman.assistants.common.validation;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.server.ServerException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.FixupDetail;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.util.hasi.HAListenerUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;

public class RACListenerCheck extends ValidationTask
{
  /**
   * The bundle is loaded per instance and supplies only the fixup description and output text,
   * which is separate from getMessageBundle.
   */
  ResourceBundle m_bundle = ResourceBundle.getBundle("oracle.sysman.assistants.common.resource.ValidationResourceBundle");
  /**
   * When true, a SCAN listener that is not configured on any network gives a warning instead of an
   * error.
   */
  private boolean IsSLstrExistenceOptional=false;

  public RACListenerCheck() {}

  public RACListenerCheck(boolean SCANValidationOptional)
  {
    IsSLstrExistenceOptional=SCANValidationOptional;
  }

  public ValidationResultSet validate(ConfigContext context)
  {
    ValidationResultSet rs = new ValidationResultSet(this);
    rs.setStatus("SUCCESS");
    HAUtils haUtils = HAUtils.getInstance();
    
    boolean scanLsnrRunning = false;
    boolean defLsnrRunning = false;
    
    boolean scanLsnrFixable = false;
    boolean defLsnrFixable = false;

    Trace.out("before validation defLsnrRunning " + defLsnrRunning + " scanLsnrRunning " + scanLsnrRunning);

    // scan listener first
    try
      {
        // Check if scan listener configured on anyNetwork or not
          if(!haUtils.isScanListenerExistOnAnyNetwork())
          {
            if(IsSLstrExistenceOptional)
            {
              rs.setStatus("FAILED_WARNING");
              rs.addValidationMsg("Warning", "SCAN_LSNR_NOT_COFG_SOFT",null);
            }
            else
            {
              rs.setStatus("FAILED_ERROR");
              rs.addValidationMsg("Error", "SCAN_LSNR_NOT_COFG",null);
            }
          }
         else
          // SCAN listeners are configured check if listener is running on anyNetwork
          { 
            // Status can only be SUCCESS at this point because the SCAN check runs first, so
            // setting a warning here cannot hide an error.
            if(!haUtils.isScanListenerRunningOnAnyNetwork())
            {
              rs.setStatus("FAILED_WARNING");
              rs.addValidationMsg("Warning", "SCAN_LISTENER_NOT_RUNNING_WARNING",null);
              scanLsnrFixable = true;
            }
            else
              scanLsnrRunning = true;
          }
        
        // Now check default listener
          if(!haUtils.isDefaultListenerConfiguredInCRSHome())
          {
            // FAILED_ERROR overrides any SCAN warning set above.
            rs.setStatus("FAILED_ERROR");
            rs.addValidationMsg("Error", "DEFAULT_LSNR_NOT_COFG",null);
          }
          else
          {
            // check if default listener is running on all the nodes selected
            String[] nodeNames = context.getRACNodeList(true);
            List<String> failedNode = haUtils.isDefaultListenerRunning(nodeNames);

            if(failedNode.size() > 0)
            {
              String[] args  = new String[1];
              // List.toString formats the node names in brackets and comma-separated, for example
              // "[node1, node2]".
              args[0] = failedNode.toString();
              
              // do not downgrade an error already reported
              if(!"FAILED_ERROR".equals(rs.getStatus()))
              {
                rs.setStatus("FAILED_WARNING");
              }
              
              rs.addValidationMsg("Warning", "DEFAULT_LSNR_NOT_RUNNING_ON_NODES", args);
              defLsnrFixable = true;
            }
          else
            defLsnrRunning = true;
          }
        }
        catch(Exception e)
        {
          // On any exception both running and fixable flags keep their values, so a failure before
          // either check leaves no Info messages and no fixable mark.
          Trace.out("cannot check default or scan lsnr");
          Trace.out(e.getMessage());
          Trace.out(e);

          String[] args  = new String[1];
          args[0] = e.getMessage();

            rs.setStatus("FAILED_ERROR");
            rs.addValidationMsg("Error", "RAC_LSNR_CHECK_FAILED", args);
        }
      
       Trace.out("defLsnrRunning " + defLsnrRunning + " scanLsnrRunning " + scanLsnrRunning);

      // The Info messages are added even when the other listener made the status a failure.
      if(defLsnrRunning) 
      { 
        rs.addValidationMsg("Info", "RAC_LSNR_CHECK_SUCCEEDED");
      }
    
    if(scanLsnrRunning)
    {
      rs.addValidationMsg("Info", "SCAN_LSNR_CHECK_SUCCEEDED");
    }
    
    if(!defLsnrRunning || !scanLsnrRunning)
    {
      // The result is fixable only if every listener is running or can be started. For example, a
      // running SCAN listener with the default listener down on one node is fixable, but an
      // unconfigured SCAN listener never is, because scanLsnrFixable stays false.
      if((scanLsnrRunning || scanLsnrFixable) && (defLsnrRunning || defLsnrFixable))
      {
        // make it fixable
        rs.setFixable(true);
        rs.setFixupStage("IMMEDIATE");
      }
    }

    return rs;
  }

  public String getTaskDescription()
  {
    return getMessageBundle().getString("RAC_LISTENER_CHECK_SHORT");
  }

  public ValidationResultSet fixAndValidate(ConfigContext context)
  {
    ArrayList fds = fixups(context);
    ValidationResultSet rs = new ValidationResultSet(this);
    // Validation runs after the fixups so that it sees the listeners just started, and the fixup
    // details are attached to its result.
    rs = validate(context);
    rs.setFixupDetails(fds);
    return rs;
  }

  /**
   * A FixupDetail is added only when an action was tried, or the node list failed, so an empty
   * list means nothing needed starting.
   */
  public ArrayList<FixupDetail> fixups(ConfigContext context)
  {
    ArrayList<FixupDetail> fixupDetails = new ArrayList<FixupDetail>();
    
    HAUtils haUtils = HAUtils.getInstance();

    FixupDetail fixScan = new FixupDetail();
    fixScan.setFixupDescription(m_bundle.getString("SCAN_LSNR_FIXUP_DESC"));
    String fixupScanStatus = "SUCCESS";
    try
    {
      // If a SCAN listener is already running on some network, nothing is started and no detail is
      // recorded.
      if(!haUtils.isScanListenerRunningOnAnyNetwork())
        {
          haUtils.startScanListenersOnAnyNetwork();
          fixScan.setFixupOutput(m_bundle.getString("SCAN_LSNR_FIXUP_SUCCEEDED"));
          fixScan.setFixupStatus(fixupScanStatus);
          fixupDetails.add(fixScan);
        }
    }
    catch(SoftwareModuleException e)
    {
      Trace.out("cannot start scan listeners");
      Trace.out(e.getMessage());
      Trace.out(e);
      
      fixupScanStatus = "FAILED_ERROR";
      fixScan.setFixupOutput(e.getMessage());
      fixScan.setFixupStatus(fixupScanStatus);
      fixupDetails.add(fixScan);
    }
    catch(NotExistsException e)
    {
      Trace.out("cannot start scan listenerx");
      Trace.out(e.getMessage());
      Trace.out(e);
      
      fixupScanStatus = "FAILED_ERROR";
      fixScan.setFixupOutput(e.getMessage());
      fixScan.setFixupStatus(fixupScanStatus);
      fixupDetails.add(fixScan);
    }
    catch(AlreadyRunningException e)
    {
      // A listener already running counts as nothing to fix, and no detail is added.
      Trace.out("already started scan listeners");
    }

    FixupDetail fix = new FixupDetail();
    fix.setFixupDescription(m_bundle.getString("DEFAULT_LSNR_FIXUP_DESC"));
    
    String fixupStatus = "SUCCESS";
    String[] nodeNames = null;
    try
    {
      nodeNames = context.getRACNodeList(true);
    }
    catch(Exception e)
    {
      Trace.out("cannot get node list");
      Trace.out(e.getMessage());
      Trace.out(e);
      
      // The failure is recorded in the default-listener detail, and execution continues to the
      // running check below.
      fixupStatus = "FAILED_ERROR";
      fix.setFixupStatus(fixupStatus);
      fix.setFixupOutput(e.getMessage());
      fixupDetails.add(fix);
    }
    
    // Only the nodes returned here, where the default listener is not running, are passed to
    // startListener.
    List<String> failedNode = haUtils.isDefaultListenerRunning(nodeNames);
    
    if(failedNode.size() > 0)
    {
      HAListenerUtils halsnrUtils = null;

      try
      {
        // The default listener is addressed by the name "LISTENER", the same one validate checks
        // on each node.
        halsnrUtils = new HAListenerUtils("LISTENER");
        
        halsnrUtils.startListener(failedNode);
        
        fix.setFixupOutput(m_bundle.getString("DEFAULT_LSNR_FIXUP_SUCCEEDED"));
        fix.setFixupStatus(fixupStatus);
        fixupDetails.add(fix);
      }
      catch(SoftwareModuleException e)
      {
        Trace.out("cannot start default listener");
        Trace.out(e.getMessage());
        Trace.out(e);
        
        fixupStatus = "FAILED_ERROR";
        fix.setFixupOutput(e.getMessage());
        fix.setFixupStatus(fixupStatus);
        fixupDetails.add(fix);
      }
      catch(NotExistsException e)
      {
        Trace.out("cannot start default listener");
        Trace.out(e.getMessage());
        Trace.out(e);
        
        fixupStatus = "FAILED_ERROR";
        fix.setFixupOutput(e.getMessage());
        fix.setFixupStatus(fixupStatus);
        fixupDetails.add(fix);
      }
      catch(ServerException e)
      {
        Trace.out("cannot start default listener");
        Trace.out(e.getMessage());
        Trace.out(e);
        
        fixupStatus = "FAILED_ERROR";
        fix.setFixupOutput(e.getMessage());
        fix.setFixupStatus(fixupStatus);
        fixupDetails.add(fix);
      }
      catch(NodeException e)
      {
        Trace.out("cannot start default listener");
        Trace.out(e.getMessage());
        Trace.out(e);
        
        fixupStatus = "FAILED_ERROR";
        fix.setFixupOutput(e.getMessage());
        fix.setFixupStatus(fixupStatus);
        fixupDetails.add(fix);
      }
      catch(CompositeOperationException e)
      {
        Trace.out("cannot start default listener");
        Trace.out(e.getMessage());
        Trace.out(e);
        
        fixupStatus = "FAILED_ERROR";
        fix.setFixupStatus(fixupStatus);
        fix.setFixupOutput(e.getMessage());
        fixupDetails.add(fix);
      }
      catch(AlreadyRunningException e)
      {
        Trace.out("already started default listener");
      }
    }

    return fixupDetails;
  }
}
