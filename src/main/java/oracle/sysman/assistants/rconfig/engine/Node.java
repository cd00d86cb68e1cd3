package oracle.sysman.assistants.rconfig.engine;

/**
 * A cluster node of the request, with the instance it is to hold and its listener.
 */
public class Node
{
  private final String _name;
  private String _instance;
  private String _listenerName = null;

  public Node(String name)
  {
    this(name, null);
  }

  public Node(String name, String instance)
  {
    _name = name;
    _instance = instance;
  }

  /**
   * @return the name as given, domain included
   */
  public String getQualifiedName()
  {
    return _name;
  }

  /**
   * @return the host name without its domain
   */
  public String getNonQualifiedName()
  {
    int dot = _name.indexOf('.');
    return dot == -1 ? _name : _name.substring(0, dot);
  }

  public String getInstance()
  {
    return _instance;
  }

  public void setInstance(String instance)
  {
    _instance = instance;
  }

  public String getListenerName()
  {
    return _listenerName;
  }

  public void setListenerName(String listenerName)
  {
    _listenerName = listenerName;
  }
}
