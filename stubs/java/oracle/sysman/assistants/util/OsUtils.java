// Stand-in for the assistants' utility library: environment, Oracle base and programs on this machine.
package oracle.sysman.assistants.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileStore;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import oracle.sysman.assistants.util.sqlEngine.SQLEngine;

public class OsUtils
{
  public static final String FILE_SEPARATOR = File.separator;

  public String getEnvironmentValue(String name)
  {
    return System.getenv(name);
  }

  /**
   * @return ORACLE_BASE from the environment, else the base that the home's install/orabasetab
   *         names for it (lines home:base:...), else null
   */
  public String getOracleBase(String oracleHome)
  {
    String base = getEnvironmentValue("ORACLE_BASE");
    if (base != null || oracleHome == null)
      return base;
    return getBaseFromOrabase(oracleHome);
  }

  /**
   * @return the base that the home's install/orabasetab names for it (lines home:base:...), else
   *         null; ${HOST} in the file stands for the stand-in host's folder
   */
  public String getBaseFromOrabase(String oracleHome)
  {
    File orabasetab = new File(oracleHome, "install" + FILE_SEPARATOR + "orabasetab");
    try
    {
      for (String line : Files.readAllLines(orabasetab.toPath()))
      {
        String[] fields = line.replace("${HOST}", SQLEngine.hostFolder().getPath()).split(":");
        if (fields.length > 1 && !line.startsWith("#") && new File(fields[0]).equals(new File(oracleHome)))
          return fields[1];
      }
    }
    catch (IOException e)
    {
      // no orabasetab: no base
    }
    return null;
  }

  /**
   * Runs a program and waits for it.
   *
   * @param env the environment as name=value, or null for this process's
   */
  public NativeResult execProgNReturnResult(String[] args, String[] env) throws IOException
  {
    Process process = Runtime.getRuntime().exec(args, env);
    process.getOutputStream().close();
    ByteArrayOutputStream error = new ByteArrayOutputStream();
    Thread errorReader = new Thread(() -> copy(process.getErrorStream(), error));
    errorReader.start();
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    copy(process.getInputStream(), output);
    try
    {
      errorReader.join();
      int status = process.waitFor();
      return new NativeResult(status == 0, output.toString(StandardCharsets.UTF_8),
                              error.toString(StandardCharsets.UTF_8));
    }
    catch (InterruptedException e)
    {
      throw new IOException(e);
    }
  }

  /**
   * Runs a program and waits for it.
   *
   * @return what it wrote on its standard output
   */
  public String execProgNReturnOutput(String[] args, String[] env) throws IOException
  {
    return execProgNReturnResult(args, env).getOutput();
  }

  public void copyFile(String source, String destination) throws IOException
  {
    if (isSamePath(source, destination))
      return;
    File parent = new File(destination).getAbsoluteFile().getParentFile();
    if (parent != null)
      parent.mkdirs();
    Files.copy(new File(source).toPath(), new File(destination).toPath(), StandardCopyOption.REPLACE_EXISTING);
  }

  /**
   * @return whether the file is gone
   */
  public boolean deleteFile(String file)
  {
    File toDelete = new File(file);
    return !toDelete.exists() || toDelete.delete();
  }

  public boolean isSamePath(String path1, String path2)
  {
    if (path1 == null || path2 == null)
      return false;
    try
    {
      return new File(path1).getCanonicalPath().equals(new File(path2).getCanonicalPath());
    }
    catch (IOException e)
    {
      return new File(path1).getAbsoluteFile().toPath().normalize()
        .equals(new File(path2).getAbsoluteFile().toPath().normalize());
    }
  }

  /**
   * @return the free space in KB where the path lies: for a file system of the stand-in host's
   *         file_systems table what the table records, else what this machine's file system has
   */
  public long getFreeDiskSpace(String path)
  {
    String mountPoint = Storage.mountPointOf(path);
    if (mountPoint != null)
      return Storage.freeMB(mountPoint) * 1024;
    File existing = new File(path).getAbsoluteFile();
    while (existing != null && !existing.exists())
      existing = existing.getParentFile();
    return existing == null ? 0 : existing.getUsableSpace() / 1024;
  }

  /**
   * @return the mount point of the file system that holds the path: one of the stand-in host's
   *         file_systems table, else this machine's
   */
  public String getMountPoint(String path) throws IOException
  {
    String mountPoint = Storage.mountPointOf(path);
    if (mountPoint != null)
      return mountPoint;
    Path existing = new File(path).getAbsoluteFile().toPath().normalize();
    while (existing != null && !Files.exists(existing))
      existing = existing.getParent();
    if (existing == null)
      throw new IOException("No such path: " + path);
    FileStore store = Files.getFileStore(existing);
    Path mount = existing;
    while (mount.getParent() != null && Files.getFileStore(mount.getParent()).equals(store))
      mount = mount.getParent();
    return mount.toString();
  }

  /**
   * Gives the home's service user access to the files and their folders: Windows only, nothing
   * to do here.
   */
  public void setACLsFilesAndParentDirs(String oracleHome, String[] files, boolean recursive)
  {
  }

  /**
   * @return whether the home runs its services as a user whose password is needed: Windows only
   */
  public boolean isServiceUserPasswordRequired(String oracleHome)
  {
    return false;
  }

  private static void copy(InputStream in, ByteArrayOutputStream out)
  {
    try
    {
      in.transferTo(out);
    }
    catch (IOException e)
    {
      // the stream closed with the process
    }
  }
}
