package oracle.sysman.assistants.common.dbobj;

import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;

/**
 * A cluster database; its state is that of the instance it is reached through.
 */
public class RACDatabase extends Database
{
  public RACDatabase(DatabaseInfo dbInfo)
  {
    super(dbInfo);
  }
}
