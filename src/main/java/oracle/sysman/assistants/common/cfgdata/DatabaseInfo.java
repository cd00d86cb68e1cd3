package oracle.sysman.assistants.common.cfgdata;

import java.util.HashMap;

import oracle.sysman.assistants.rconfig.engine.Credentials;
import oracle.sysman.assistants.rconfig.engine.InvalidConfigurationException;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

/**
 * This is storage class for the database information.
 */
public class DatabaseInfo implements ConfigElement

{

  /**
   * Database Info Type constant to represent database info instance.
   * This is the default type.
   *
   */
  public static final int DB_INFO_TYPE_DATABASE = 0;
  /**
   * Database Info Type constant to represent ASM instance.
   */
  public static final int DB_INFO_TYPE_ASM = 1;
  
  /**
   * Database Type SI constant for AutoConfig XML, SourceDB Database DBType attribute
   */
  public static final String SI = "SI";
  /**
   * Database Type RAC constant for AutoConfig XML, SourceDB Database DBType attribute
   */
  public static final String RAC = "RAC";
  /**
   * Database Type SIHA constant for AutoConfig XML, SourceDB Database DBType attribute
   */
  public static final String SIHA = "SIHA";  

  /**
   * Database home.
   */
  private String dbHome;
  
  /**
   * Database sid.
   */
  private String dbSid;

  /**
   * Database name.
   */
  private String dbName;

  /**
   * Database domain
   */
  private String dbDomain;

  /**
   * Database unique name.
   */
  private String dbUniqueName;

  /**
   * Flag indicating if it is database centric
   */
  private boolean dbCentric;

  /**
   * Flag indicating if it is service centric
   */
  private boolean serviceCentric;

  /**
   * Flag to indicate if db is cdb
   */
  private boolean bCDB;

  /**
   * Flag indicating Oracle RAC One Node.
   */
  private boolean bRacOne;

  /**
   * RAC One Node service name
   */
  private String racOneServiceName;
  /**
   * Credential object for users
   */
  private Credentials creds;

  /**
   * Contains the passwords and user details for this database
   */
  private HashMap dbCreds;

  /**
   * the type of database info
   */
  private int infoType;
  
  /**
   * The type of oracle database.
   * SI, RAC or SIHA
   */
  private String dbType; 

  /**
   * The max db files
   */
  private int max_db_files;
  
  /**
   * Constructor.
   * @param home the database home
   * @param type the database info type
   * @param attributes the XML attributes, may be null
   */
  public DatabaseInfo(String home, int type,Attributes attributes)
  {
    this.dbHome = null;
    this.dbSid = null;
    this.dbName = null;
    this.dbDomain = null; 
    this.dbUniqueName = null;
    this.dbCentric = false;
    this.serviceCentric = false;
    this.bRacOne = false;
    this.bCDB = false;
    this.racOneServiceName = null;
    this.dbCreds = new HashMap();
    this.creds = null;
    this.infoType = DB_INFO_TYPE_DATABASE;
    this.dbType = SI; // default value 
    this.max_db_files = -1;
    dbHome = home;
    infoType = type;

    if (attributes != null)
    {
      dbSid = attributes.getValue("SID");

      String gdbName = attributes.getValue("GDBName");
      dbUniqueName = attributes.getValue("DBUniqueName");
      if (attributes.getValue("DBType") != null)
        dbType = attributes.getValue("DBType");
      
      if (gdbName == null)
      	gdbName = dbSid;
      
      int index = gdbName.indexOf(".");

      if (index == -1)
        dbName = gdbName; 
      else
      {     
        dbDomain = gdbName.substring(index+1);
        dbName = gdbName.substring(0, index);
      }
      
      if (dbName.length() > 8)
      {
        if (dbUniqueName == null)
          dbUniqueName = dbName;
        dbName = dbName.substring(0,8);
      }

      if ((attributes.getValue("ISCDB")!=null)  && !(attributes.getValue("ISCDB").trim().equals("")))
      {
        setCDB(Boolean.valueOf(attributes.getValue("ISCDB")).booleanValue());
      }
    }
  }
  
  /**
   * Implementation of {@link ConfigElement#startChild(String, String, String, Attributes, String)}.
   */
  public ConfigElement startChild(String uri, String localName, String qName,
      Attributes attributes, String chData)
  {
    if (localName.equals("Credentials")) {
      if (creds != null)
        this.dbCreds.put(creds.getUser().toUpperCase(), creds);

      creds = new Credentials();
      return creds;
    } else
      return null;
  }

  /**
   * Implementation of {@link ConfigElement#endChild(String, String, String, String)}.
   */
  public void endChild(String uri, String localName, String name, String chData)
  {
    if (creds != null)
      this.dbCreds.put(creds.getUser().toUpperCase(), creds);
  }
 /**
  * Set the Oracle SID.
  */
  public void setDbSid(String dbSid)
  {
    this.dbSid = dbSid;
  }
  /**
   * Get the Oracle SID.
   */  
  public String getDbSid( )
  {
    return dbSid;
  }

  /**
   * Set the Database Name.
   */
  public void setDBName(String dbName)
  {
    this.dbName = dbName;
  }
  /**
   * Get the Database Name.
   */
  public String getDBName() 
  {
    return dbName;
  }

  /**
   * Set the Database Domain Name.
   */ 
  public void setDBDomain(String dbDomain)
  {
    this.dbDomain = dbDomain;
  }
  /**
   * Get the Database Domain name.
   */ 
  public String getDBDomain()
  {
    return dbDomain;
  }

  /**
   * Set DB unique name.
   */
  public void setDbUniqueName(String dbUniqueName)
  {
    this.dbUniqueName = dbUniqueName;
  }

    public String getGlobalDbUniqueName()
    {
      String dbname = getDbUniqueName();//NAME
      String dbDomain = getDBDomain(); //DomainName

      String gdbName = dbname;

      if (dbname != null && ! dbname.trim().equals("") && dbDomain != null && !dbDomain.trim().equals("")) 
      {
        gdbName = dbname + "." + dbDomain;
      }

      if (gdbName == null)
        gdbName = getDbSid();//GLOBALName

      return gdbName;
    }
  /**
   * Get DB unique name.
   */
  public String getDbUniqueName() {
    if (dbUniqueName != null)
      return dbUniqueName;
    else
      return dbName;
  }
  /**
    * Get the password for the given user.
    *
    * @param userName     The user name to use to lookup the password.
    * @return  The password for this user.
    */
  public String getPassword( final String userName )
  throws InvalidConfigurationException
  {
    String password = "";

    if( userName != null && !dbCreds.containsKey(userName.toUpperCase()) )
      throw new InvalidConfigurationException("No credentials for the user " + userName);
    if( userName != null )
      password = ((Credentials) dbCreds.get(userName.toUpperCase())).getPassword();

    return password;
  }

  /**
    * Get all the user.
    *
    * @return  An array of string containing all the unique userNames.
    */
  public String[] getUsers()
  {
    Object[]  objArr = dbCreds.keySet().toArray();
    String[]  retVal = new String[objArr.length];
    for (int i = 0; i < objArr.length; i++)
      retVal[i] = (String) objArr[i];

    return retVal;
  }

  /**
    * Get the role for given user.
    *
    * @param userName     The user name to use to lookup the role.
    * @return  The role for this user.
    */
  public String getRole(String userName)
  throws InvalidConfigurationException
  {
    if( !dbCreds.containsKey(userName.toUpperCase()) )
      throw new InvalidConfigurationException("No credentials for the user " + userName);
    return ((Credentials) dbCreds.get(userName.toUpperCase())).getRole();
  }

  /**
   * Returns the home of the database
   */
  public String getHome()
  {
    return dbHome;
  }

  /**
   * Sets the dbCentric mode
   * 
   * @param dbCentric
   */
  public void setDbCentric(boolean dbCentric)
  {
    this.dbCentric = dbCentric;
  }

  /**
   * Returns true if the session has been initialized for database-centric mode
   * 
   * @return true / false
   */
  public boolean isDbCentric()
  {
    return dbCentric;
  }
  
  /**
   * Sets the serviceCentric mode
   * 
   * @param serviceCentric
   */
  public void setServiceCentric(boolean serviceCentric)
  {
    this.serviceCentric = serviceCentric;
  }

  /**
   * Returns true if the session has been initialized for service-centric mode
   * 
   * @return true / false
   */
  public boolean isServiceCentric()
  {
    return serviceCentric;
  }

  /**
   * Sets the isCDB mode
   * 
   * @param isCDB
   */
  public void setCDB(boolean isCDB)
  {
    this.bCDB = isCDB;
  }

  /**
   * Is CDB
   * 
   * @return true / false
   */
  public boolean isCDB()
  {
    return bCDB;
  }
  

  /**
   * Set the info type
   * @param infoType
   */
  public void setInfoType(int infoType)
  {
    this.infoType = infoType;
  }
  
  /**
   * Get the info type
   * @return int
   */
  public int getInfoType()
  {
    return this.infoType;
  }

  public void setDBType(String dbType)
  {
    this.dbType = dbType;
  }

  /**
   * Get the DB Type
   * @return String
   */
  public String getDBType()
  {
    return this.dbType;
  }  


  /**
   * Return the specified database as being a RAC.
   * @return boolean
   */
  public boolean isRAC()
  {
    return (RAC.equalsIgnoreCase(this.dbType)) ;
  }  

  /**
   * Return the specified database as being a SIHA.
   * @return boolean
   */
  public boolean isSIHA()
  {
    return (SIHA.equalsIgnoreCase(this.dbType)) ;
  }  

  
  /**
   * Sets the Rac One Node mode
   * 
   * @param bRacOne
   */
  public void setRacOne(boolean bRacOne)
  {
    this.bRacOne = bRacOne;
  }
  
  /**
   * Returns Rac One Node mode
   * 
   * @return true / false
   */
  public boolean isRacOne()
  {
    return bRacOne;
  }
  
  /**
   * RAc One Node service name.
   * @param serviceName
   */
  public void setRacOneServiceName(String serviceName)
  {
      this.racOneServiceName = serviceName;
  }
  
  /**
   * Rac One Node service name.
   * @return the service name
   */
  public String getRacOneServiceName()
  {
      return this.racOneServiceName;
  }
  
  /**
   * Gets the user for the specified role.
   * This only supports one to one mapping; the first user
   * found with the role is returned.
   */
  public String getUserForRole(String lookupRole)
  throws InvalidConfigurationException
  {
      String retUser = null;
      String[] users = getUsers();
      for (int i=0; i<users.length; i++)
      {
          String role = getRole(users[i]);
          if (role.equalsIgnoreCase(lookupRole))
          {
              retUser = users[i];
              break;
          }
      }
      return retUser;
  }
  /**
   * Gets the password for the specified role and user.
   * Returns null if the user does not have that role.
   */
  public String getPasswordForUserWithRole(String user, String lookupRole)
  throws InvalidConfigurationException
  {
      String retPwd = null;
      String[] users = getUsers();
      for (int i=0; i<users.length; i++)
      {
          if (users[i].equalsIgnoreCase(user))
          {
              String role = getRole(users[i]);
              if (role.equalsIgnoreCase(lookupRole))
              {
                  retPwd = getPassword(users[i]);
                  break;
              }
          }
      }
      return retPwd;
  }


  /**
   * Explicitly adds a credentials to the database
   */
  public void addCredentials(String userName, String passWord, String role)
  {
     Credentials cred = new Credentials (userName, passWord, role);
     this.dbCreds.put(cred.getUser().toUpperCase(), cred);
  }

  /**
   * Set maxDbfiles
   * @param dbFiles
   */
  public void setmaxDBFiles(int dbFiles)
  {
      max_db_files = dbFiles;
  }
  
  /**
   * Get maxDBFiles.
   * @return int
   */
  public int getmaxDBFiles()
  {
      return max_db_files;
  }
  
}
