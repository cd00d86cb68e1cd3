package oracle.sysman.assistants.common.util;

import java.util.Arrays;

import oracle.sysman.assistants.util.CommonUtils;

/**
 * Compares dotted version strings such as 19.0.0.0.0.
 */
public class VersionUtils
{
  /**
   * Compares the first parts of two versions; a missing part counts as 0.
   *
   * @param parts how many dotted parts to compare
   * @return a negative number, zero or a positive number as version1 is lower than, the same as
   *         or higher than version2
   */
  public static int compareVersion(String version1, String version2, int parts)
  {
    String first = leading(version1, parts);
    String second = leading(version2, parts);
    if (!CommonUtils.isV1HigherThanV2(first, second))
      return -1;
    return CommonUtils.isV1HigherThanV2(second, first) ? 0 : 1;
  }

  private static String leading(String version, int parts)
  {
    String[] split = version.trim().split("\\.");
    return String.join(".", Arrays.copyOf(split, Math.min(parts, split.length)));
  }
}
