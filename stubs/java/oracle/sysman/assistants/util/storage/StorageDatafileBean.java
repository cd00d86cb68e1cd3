// Stand-in for the assistants' storage library: a datafile, its size and its tablespace.
package oracle.sysman.assistants.util.storage;

public class StorageDatafileBean
{
  String name = null;
  String tablespace = null;
  int size = 0;

  public String getName()
  {
    return name;
  }

  /**
   * @return the size in MB
   */
  public int getSize()
  {
    return size;
  }

  public String getTablespace()
  {
    return tablespace;
  }
}
