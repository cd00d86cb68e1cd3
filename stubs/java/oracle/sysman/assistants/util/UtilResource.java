// Stand-in for the assistants' utility library: its message texts.
package oracle.sysman.assistants.util;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class UtilResource
{
  private static UtilResource utilResource = null;
  private final ResourceBundle messages = new Messages();

  public static synchronized UtilResource getUtilResource()
  {
    if (utilResource == null)
      utilResource = new UtilResource();
    return utilResource;
  }

  public ResourceBundle getMessageResource()
  {
    return messages;
  }

  /**
   * @return the text of the key with the values put in
   */
  static String format(String key, Object... values)
  {
    return MessageFormat.format(getUtilResource().getMessageResource().getString(key), values);
  }

  private static class Messages extends ListResourceBundle
  {
    protected Object[][] getContents()
    {
      return new Object[][] {
        { "FILE_COPY_ERR", "Could not copy {0} to {1}." },
        { "SERV_NAME_SAME_AS_DB_SERV_NAME",
          "The service name {0} may not be the same as the database service name {1}." },
        { "ASM_NOT_CONFIGURED", "No ASM instance is configured on node {0}." },
        { "ASM_NOT_RUNNING", "The ASM instance {0} on node {1} is not running." },
        { "DISKGROUP_NOT_FOUND", "The disk group {0} does not exist." },
        { "DISKGROUP_NOT_MOUNTED_ON_NODES", "The disk group {0} is not mounted on node(s) {1}." },
        { "DISKGROUP_COMPATIBLE_TOO_HIGH",
          "The disk group {0} needs databases of version {1} or later; the database is compatible with {2}." },
        { "DISK_NOT_FOUND", "The disk {0} does not exist." },
        { "DISK_IN_DISKGROUP", "The disk {0} is a member of the disk group {1}." },
        { "PASSWORD_FILE_NOT_FOUND", "The password file {0} does not exist." },
      };
    }
  }
}
