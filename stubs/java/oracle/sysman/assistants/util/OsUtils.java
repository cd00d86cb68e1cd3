// Stand-in for the assistants' utility library: environment, Oracle base and programs on this machine.
package oracle.sysman.assistants.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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
    File orabasetab = new File(oracleHome, "install" + FILE_SEPARATOR + "orabasetab");
    try
    {
      for (String line : Files.readAllLines(orabasetab.toPath()))
      {
        String[] fields = line.split(":");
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
