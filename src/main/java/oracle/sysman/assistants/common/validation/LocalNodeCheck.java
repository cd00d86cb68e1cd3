/*
 * Fails the task fatally when a non-blank local node name is not among the non-qualified names of
 * the context's node list. It matches names with CommonUtils.isListContainsNodeIgnoreCase. If
 * there is no node list or the local name is null or blank, the result is returned with no status
 * set and no message added.
 */
package oracle.sysman.assistants.common.validation;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.rconfig.engine.Node;
import oracle.sysman.assistants.util.CommonUtils;

/**
 * Validates localnode passed is part of nodelist
 */
public class LocalNodeCheck extends ValidationTask {
  public ValidationResultSet validate(ConfigContext context) {
    ValidationResultSet rs = new ValidationResultSet(this);


    ArrayList nodeList = context.getNodeList();


    rs.setTaskID(getTaskID());
    String localNode = context.getLocalNodeName();
    Trace.out("LocalNode is " + localNode);

    String[] nodesNQ = null;
    String[] nodes = null;
    Node node = null;
    // Each Node gives both forms of its name at the same index, but only the non-qualified array
    // nodesNQ feeds the membership test below.
    if (nodeList != null) {
      nodesNQ = new String[nodeList.size()];
      nodes = new String[nodeList.size()];

      for (int i = 0; i < nodeList.size(); i++) {
        node = (Node)nodeList.get(i);
        nodesNQ[i] = node.getNonQualifiedName();
        nodes[i] = node.getQualifiedName();
      }
    }

    List<String> nodeListNodes = nodesNQ == null ? null : Arrays.asList(nodesNQ);
    // All four conditions must hold before the check can fail. For example, with nodes "rac1" and
    // "rac2" and local node "rac3", the list test is false, so the status becomes FAILED_FATAL.
    if (nodeListNodes != null && localNode != null && !localNode.trim().equals("") && !CommonUtils.isListContainsNodeIgnoreCase(nodeListNodes, localNode)) {
      Trace.out("Local node is not in nodeList");
      String message = getMessageBundle().getString("LOCAL_NODE_NOTIN_NODELIST");

      // The local node name is passed as argument 0 of the bundle pattern, so the message names
      // the missing node.
      String display = MessageFormat.format(message, localNode);
      rs.setStatus("FAILED_FATAL");
      rs.addValidationMsg("Error", display);
    }

    return rs;
  }

  public String getTaskDescription() {

    return getMessageBundle().getString("LOCAL_NODE_CHECK");
  }
}
