// Stand-in for the assistants' storage library: a tablespace and its datafiles.
package oracle.sysman.assistants.util.storage;

import java.util.ArrayList;
import java.util.List;

public class StorageTablespaceBean
{
  boolean temporary = false;
  final List<StorageDatafileBean> datafiles = new ArrayList<StorageDatafileBean>();

  public List<StorageDatafileBean> getDatafilesList()
  {
    return datafiles;
  }

  public boolean isTemporary()
  {
    return temporary;
  }
}
