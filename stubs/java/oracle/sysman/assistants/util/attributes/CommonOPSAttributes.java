// Stand-in for the assistants' attributes library: the cluster nodes a configuration works on.
package oracle.sysman.assistants.util.attributes;

public class CommonOPSAttributes
{
  private String[] nodeNames = new String[0];
  private String localNodeName = null;

  public void setNodeNames(String[] nodeNames)
  {
    this.nodeNames = nodeNames == null ? new String[0] : nodeNames.clone();
  }

  public void setLocalNodeName(String localNodeName)
  {
    this.localNodeName = localNodeName;
  }
}
