// Stand-in for the assistants' recovery-manager utilities: how to reach the target instance.
package oracle.sysman.assistants.util.rmanUtil;

public class RMANConnectionInfo
{
  private String oraHome = null;
  private String sid = null;
  private String user = null;
  private String password = null;
  private String role = null;
  private String spool = null;
  private String dbId = null;
  private boolean noCfau = false;
  private boolean persistSession = false;
  private boolean dbIdRequired = true;

  public void setOraHome(String oraHome)
  {
    this.oraHome = oraHome;
  }

  public String getOraHome()
  {
    return oraHome;
  }

  public void setSid(String sid)
  {
    this.sid = sid;
  }

  public String getSid()
  {
    return sid;
  }

  public void setUser(String user)
  {
    this.user = user;
  }

  public String getUser()
  {
    return user;
  }

  public void setPassword(String password)
  {
    this.password = password;
  }

  public void setRole(String role)
  {
    this.role = role;
  }

  public String getRole()
  {
    return role;
  }

  public void setSpool(String spool)
  {
    this.spool = spool;
  }

  public String getSpool()
  {
    return spool;
  }

  public void setNoCfau(boolean noCfau)
  {
    this.noCfau = noCfau;
  }

  public boolean isNoCfau()
  {
    return noCfau;
  }

  public void setDBId(String dbId)
  {
    this.dbId = dbId;
  }

  public String getDBId()
  {
    return dbId;
  }

  public void setPersistSession(boolean persistSession)
  {
    this.persistSession = persistSession;
  }

  public void setDBIdRequired(boolean dbIdRequired)
  {
    this.dbIdRequired = dbIdRequired;
  }

  public boolean isDBIdRequired()
  {
    return dbIdRequired;
  }
}
