/*
 * Collects the user, role, password and password decryption settings from a Credentials subtree as
 * the XML parser reports child start and end events, and hands them out through getters.
 * startChild records only whether the password is marked encrypted. endChild stores each element's
 * text in the matching field, and sends Password text to the plain or the encrypted slot according
 * to that flag. The flag is set at the Password start event, so it is already in place when the
 * Password end event routes the text.
 */
package oracle.sysman.assistants.rconfig.asmcx;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.engine.InvalidConfigurationException;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;
import oracle.sysman.assistants.rconfig.util.SecurityUtil;

import org.xml.sax.Attributes;

/**
 * Responsible for parsing a <Credentials> subtree of ASMConfig input file and
 * also having its getters to return parser result.
 */
class ASMCredentials implements ConfigElement
{
  private String  _user              = null;
  private String  _password          = null;
  private String  _encryptedpassword = null;
  private String  _role              = null;
  private boolean _bEncrypted        = false;
  private String  _passKeyFile       = null;
  private String  _algorithm         = null;
  private String  _provider          = null;

  /*
   * (non-javadoc)
   * @see oracle.sysman.assistants.rconfig.parser.ConfigElement#startChild(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes, java.lang.String)
   */
  @Override
  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
  {
    // Returning this keeps these children with the same object, so their text reaches endChild;
    // any name not listed here gets null.
    if (localName.equals("User")
        || localName.equals("Role")
        || localName.equals("PasswordKeyFile"))
    {
      return this;
    }
    if (localName.equals("Password"))
    {
      // check password encryption attribute
      String encrypted = attributes.getValue(0);

      if (encrypted == null)
      {
        encrypted = "false";
      }

      // Boolean parsing yields true only for "true" in any letter case, so values such as "yes" or
      // "1" mean plain text.
      _bEncrypted = new Boolean(encrypted.trim());
      return this;
    }

    return null;
  }

  /*
   * (non-javadoc)
   * @see oracle.sysman.assistants.rconfig.parser.ConfigElement#endChild(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
   */
  @Override
  public void endChild(String uri, String localName, String name, String chData)
  {
    if (localName.equals("User"))
    {
      _user = chData;
      Trace.out(3, "UserName=" + _user);
    } else if (localName.equals("Password"))
    {
      Trace.out("Password Encrypted=" + _bEncrypted);

      if (_bEncrypted)
      {
        _encryptedpassword = chData;
      } else
      {
        _password = chData;
      }
    }
    // security properties
    else if (localName.equals("PasswordKeyFile"))
    {
      _passKeyFile = chData;
    } else if (localName.equals("Algorithm"))
    {
      _algorithm = chData;
    } else if (localName.equals("Provider"))
    {
      _provider = chData;
    } else if (localName.equals("Role"))
    {
      _role = chData;
      Trace.out(3, "Role=" + _role);
    }
  }

  /**
   * Getter of password
   */
  public String getPassword() throws InvalidConfigurationException
  {
    try
    {
      // Decrypts on the first call and caches the result in _password, so later calls skip
      // decryption. A plain password is returned as stored, and the result is null if no Password
      // element was seen.
      if (_password == null && _bEncrypted)
      {
        Trace.out("Decrypting encrypted password");
        _password = SecurityUtil.decryptText(_encryptedpassword, _passKeyFile, _algorithm, _provider);
      }

      return _password;

    } catch (Exception e)
    {
      // Only the message of the decryption failure is kept.
      throw new InvalidConfigurationException(e.getMessage());
    }
  }

  /**
   * Getter of user
   */
  public String getUser()
  {
    return _user;
  }

  /**
   * Getter of role
   */
  public String getRole()
  {
    return _role;
  }
}
