// Stand-in for the installer's inventory library: a session that holds the central inventory's lock.
package oracle.sysman.oii.oiic;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;

/**
 * The central inventory of the stand-in machine is the host folder's oraInventory; a session
 * locks its locks/inventory.lock file until the process ends (the sessions of one process share
 * the lock).
 */
public class OiicStandardInventorySession
{
  private final String application;
  private final String version;
  private static FileLock lock = null;

  public OiicStandardInventorySession(String application, String version)
  {
    this.application = application;
    this.version = version;
  }

  /**
   * Opens the session and takes the inventory lock.
   *
   * @param mode the access the session needs
   */
  public void initSession(int mode) throws OiitTargetLockNotAvailableException, IOException
  {
    synchronized (OiicStandardInventorySession.class)
    {
      if (lock == null)
        lock(new File(SQLEngine.hostFolder(), "oraInventory" + File.separator + "locks"));
    }
  }

  private void lock(File locks) throws OiitTargetLockNotAvailableException, IOException
  {
    if (!locks.isDirectory() && !locks.mkdirs())
      throw new IOException("Cannot create the inventory folder " + locks);
    RandomAccessFile file = new RandomAccessFile(new File(locks, "inventory.lock"), "rw");
    lock = file.getChannel().tryLock();
    if (lock == null)
    {
      file.close();
      throw new OiitTargetLockNotAvailableException("The inventory is locked by another session than "
                                                    + application + " " + version);
    }
  }
}
