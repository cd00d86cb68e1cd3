/*
 * Runs the cluster verification prerequisite tasks for database configuration and returns their
 * results as one ValidationTaskGroupResult. Each top-level task from ClusterVerification is
 * wrapped in a CVUVerificationTaskCheck that appends leaf results to a shared list, and that list
 * becomes the group's task results. A non-blank SKIP_CVU_CHECK environment variable bypasses all
 * tasks and returns a single SUCCESS result instead. The overload that takes a progress bar and
 * label also updates them as each top-level task runs.
 */
package oracle.sysman.assistants.common.validation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import oracle.assistants.common.lib.FileSystemInfo;
import oracle.cluster.verification.ClusterVerification;
import oracle.cluster.verification.VerificationTask;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTaskGroup;
import oracle.sysman.assistants.common.validationfwk.ValidationTaskGroupResult;
import oracle.sysman.assistants.util.OsUtilsBase;

public class ClusterValidationGroup extends ValidationTaskGroup
{
    /**
     * Name of the environment variable read by both validate overloads to decide whether the
     * checks are skipped.
     */
    public static final String SKIP_CVU  = "SKIP_CVU_CHECK";

    public ValidationTaskGroupResult validate(ConfigContext context)
    {
        ValidationTaskGroupResult gres  = new ValidationTaskGroupResult();

        String skipCVU = OsUtilsBase.getOsUtils().getEnvironmentValue(SKIP_CVU);
        // Trimming means a value of only spaces counts as unset, so the checks still run.
        if (skipCVU != null && !skipCVU.trim().equals(""))
        {
            Trace.out("skipping CVU checks");
            ArrayList empty = new ArrayList();
            // A single synthetic result stands in for the whole group so callers still get one
            // entry to display.
            ValidationResultSet rs = new ValidationResultSet();
            rs.setStatus("SUCCESS");
            rs.setValidationDescription(getMessageBundle().getString("CVU_CHECK_SHORT"));
            rs.addValidationMsg("Info", getMessageBundle().getString("SKIP_CVU_CHECK"));
            empty.add(rs);
            gres.setTaskResults(empty);
            return gres;
        }

        // Passing null UI objects and zero weight makes the shared worker skip all progress
        // updates.
        List resultList = validateCRSIntegrityfoDBConfig(context, null, 0, null);
        gres.setTaskResults(resultList);
        return gres;
    }

    /**
     * Same skip logic as the other overload; the bar and label are passed on so progress shows as
     * each task runs.
     */
    public ValidationTaskGroupResult validate(ConfigContext context,JProgressBar bar, int weightage, JLabel textLabel)
    {
        ValidationTaskGroupResult gres  = new ValidationTaskGroupResult();

        String skipCVU = OsUtilsBase.getOsUtils().getEnvironmentValue(SKIP_CVU);
        if (skipCVU != null && !skipCVU.trim().equals(""))
        {
            Trace.out("skipping CVU checks");
            ArrayList empty = new ArrayList();
            ValidationResultSet rs = new ValidationResultSet();
            rs.setStatus("SUCCESS");
            rs.setValidationDescription(getMessageBundle().getString("CVU_CHECK_SHORT"));
            rs.addValidationMsg("Info", getMessageBundle().getString("SKIP_CVU_CHECK"));
            empty.add(rs);
            gres.setTaskResults(empty);
            return gres;
        }

        List resultList = validateCRSIntegrityfoDBConfig(context, bar, weightage, textLabel);
        gres.setTaskResults(resultList);
        return gres;
    }


    private List validateCRSIntegrityfoDBConfig( ConfigContext context)
    {
        List resultList = new ArrayList();
        resultList = validateCRSIntegrityfoDBConfig(context, null, 0, null);
        return resultList;
    }

    private List validateCRSIntegrityfoDBConfig( ConfigContext context, JProgressBar bar, int weightage,
                                     JLabel textLabel)
    {

        ArrayList resultList = new ArrayList();
        try
        {
            // The node list and the Oracle home from the context decide which prerequisite tasks
            // ClusterVerification returns.
            String[] nodeNames = context.getRACNodeList(true);
            String tmp = FileSystemInfo.getInstance().getTempDirectory();
            Trace.out("tmp dir " + tmp);
            Trace.out("ORACLE_HOME : " + context.getOracleHome() );
            ClusterVerification cvu = ClusterVerification.getInstance(tmp, context.getOracleHome());
            Trace.out("getting task list .. ");
            List taskList = cvu.getPreReqTasksForDBConfig(nodeNames, context.getOracleHome());

            Iterator taskIt = taskList.iterator();

            // The label's starting text is kept so each update reads as "group: task name" instead
            // of stacking task names.
            String groupName = "";
            if(textLabel != null)
            {
                groupName = textLabel.getText();
            }

            while(taskIt.hasNext())
            {
                VerificationTask verTask = (VerificationTask)taskIt.next();
                // Every check shares resultList, so nested subtasks also append to it; the list
                // can end up longer than taskList.
                CVUVerificationTaskCheck crsIntChk = new CVUVerificationTaskCheck(verTask, resultList);

                // The label is updated only for tasks whose name is not blank.
                if (verTask.getElementName() != null && !verTask.getElementName().trim().equals("") && textLabel != null)
                {
                    textLabel.setText(groupName + ": " + verTask.getElementName());
                }

                crsIntChk.validate(context);
                if (bar != null)
                {
                    // The bar moves once per top-level task, not per subtask; with weight 5 and
                    // four tasks it rises by 20 in all.
                    bar.setValue(bar.getValue() + weightage);
                }
            }
        }
        catch(Exception e)
        {
            // Any failure, including while getting the node list or task list, is only traced;
            // results gathered so far are still returned.
            Trace.out(e.getMessage());
            Trace.out(e);
        }

        return resultList;
    }


}
