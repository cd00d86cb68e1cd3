// Stand-in for the assistants' archive utilities: the description file of a pluggable database in its archive (a gzipped tar), through commons-compress.
package oracle.sysman.assistants.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;

public class TarUtil
{
  /**
   * @return the name of the archive's first .xml file, or null if it has none
   */
  public String getPDBMetaDataFileName(String archive) throws IOException
  {
    try (TarArchiveInputStream tar = open(archive))
    {
      for (TarArchiveEntry entry; (entry = tar.getNextEntry()) != null; )
      {
        if (entry.isFile() && entry.getName().toLowerCase().endsWith(".xml"))
          return entry.getName();
      }
    }
    return null;
  }

  /**
   * Extracts the archive's file of that name into the folder.
   *
   * @return the path of the extracted file, or null if the archive has no such file
   */
  public String extractPDBMetaDataFile(String archive, String name, String folder) throws IOException
  {
    try (TarArchiveInputStream tar = open(archive))
    {
      for (TarArchiveEntry entry; (entry = tar.getNextEntry()) != null; )
      {
        if (entry.getName().equals(name))
        {
          File file = new File(folder, new File(name).getName());
          Files.copy(tar, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
          return file.getPath();
        }
      }
    }
    return null;
  }

  private static TarArchiveInputStream open(String archive) throws IOException
  {
    return new TarArchiveInputStream(new GzipCompressorInputStream(new BufferedInputStream(new FileInputStream(archive))));
  }
}
