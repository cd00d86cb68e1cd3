// Stand-in for the assistants' utility library: node lists, versions, paths, password files and listeners.
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.cluster.wallet.CLSWAccessDeniedException;
import oracle.cluster.wallet.CLSWException;
import oracle.cluster.wallet.CLSWNotExistException;
import oracle.cluster.winsecurity.WindowsSecurityException;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.step.StepContext;

/**
 * Password files are small text files: a format=... line, then a line per user. In a disk group
 * (a path +DG/...) they are rows of the host's asm_files.
 */
public class CommonUtils
{
  private static final String DEFAULT_PASSWORD_FILE_FORMAT = "12.2";

  /**
   * @return whether the list holds the node, names compared without case and domain
   */
  public static boolean isListContainsNodeIgnoreCase(List list, String node)
  {
    if (list == null || node == null)
      return false;
    for (Object item : list)
    {
      if (item != null && Storage.shortName(item.toString()).equals(Storage.shortName(node)))
        return true;
    }
    return false;
  }

  /**
   * @return whether version v1 is the same as or later than v2, comparing dotted numbers
   */
  public static boolean isV1HigherThanV2(String v1, String v2)
  {
    String[] parts1 = v1.trim().split("\\.");
    String[] parts2 = v2.trim().split("\\.");
    for (int i = 0; i < Math.max(parts1.length, parts2.length); i++)
    {
      long p1 = i < parts1.length ? number(parts1[i]) : 0;
      long p2 = i < parts2.length ? number(parts2[i]) : 0;
      if (p1 != p2)
        return p1 > p2;
    }
    return true;
  }

  /**
   * @return the path with / and \ replaced by this system's separator
   */
  public static String updatePathWithOSSeparator(String path)
  {
    if (path == null)
      return null;
    return path.replace('/', File.separatorChar).replace('\\', File.separatorChar);
  }

  /**
   * @return the format of the password file
   */
  public static String getPasswordFileFormat(OracleHome home, String passwordFile) throws IOException
  {
    for (String line : readPasswordFile(passwordFile))
    {
      if (line.startsWith("format="))
        return line.substring("format=".length()).trim();
    }
    return DEFAULT_PASSWORD_FILE_FORMAT;
  }

  /**
   * Writes a copy of the password file in the format, as the home's orapwd would.
   */
  public static void upgradePasswordFile(OracleHome home, String source, String destination, String format)
    throws IOException
  {
    writePasswordFile(destination, reformat(readPasswordFile(source), format));
    recordOrapwd(home, "input_file=" + source + " file=" + destination + " format=" + format);
  }

  /**
   * Writes a copy of the password file into a disk group, for the database.
   */
  public static void upgradeDBPasswordFileToASM(OracleHome home, String source, String destination, String format,
                                                String dbUniqueName) throws IOException
  {
    writePasswordFile(destination, reformat(readPasswordFile(source), format));
    recordOrapwd(home, "input_file=" + source + " file=" + destination + " dbuniquename=" + dbUniqueName
                 + " format=" + format);
  }

  /**
   * Creates a password file with the SYS password.
   *
   * @param force whether to replace an existing file
   */
  public static void createPasswordFile(OracleHome home, String location, String password, String dbUniqueName,
                                        boolean force) throws IOException
  {
    if (!force && passwordFileExists(location))
      throw new IOException("The password file " + location + " exists");
    writePasswordFile(location, List.of("format=" + DEFAULT_PASSWORD_FILE_FORMAT, "SYS"));
    recordOrapwd(home, "file=" + location + " dbuniquename=" + dbUniqueName + " format=" + DEFAULT_PASSWORD_FILE_FORMAT
                 + " force=" + (force ? "y" : "n"));
  }

  /**
   * Saves the service user's password in the home's wallet: Windows only.
   */
  public static void createWalletAndSaveWindowsServicePassword(String oracleHome, String password)
    throws WindowsSecurityException, CLSWNotExistException, CLSWAccessDeniedException, CLSWException
  {
    throw new WindowsSecurityException("Windows service users exist on Windows only");
  }

  /**
   * @return the node listener that the cluster runs on all the nodes, or null if there is none
   */
  public static RACListener getRacListener(String[] nodes)
  {
    for (String[] listener : Cluster.rows("SELECT name, oracle_home, COUNT(*) FROM cluster_listeners "
                                          + "WHERE listener_type = 'LOCAL' GROUP BY name, oracle_home ORDER BY name"))
    {
      boolean onAll = true;
      for (String node : nodes)
        onAll &= Cluster.value("SELECT name FROM cluster_listeners WHERE name = ? AND LOWER(node) = LOWER(?)",
                               listener[0], Storage.shortName(node)) != null;
      if (onAll)
        return new RACListener(listener[0], listener[1],
                               Boolean.parseBoolean(Cluster.value("SELECT shared FROM oracle_homes WHERE path = ?",
                                                                  listener[1])));
    }
    return null;
  }

  /**
   * Makes the database use the cluster's node listener: creates it on the nodes that lack it.
   *
   * @return whether every node has the listener running
   */
  public static boolean handleListeners(StepContext context, ClusterDatabaseUtils clusterDatabaseUtils,
                                        String oracleHome, String[] nodes, boolean sharedHome) throws NetAPIException
  {
    RACListener listener = getRacListener(nodes);
    if (listener == null)
      listener = getRacListener(new String[0]);
    if (listener == null)
      throw new NetAPIException("No listener is configured in the cluster");
    NetworkUtilsOPS network = new NetworkUtilsOPS(nodes, listener.getOracleHome(), listener.isShared());
    network.setClustDbUtils(clusterDatabaseUtils);
    boolean[] configured = network.validateListeners(null, nodes, "", false);
    String port = Cluster.value("SELECT port FROM cluster_listeners WHERE name = ? AND listener_type = 'LOCAL'",
                                listener.getLsnrPrefix());
    network.createListeners(nodes, configured, port, listener.getLsnrPrefix());
    return network.validateListeners(nodes);
  }

  /**
   * A node listener of the cluster: its name, home and whether the home is shared.
   */
  public static class RACListener
  {
    private final String name;
    private final String oracleHome;
    private final boolean shared;

    RACListener(String name, String oracleHome, boolean shared)
    {
      this.name = name;
      this.oracleHome = oracleHome;
      this.shared = shared;
    }

    public String getLsnrPrefix()
    {
      return name;
    }

    public String getOracleHome()
    {
      return oracleHome;
    }

    public boolean isShared()
    {
      return shared;
    }
  }

  private static long number(String part)
  {
    String digits = part.replaceAll("[^0-9].*$", "");
    return digits.isEmpty() ? 0 : Long.parseLong(digits);
  }

  private static List<String> reformat(List<String> lines, String format)
  {
    List<String> result = new ArrayList<>();
    result.add("format=" + (format == null || format.isEmpty() ? DEFAULT_PASSWORD_FILE_FORMAT : format));
    for (String line : lines)
    {
      if (!line.startsWith("format="))
        result.add(line);
    }
    return result;
  }

  private static boolean passwordFileExists(String location)
  {
    if (location.startsWith("+"))
      return Cluster.value("SELECT path FROM asm_files WHERE UPPER(path) = UPPER(?)", location) != null;
    return new File(location).exists();
  }

  private static List<String> readPasswordFile(String location) throws IOException
  {
    if (location == null || !passwordFileExists(location))
      throw new IOException(UtilResource.format("PASSWORD_FILE_NOT_FOUND", location));
    if (location.startsWith("+"))
    {
      String content = Cluster.value("SELECT content FROM asm_files WHERE UPPER(path) = UPPER(?)", location);
      return content == null ? new ArrayList<>() : Arrays.asList(content.split("\n"));
    }
    return Files.readAllLines(new File(location).toPath(), StandardCharsets.UTF_8);
  }

  private static void writePasswordFile(String location, List<String> lines) throws IOException
  {
    if (location.startsWith("+"))
    {
      Cluster.change("DELETE FROM asm_files WHERE UPPER(path) = UPPER(?)", location);
      Cluster.change("INSERT INTO asm_files (path, content) VALUES (?, ?)", location, String.join("\n", lines));
      return;
    }
    File file = new File(location);
    if (file.getAbsoluteFile().getParentFile() != null)
      file.getAbsoluteFile().getParentFile().mkdirs();
    Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
  }

  private static void recordOrapwd(OracleHome home, String arguments)
  {
    String command = home + File.separator + "bin" + File.separator + "orapwd " + arguments;
    Trace.out(command);
    Cluster.record(Storage.localNode(), command);
  }
}
