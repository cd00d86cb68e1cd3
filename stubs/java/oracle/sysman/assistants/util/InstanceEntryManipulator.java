// Stand-in for the assistants' utility library: the oratab entries and files of a home's instances.
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.assistants.util.sqlEngine.SQLEngine;

/**
 * Works on the host folder's oratab file (lines sid:home:Y|N), which stands for the oratab of
 * each node of the stand-in machine.
 */
public class InstanceEntryManipulator
{
  protected final String home;

  InstanceEntryManipulator(String home)
  {
    this.home = home;
  }

  /**
   * @return null if the oratab can be written, else why not
   */
  public String checkWritePermission() throws InstanceAccessException
  {
    File oratab = oratab();
    if (oratab.exists() ? oratab.canWrite() : oratab.getAbsoluteFile().getParentFile().canWrite())
      return null;
    return "No permission to write " + oratab;
  }

  public String getOratabFileName()
  {
    return oratab().getPath();
  }

  /**
   * @return the folder of the home's instance files (parameter and password files)
   */
  public String getDatabaseDirectory()
  {
    return InstallUtils.getDatabaseConfigLocation(home);
  }

  public String getPasswordFile(String sid)
  {
    return getDatabaseDirectory() + File.separator + "orapw" + sid;
  }

  /**
   * @return whether the oratab has an entry for the sid
   */
  public boolean isSIDPresent(String sid) throws InstanceAccessException
  {
    for (String[] entry : readOratab())
    {
      if (entry[0].equals(sid))
        return true;
    }
    return false;
  }

  /**
   * Adds the entry name:home:Y|N, in place of an entry of the same name.
   */
  protected void putEntry(String name, boolean autoStart) throws InstanceAccessException
  {
    List<String> lines = new ArrayList<>();
    String entry = name + ":" + home + ":" + (autoStart ? "Y" : "N");
    boolean put = false;
    for (String line : readLines())
    {
      if (name.equals(sidOf(line)))
      {
        if (!put)
          lines.add(entry);
        put = true;
      }
      else
        lines.add(line);
    }
    if (!put)
      lines.add(entry);
    writeLines(lines);
  }

  /**
   * Removes the entries of the name for this home.
   */
  protected void removeEntries(String name) throws InstanceAccessException
  {
    List<String> lines = new ArrayList<>();
    for (String line : readLines())
    {
      String sid = sidOf(line);
      if (!(name.equals(sid) && new File(line.split(":")[1]).equals(new File(home))))
        lines.add(line);
    }
    writeLines(lines);
  }

  /**
   * @return the host folder's oratab, once the host's state exists (which puts the host folder
   *         in place of ${HOST} in it)
   */
  static File oratab()
  {
    SQLEngine.host();
    return new File(SQLEngine.hostFolder(), "oratab");
  }

  /**
   * @return the oratab entries as {sid, home, Y|N}
   */
  static List<String[]> readOratab() throws InstanceAccessException
  {
    List<String[]> entries = new ArrayList<>();
    for (String line : readLines())
    {
      if (sidOf(line) != null)
      {
        String[] fields = line.trim().split(":");
        entries.add(new String[] { fields[0], fields[1], fields.length > 2 ? fields[2] : "N" });
      }
    }
    return entries;
  }

  private static String sidOf(String line)
  {
    String entry = line.trim();
    if (entry.isEmpty() || entry.startsWith("#") || entry.indexOf(':') <= 0)
      return null;
    return entry.substring(0, entry.indexOf(':'));
  }

  private static List<String> readLines() throws InstanceAccessException
  {
    File oratab = oratab();
    try
    {
      return oratab.exists() ? Files.readAllLines(oratab.toPath()) : new ArrayList<>();
    }
    catch (IOException e)
    {
      throw new InstanceAccessException("Cannot read " + oratab + ": " + e.getMessage());
    }
  }

  private static void writeLines(List<String> lines) throws InstanceAccessException
  {
    File oratab = oratab();
    File temp = new File(oratab.getPath() + ".tmp");
    try
    {
      Files.write(temp.toPath(), lines);
      Files.move(temp.toPath(), oratab.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    catch (IOException e)
    {
      temp.delete();
      throw new InstanceAccessException("Cannot write " + oratab + ": " + e.getMessage());
    }
  }
}
