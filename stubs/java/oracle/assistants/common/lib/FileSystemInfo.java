// Stand-in for the assistants' common library's file system information: this machine's temporary folder.
package oracle.assistants.common.lib;

public class FileSystemInfo
{
  private static final FileSystemInfo INSTANCE = new FileSystemInfo();

  public static FileSystemInfo getInstance()
  {
    return INSTANCE;
  }

  public String getTempDirectory()
  {
    return System.getProperty("java.io.tmpdir");
  }
}
