/*
 * Drives a silent dbca run that removes instances from a cluster database, as an external step
 * whose process handling comes from ExternalStep. Prechecks delegate to DeleteCheck, and getCmd
 * builds the dbca argument list. After the run has been marked successful, returnValueInText
 * reports the deleted instances. Both the instance list passed to dbca and the one reported
 * afterwards are built from _nodes by getInstanceName.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.util.Iterator;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;
import oracle.sysman.assistants.rconfig.util.RConfigResource;

import org.xml.sax.Attributes;

public class DeleteInstance  extends ExternalStep 
{
  public DeleteInstance(
    String doCheck)
  {
    super("DeleteInstanceFromRAC", doCheck);
  }

  public ConfigElement startChild(
    String     uri,
    String     localName,
    String     qName,
    Attributes attributes,
    String     chData)
  {
    _isParsed = false;
    return super.startChild(uri, localName, qName, attributes, chData);
  }

  /**
   * Implement this to perform the checks in before running the main logic
   */
  protected String doPreChecks(List warnings)
    throws InvalidConfigurationException
  {
    // The value was trimmed and upper-cased in the ExternalStep constructor. YES and ONLY both run
    // the delete environment check, and any other value, such as NO, skips it and returns SUCCESS.
    if (_doPrechecks.equalsIgnoreCase("YES") ||  _doPrechecks.equalsIgnoreCase("ONLY"))
      return DeleteCheck.checkDeleteEnv(_oldOrahome.getOracleHome(), _nodes, _dbinstance, warnings);

    return SUCCESS;
  }

  protected String[] getCmd()
    throws InvalidConfigurationException
  {
    int i = 0;
    // Fourteen slots exceed the most this method fills: twelve with a node name, ten without. The
    // array is trimmed to i entries before it is returned.
    String[] cmd = new String[14];

    cmd[i++] = getDBCA();
    cmd[i++] = "-silent";
    cmd[i++] = "-deleteInstance";
    // Only the first entry of _nodeList is passed, and an empty list leaves -nodeName out.
    if ( _nodeList.length != 0)
    {
      cmd[i++] = "-nodeName";
      cmd[i++] = _nodeList[0];
    }
    cmd[i++] = "-gdbName";
    cmd[i++] = _dbinstance.getDBUniqueName();
    cmd[i++] = "-instanceName";
    cmd[i++] = getInstanceName();
    cmd[i++] = "-sysDBAUserName";
    cmd[i++] = _dbinstance.getCredentials().getUser();
    cmd[i++] = "-logToStdOut";
    
    String trmArray[] = new String[i];
    System.arraycopy(cmd, 0, trmArray, 0, i);
    return trmArray;
  }
  
  private String getInstanceName()
    throws InvalidConfigurationException
  {
    Node node;
    String instances = new String();
    Iterator iter = _nodes.iterator();
    while (iter.hasNext())
    {
      node = (Node)iter.next();
      instances += node.getInstance() + ",";
    }
    // Drops the trailing comma, so nodes with instances a and b give "a,b"; this expects _nodes to
    // hold at least one node.
    instances = instances.substring( 0, (instances.length() -1));
    Trace.out("instances to delete =" + instances);
    return instances;
  }

  protected String returnValueInText()
    throws Exception
  {
    // Before success the report is empty, so a failed or precheck-only run announces nothing.
    if (!_isSuccess)
      return "";
    
    return RConfigResource.getString("INSTANCE_DELETED", new String[] {getInstanceName()});
  }

  void cleanup()
  {
  }
  
}
