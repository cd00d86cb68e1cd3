// Stand-in for the cluster tools' trace library: writes trace lines to the configured file.
package oracle.ops.mgmt.trace;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Trace
{
  private static boolean enabled = false;
  private static boolean toConsole = false;
  private static String traceFile = null;

  public static void traceEnabled(boolean enable)
  {
    enabled = enable;
  }

  /**
   * @param console  trace to standard error when no file is set
   * @param fileName the trace file, or null
   */
  public static void configure(boolean console, boolean timestamps, boolean threads, boolean methods,
                               String fileName, boolean append)
  {
    toConsole = console;
    traceFile = fileName;
  }

  public static void enableLogging(String fileName)
  {
    traceFile = fileName;
  }

  public static String getTraceFile()
  {
    return traceFile;
  }

  public static void traceToStdOut(String text)
  {
    System.out.print(text);
    System.out.flush();
  }

  public static void out(String text)
  {
    if (!enabled)
      return;
    String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) + " ["
      + Thread.currentThread().getName() + "] " + text + "\n";
    if (traceFile == null)
    {
      if (toConsole)
        System.err.print(line);
      return;
    }
    synchronized (Trace.class)
    {
      try (FileWriter writer = new FileWriter(traceFile, true))
      {
        writer.write(line);
      }
      catch (IOException e)
      {
        enabled = false;
      }
    }
  }

  public static void out(int level, String text)
  {
    out(text);
  }

  public static void out(Throwable t)
  {
    if (!enabled)
      return;
    StringWriter stack = new StringWriter();
    t.printStackTrace(new PrintWriter(stack));
    out(stack.toString());
  }
}
