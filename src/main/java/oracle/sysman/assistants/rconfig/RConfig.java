package oracle.sysman.assistants.rconfig;

import java.io.Console;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.util.JobCmdBlkHelper;
import oracle.sysman.assistants.rconfig.engine.RConfigEngine;
import oracle.sysman.assistants.rconfig.engine.Request;
import oracle.sysman.assistants.rconfig.parser.ConfigParser;
import oracle.sysman.assistants.rconfig.util.Log;
import oracle.sysman.assistants.util.OsUtilsBase;

/**
 * This class is the entry point of this project. It is responsible
 * for getting an instance of RConfigEngine and kicking off parsing
 * and execution.
 */
public class RConfig
{

  /**
   * System password entered by user
   */
  private static String  sysPassword     = null;

  private static String  windowsPassword = null;

  private static String  windowsUser     = null;

  /**
   * User-called ctor
   * @param inputFile
   * @param outputFile
   * @throws Throwable
   */
  public RConfig(String inputFile, String outputFile) throws Throwable
  {
    this(inputFile, outputFile, false, false, "STANDALONE");
  }

  /**
   * Execution without explicit input and output files
   * @param bEMConfigured
   * @throws Throwable
   */
  public RConfig(boolean bEMConfigured, boolean bAsyncJob, String callerStr) throws Throwable
  {
    this(null, null, bEMConfigured, bAsyncJob, callerStr);
  }

  /**
   * Main ctor
   * @param outputFile
   * @param inputFile
   * @param bEMConfigured
   * @throws Throwable
   */
  public RConfig(String inputFile, String outputFile, boolean bEMConfigured, boolean bAsyncJob, String callerStr)
      throws Throwable
  {
    Request request = null;

    try
    {
      Trace.out("java.class.path=" + System.getProperty("java.class.path"));
      Trace.out("java.home=" + System.getProperty("java.home"));
      Trace.out("rconfig.user.dir=" + System.getProperty("rconfig.user.dir"));
      // Parse input file
      request = ConfigParser.parse(inputFile, sysPassword, windowsPassword, windowsUser);
      request.setCaller(callerStr);

      // Do the request
      RConfigEngine engine = RConfigEngine.getInstance();
      engine.execute(request, outputFile, bEMConfigured && bAsyncJob);
    } catch (Throwable e)
    {
      Trace.out(e);

      if(bEMConfigured && bAsyncJob)
      {
        Log.printResult(e.getMessage());
        throw e;
      }
      else
      {
        // Report the error through the engine
        RConfigEngine.outputException(e, request);
      }
    }
  }

  /**
   * Entry point of project
   * @param args
   */
  public static void main(String[] args)
  {
    try
    {
      System.setProperty("rconfig.user.dir", System.getProperty("user.dir"));
      Log.initialize();
      if (args == null || args.length == 0 || args[0].trim().equals("EMRCONFIG") && args.length < 4)
      {
        Log.printResult("Usage: rconfig input.xml output.xml");
      } else if (args[0].trim().equals("EMRCONFIG"))
      {
        // true: exception will be rethrown to the caller
        boolean bThrow = args.length > 2 && args[2].trim().equals("ASYNCJOB");
        Trace.out("Exception will be thrown to stdout=" + bThrow);
        Trace.out("Initializing RConfig log file.");
        if(bThrow)
        {
          // Register trace file with the remote job
          String logFile = Trace.getTraceFile();
          if(logFile != null)
          {
            JobCmdBlkHelper.registerRemoteLogFile(logFile);
          }
        }
        new RConfig(true, bThrow, args[3]);
      }
      else if (args.length == 1)
      {
        // Input file specified
        // Get User Input when program execution starts.
        readUserInput();
        new RConfig(args[0], null);
      } else if (args.length == 2)
      {
        // Output file specified
        // Get User Input when program execution starts.
        readUserInput();
        new RConfig(args[0], args[1]);
      } else
      {
        Log.printResult("Usage: rconfig input.xml output.xml");
      }
    } catch (Throwable te)
    {
      te.printStackTrace();
      System.exit(1);
    }
    System.exit(0);
  }

  private static void readUserInput()
  {
    Console console = System.console();
    if (console != null)
    {
      do
      {
        System.out.println("Specify sys user password for the database");
        char[] enteredPass = console.readPassword();
        sysPassword = String.valueOf(enteredPass);
      } while (null == sysPassword || sysPassword.trim().isEmpty());

      if (OsUtilsBase.isWindows())
      {
        System.out.println("Specify windows secure user");
        windowsUser = console.readLine();
        if (windowsUser != null && !windowsUser.trim().isEmpty())
        {
          System.out.println("Specify windows secure user password");
          char[] windowsPass = console.readPassword();
          windowsPassword = String.valueOf(windowsPass);
        }

      }
    } else
    {
      System.out
          .println("Error: No console available! The RConfig utility needs a console to read the sys user password");
    }
  }
}
