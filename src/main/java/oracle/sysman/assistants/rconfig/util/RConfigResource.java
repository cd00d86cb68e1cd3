package oracle.sysman.assistants.rconfig.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Looks RConfig's messages up in MessageList.
 */
public class RConfigResource
{
  private static final ResourceBundle bundle =
    ResourceBundle.getBundle("oracle.sysman.assistants.rconfig.util.MessageList");

  public static String getString(String key)
  {
    return bundle.getString(key);
  }

  /**
   * @return the message, its {n} placeholders filled from values
   */
  public static String getString(String key, Object[] values)
  {
    return MessageFormat.format(bundle.getString(key), values);
  }
}
