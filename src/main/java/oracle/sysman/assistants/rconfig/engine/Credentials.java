/*
 * Holds the user, role and password used to connect to a database, either given directly or read
 * from XML child elements. A password can arrive encrypted along with a key file, algorithm and
 * provider; it is decrypted on the first getPassword call and then kept in plain form. startChild
 * records whether the Password element is encrypted before endChild stores its text, so the two
 * events must come in that order.
 */
package oracle.sysman.assistants.rconfig.engine;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;
import oracle.sysman.assistants.rconfig.util.SecurityUtil;

import org.xml.sax.Attributes;

public class Credentials implements ConfigElement
{
  /**
   * The password given here is treated as plain text, so it is never decrypted.
   */
  public Credentials(String user, String password, String role)
  {
    _user = user;
    _password = password;
    _role = role;
  }

  public Credentials()
  {
  }

  /**
   * The listed names are claimed by returning this; any other name returns null.
   */
  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
  {
    if(localName.equals("User") ||
       localName.equals("Role") || localName.equals("PasswordKeyFile") || localName.equals("Algorithm"))
    {
      return this;
    }
    else if(localName.equals("Password"))
    {
    	// The encrypted flag is read from the first attribute by position, and a missing value
    	// counts as "false". Only "true", in any case, gives true after trimming; for example "
    	// TRUE " is true and "yes" is false.
    	String encrypted = attributes.getValue(0);
    	if(encrypted == null)
    		encrypted = "false";
    	
    	_bEncrypted = new Boolean(encrypted.trim()).booleanValue();
    	return this;
    }
    else
    {
      return null;
    }
  }

  /**
   * The Password text goes to the encrypted or the plain field according to the flag set in
   * startChild.
   */
  public void endChild( String uri, String localName, String name, String chData )
  {
    if(localName.equals("User"))
    {
      _user = chData;
      Trace.out(3,"UserName="+_user);
    }
    else if(localName.equals("Password"))
    {
    	// Only the encrypted flag is traced, never the password text.
    	Trace.out("Password Encrypted="+_bEncrypted);
    	if(_bEncrypted)
    		_encryptedpassword = chData;
    	else
    		_password = chData;
    }
    else if(localName.equals("PasswordKeyFile"))
    {
    	_passKeyFile = chData;
    }
    else if(localName.equals("Algorithm"))
    {
    	_algorithm = chData;
    }
    else if(localName.equals("Provider"))
    {
    	_provider = chData;
    }
    else if(localName.equals("Role"))
    {
      _role = chData;
      Trace.out(3,"Role="+_role);
    }
  }

  /**
   * Decryption happens only while no plain password is held and the flag is set. The result then
   * replaces the null field, so later calls skip it. A decryption failure becomes
   * InvalidConfigurationException carrying only its message, and with no password at all null is
   * returned.
   */
  public String getPassword() throws InvalidConfigurationException
  {
	// decrypt the password once and cache it
	try
	{
	  if(_password == null && _bEncrypted == true)
		  _password = SecurityUtil.decryptText(_encryptedpassword, _passKeyFile, _algorithm, _provider);
	}
	catch (Exception e)
	{
		throw new InvalidConfigurationException(e.getMessage());			
	}
		
    return _password;	  
  }

  public String getUser(){ return _user; }

  public String getRole(){ return _role; }

  private String _user = null;
  private String _password = null;
  private String _encryptedpassword = null;
  private String _role = null;
  private boolean _bEncrypted = false;
  private String _passKeyFile = null;
  private String _algorithm = null;

  private String _provider = null;
  
}
