/*
 * Runs one cluster verification task and turns its outcome into a ValidationResultSet with
 * per-node ValidationResults. A task that has subtasks is not verified itself; a new instance is
 * built for each subtask and run recursively. Every instance shares the caller's master list. Each
 * leaf task runs verify() once, records successful nodes and then failed nodes, and adds summary
 * messages. It then appends its result set to the master list, so the caller collects leaf results
 * through that list rather than from the return value.
 */
package oracle.sysman.assistants.common.validation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.cluster.verification.NodeResultsUnavailableException;
import oracle.cluster.verification.ResultValuesUnavailableException;
import oracle.cluster.verification.SubtasksNotCompleteException;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationResult;
import oracle.cluster.verification.VerificationResultSet;
import oracle.cluster.verification.VerificationTask;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResult;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;

public class CVUVerificationTaskCheck extends ValidationTask
{
    /**
     * The cluster verification task this check wraps; it is set by the constructor and read on
     * every validate call.
     */
    private VerificationTask m_verTask = null;

    /**
     * List owned by the caller that receives each leaf result set; it is shared by reference with
     * every nested subtask check.
     */
    private List m_masterList;

    /**
     * Neither argument is checked for null; validate dereferences both.
     */
    public CVUVerificationTaskCheck(VerificationTask verTask, List masterList)
    {
        m_verTask = verTask;
        m_masterList = masterList;
    }

    public ValidationResultSet validate(ConfigContext context)
    {
        ValidationResultSet rs = new ValidationResultSet(this);
        rs.setTaskID(m_verTask.getElementName());
        rs.setValidationDescription(m_verTask.getElementName());

        String failedNodesString = null;
        String successNodesString = null;
        // generate list per node
        HashMap map = new HashMap();

        try {
            // A parent task is only a container: its subtasks are validated, each adding its own
            // entry to the master list.
            if (m_verTask.hasSubtasks())
            {
                try
                {
                    List /* VerificationTask */ subTasks = m_verTask.getSubtasks();
                    Iterator taskIt = subTasks.iterator();
                    while (taskIt.hasNext())
                    {
                        VerificationTask subTask = (VerificationTask) taskIt.next();
                        CVUVerificationTaskCheck crsIntChk = new CVUVerificationTaskCheck(subTask, m_masterList);
                        crsIntChk.validate(context);
                    }
                    // This return skips the map and master-list steps at the end, so a parent
                    // task's result set never lands in the master list.
                    return rs;
                }
                catch(Exception se)
                {
                    // An exception here stops the loop; subtasks already run keep their entries in
                    // the master list.
                    Trace.out(se.getMessage());
                    Trace.out(se);
                    return rs;
                }

            }

            // verify runs the check on all nodes; the result set then separates successful nodes
            // from failed ones.
            VerificationResultSet set = m_verTask.verify();
            List successNodes = set.getSuccessfulNodes();
            Iterator succNodeIt = successNodes.iterator();
            while (succNodeIt.hasNext())
            {
                String nodeName = (String)succNodeIt.next();
                // Node names are joined with commas in the order returned, so nodes n1 and n2 give
                // "n1,n2".
                if (successNodesString != null)
                {
                    successNodesString += "," + nodeName;
                }
                else
                {
                    successNodesString = nodeName;
                }

                // put result here
                String valArr[] = new String[4];
                // Message arguments are: task name, node name, expected value, actual value; the
                // last two stay null when the node reports no values.
                valArr[0] = m_verTask.getElementName();
                valArr[1] = nodeName;
                boolean hasResult = false;
                Trace.out("Successfull Node ==> " + nodeName);
                try
                {
                    VerificationResult vr = set.getNodeResult(nodeName);
                    // hasResult is set before the value lookup, so a
                    // ResultValuesUnavailableException still produces the detailed message, with
                    // null values.
                    if (vr.hasResultValues())
                    {
                        hasResult = true;

                        try
                        {
                            valArr[2] =  vr.getExpectedValue();
                            valArr[3] =  vr.getActualValue();
                        }
                        catch(ResultValuesUnavailableException e)
                        {
                            Trace.out(e);
                        }
                    }
                }
                catch(NodeResultsUnavailableException e)
                {
                    Trace.out(e.getMessage());
                    Trace.out(e);
                }

                // Each node's ValidationResult is taken from the result set and also stored in the
                // map that is attached to the result set at the end.
                ValidationResult valRes = rs.getNodeResult(nodeName);
                if (hasResult)
                {
                    valRes.addOutputMsg("Info","CVU_TASK_SUCCEEDED", valArr);
                    // Only successes that carry values are also added at the top level; successes
                    // without values appear only in the node result.
                    rs.addValidationMsg("Info","CVU_TASK_SUCCEEDED",valArr);
                }
                else
                {
                    valRes.addOutputMsg("Info","CVU_TASK_SUCCEEDED_NORESULT", valArr);
                }
                valRes.setStatus("SUCCESS");
                map.put(nodeName,valRes);
            }

            List failedNodes = set.getFailedNodes();
            Iterator failNodeIt = failedNodes.iterator();
            while(failNodeIt.hasNext())
            {
                // Collects the error messages of every VerificationError on this node, appended
                // back to back with no separator.
                StringBuffer failedMsg = new StringBuffer();
                String nodeName = (String)failNodeIt.next();
                Trace.out("Failed Node ==> " + nodeName);
                if (failedNodesString != null)
                {
                    failedNodesString += "," + nodeName;
                }
                else
                {
                    failedNodesString = nodeName;

                }

                try
                {
                    VerificationResult vr = set.getNodeResult(nodeName);
                    List verErrList = vr.getErrors();
                    Iterator errIt = verErrList.iterator();
                    while (errIt.hasNext())
                    {
                        VerificationError verErr = (VerificationError)errIt.next();
                        Trace.out("Failed Node msg ==> " + verErr.getErrorMessage());

                        failedMsg.append(verErr.getErrorMessage());
                    }
                }
                catch(NodeResultsUnavailableException e)
                {
                    Trace.out(e.getMessage());
                    Trace.out(e);
                }

                // put result here
                String valArr[] = new String[4];
                valArr[0] = m_verTask.getElementName();
                valArr[1] = nodeName;
                boolean hasResult = false;
                Trace.out("failed Node ==> " + nodeName);
                try
                {
                    // The node result is looked up again here to fill the expected and actual
                    // values, the same way as for successful nodes.
                    VerificationResult vr = set.getNodeResult(nodeName);
                    if (vr.hasResultValues())
                    {
                        hasResult = true;

                        try
                        {
                            valArr[2] =  vr.getExpectedValue();
                            valArr[3] =  vr.getActualValue();
                        }
                        catch(ResultValuesUnavailableException e)
                        {
                            Trace.out(e);
                        }
                    }
                }
                catch(NodeResultsUnavailableException e)
                {
                    Trace.out(e.getMessage());
                    Trace.out(e);
                }

                ValidationResult valRes = rs.getNodeResult(nodeName);
                if (hasResult)
                {
                    valRes.addOutputMsg("Info","CVU_TASK_FAILED_DETAIL", valArr);
                    rs.addValidationMsg("Info","CVU_TASK_FAILED_DETAIL",valArr);
                }
                else
                {
                    valRes.addOutputMsg("Info","CVU_TASK_FAILED_NORESULT", valArr);
                }
                Trace.out("putting result at top level and nodelevel .......");
                // The joined error text itself is passed as the message at both top and node
                // level.
                rs.addValidationMsg("Warning",failedMsg.toString());
                valRes.setStatus("FAILED_WARNING");
                String msg = failedMsg.toString();
                valRes.addOutputMsg("Warning", msg);
                map.put(nodeName,valRes);
            }



            // One failed node is enough to mark the whole task FAILED_WARNING; the warning names
            // all failed nodes, for example "n2,n3".
            if (failedNodes.size() > 0)
            {
                String[] args = {failedNodesString};
                rs.setStatus("FAILED_WARNING");
                rs.addValidationMsg("Warning","CVU_TASK_FAILED",
                        args);
                rs.addValidationMsg("Info",m_verTask.getDescription());
            }
            else
            {
                // No status is set on this path, so the result set keeps whatever status it was
                // created with.
                String[] args = {m_verTask.getElementName(),successNodesString};
                rs.addValidationMsg("Info","CVU_TASK_SUCCEEDED_ALL",
                        args);
                rs.addValidationMsg("Info",m_verTask.getDescription());
            }
        }
        catch (SubtasksNotCompleteException e)
        {
            // Verification exceptions are only traced; the result set is still stored below with
            // whatever node results were gathered.
            Trace.out(e.getMessage());
            Trace.out(e);
        }
        catch (VerificationException e)
        {
            Trace.out(e.getMessage());
            Trace.out(e);
        }

        // Runs even when verification threw, so every leaf task adds exactly one entry to the
        // master list.
        rs.setNodeResultMap(map);
        m_masterList.add(rs);
        return rs;
    }

}
