package oracle.sysman.assistants.rconfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the program as its users do, in a process of its own: RConfig with a request file.
 */
public class RConfigRun
{
  public final int status;
  public final String output;

  private RConfigRun(int status, String output)
  {
    this.status = status;
    this.output = output;
  }

  /**
   * @return the output without the white space between tags
   */
  public String flat()
  {
    return output.replaceAll(">\\s+<", "><");
  }

  /**
   * Copies the stand-in host stubs/host into dir/host, once for each dir.
   *
   * @return the copy, which the runs in dir use as STANDIN_HOST
   */
  public static Path host(Path dir) throws Exception
  {
    Path host = dir.resolve("host");
    if (!Files.exists(host))
      try (java.util.stream.Stream<Path> files = Files.walk(Path.of("stubs", "host")))
      {
        for (Path from : (Iterable<Path>) files::iterator)
          Files.copy(from, host.resolve(Path.of("stubs", "host").relativize(from).toString()),
                     java.nio.file.StandardCopyOption.COPY_ATTRIBUTES);
      }
    return host;
  }

  /**
   * Adds SQL to the seed of the stand-in host in dir, before its first run.
   */
  public static void seed(Path dir, String sql) throws Exception
  {
    Files.writeString(host(dir).resolve("host.sql"), sql, java.nio.file.StandardOpenOption.APPEND);
  }

  /**
   * Makes the stand-in host in dir one without ASM: no ASM instances (nor their oratab entry) and
   * no disk groups; all its disks are candidates.
   */
  public static void withoutASM(Path dir) throws Exception
  {
    seed(dir, "DELETE FROM asm_instances; DELETE FROM asm_diskgroup_mounts; DELETE FROM asm_diskgroups;\n"
         + "UPDATE asm_disks SET diskgroup = NULL;\n");
    Path oratab = host(dir).resolve("oratab");
    Files.write(oratab, Files.readAllLines(oratab).stream().filter(line -> !line.startsWith("+ASM")).toList());
  }

  /**
   * Writes the request into dir and runs RConfig on it with the Java options, on the stand-in host in dir.
   */
  public static RConfigRun run(Path dir, String requestXml, String... javaOptions) throws Exception
  {
    Path request = dir.resolve("request.xml");
    Files.writeString(request, requestXml);
    return run(dir, "", List.of(javaOptions), request.toString());
  }

  /**
   * Runs RConfig as a job, EMRCONFIG x ASYNCJOB caller, with the request on its standard input,
   * on the stand-in host in dir, with the job framework of stubs/plugin.
   */
  public static RConfigRun job(Path dir, String requestXml, String... javaOptions) throws Exception
  {
    return run(dir, requestXml, List.of(javaOptions), "EMRCONFIG", "x", "ASYNCJOB", "caller");
  }

  /**
   * Runs RConfig with the Java options, the arguments and the input on its standard input, on the
   * stand-in host in dir.
   */
  public static RConfigRun run(Path dir, String input, List<String> javaOptions, String... arguments) throws Exception
  {
    Path host = host(dir);
    List<String> command = new ArrayList<String>();
    command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
    command.add("-cp");
    command.add(System.getProperty("java.class.path"));
    command.addAll(javaOptions);
    command.add(RConfig.class.getName());
    command.addAll(List.of(arguments));
    ProcessBuilder builder = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true);
    builder.environment().put("STANDIN_HOST", host.toString());
    builder.environment().put("CLASSPATH", System.getProperty("java.class.path")); // for the home's bin/dbca
    builder.environment().put("PLUGIN_ROOT", Path.of("stubs", "plugin").toAbsolutePath().toString());
    Process process = builder.start();
    try (java.io.OutputStream stdin = process.getOutputStream())
    {
      stdin.write(input.getBytes(StandardCharsets.UTF_8));
    }
    String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    return new RConfigRun(process.waitFor(), output);
  }

  /**
   * The stand-in host of calls in the test process itself (STANDIN_HOST, which the pom sets for the
   * tests): a fresh copy of stubs/host, made once for all of them.
   */
  public static synchronized Path inProcessHost() throws Exception
  {
    Path host = Path.of(System.getenv("STANDIN_HOST"));
    if (!inProcessHostCopied)
    {
      if (Files.exists(host))
        try (java.util.stream.Stream<Path> files = Files.walk(host))
        {
          files.sorted(java.util.Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
        }
      host(Files.createDirectories(host.getParent()));
      inProcessHostCopied = true;
    }
    return host;
  }

  private static boolean inProcessHostCopied = false;

  /**
   * @return the first column of each row that the query finds in the state of the stand-in host
   *         in dir
   */
  public static List<String> query(Path dir, String sql) throws Exception
  {
    List<String> values = new ArrayList<String>();
    try (java.sql.Connection state = java.sql.DriverManager.getConnection(
           "jdbc:h2:file:" + host(dir).resolve("state") + ";MODE=Oracle;AUTO_SERVER=TRUE", "sa", "");
         java.sql.ResultSet rows = state.createStatement().executeQuery(sql))
    {
      while (rows.next())
        values.add(rows.getString(1));
    }
    return values;
  }

  /**
   * Runs a validation request of the ValidationGroupCheck elements in dir.
   */
  public static RConfigRun validate(Path dir, String groups) throws Exception
  {
    return run(dir, request("<n:RConfigValidation>" + groups + "</n:RConfigValidation>"));
  }

  /**
   * @return a request document around the given request element
   */
  public static String request(String body)
  {
    return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
      + "<n:RConfig xmlns:n=\"urn:rconfig\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
      + " xsi:schemaLocation=\"urn:rconfig rconfig.xsd\">\n" + body + "\n</n:RConfig>\n";
  }
}
