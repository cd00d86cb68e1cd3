// Stand-in for the assistants' string utilities.
package oracle.sysman.assistants.util;

public class StringUtil
{
  /**
   * @return whether the text has something besides blanks
   */
  public static boolean isNotNullAndEmpty(String text)
  {
    return text != null && !text.trim().isEmpty();
  }
}
