/*
 * Static validators for database, SID, domain, service, server pool, PDB and user names used by
 * the assistants' checks. Each returns null when the value is acceptable, or else a localized
 * message from the validation bundle, and stops at the first rule broken. Most checks are pure
 * format rules on length and allowed characters. A few also ask the system whether a name is
 * taken: the instance entry registry for single-instance SIDs, the HA layer for RAC databases and
 * SID reuse. Errors from those lookups are traced or swallowed and count as no conflict.
 */
package oracle.sysman.assistants.common.validation;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.resource.ValidationResourceBundle;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;

public class DBIdentificationHelper
{
	public static final int SID_MAX_LENGTH_UNIX = 12;
	/**
	 * The _OPS limits apply to RAC (cluster) SIDs and the plain limits to single-instance SIDs, on
	 * Unix and Windows alike.
	 */
	public static final int SID_MAX_LENGTH_UNIX_OPS = 8;
	public static final int SID_MAX_LENGTH_WINDOWS = 12;
	public static final int SID_MAX_LENGTH_WINDOWS_OPS = 8;
	public static final int DB_NAME_MAX_LENGTH = 8;
    public static final int DB_UNIQUE_NAME_MAX_LENGTH = 30;
    /**
     * A PDB prefix receives a numeric suffix for each PDB created, so it is capped below the
     * 30-character PDB name limit.
     */
    public static final int PDB_NAME_PREFIX_MAX_LENGTH = 27;
    public static final int GDB_UNIQUE_NAME_MAX_LENGTH = 128;
    
	public static final String SI = "SI";
	public static final String RAC = "RAC";
	
	
	/**
	 * Checks in order: blank, length by platform and database type, letters and digits only, a
	 * leading letter, then for non-RAC types an existing instance entry in the given Oracle home.
	 */
	public static String getSIDError(String oracleHome,String sid,String dbType)  
	{
		if (sid == null || sid.trim().equals(""))
			return getMessageBundle().getString("SID_NOT_NULL");
		
		// Length is measured after trimming, but the character loop scans the untrimmed SID, so
		// leading or trailing spaces fail as invalid characters.
		int len = sid.trim().length();
		if (OsUtilsBase.isUnix())
		{
			if (RAC.equals(dbType))
			{
				if (len == 0 || len > SID_MAX_LENGTH_UNIX_OPS)
				{
					return getMessageBundle().getString("CLUSTDB_SID_LENGTH_UNIX");
				}
			}
			else
			{
				if (len == 0 || len > SID_MAX_LENGTH_UNIX)
				{
					return getMessageBundle().getString("SID_LENGTH_UNIX");
				}
			}
		}
		else
		{
			if (RAC.equals(dbType))
			{
				if (len == 0 || len > SID_MAX_LENGTH_WINDOWS_OPS)
				{
					return getMessageBundle().getString("CLUSTDB_SID_LENGTH_NT");
				}
			}
			else
			{
				if (len == 0 || len > SID_MAX_LENGTH_WINDOWS)
				{
					return getMessageBundle().getString("SID_LENGTH_NT");
				}
			}
		}
		for (int i=0; i<sid.length(); i++)
		{
			if (! Character.isLetterOrDigit(sid.charAt(i)))
			{
				return getMessageBundle().getString("SID_LENGTH_VALID_CHARS");		
			}		
		}		
		char ch = sid.charAt(0);
		if (Character.isDigit(ch))
		{
			return getMessageBundle().getString("SID_NAME_START_ALPHA");
		}
		
		//This only applies to single-instance database.
		//For RAC, the global name uniqueness is checked in the getDbNameError
		if (!RAC.equals(dbType))
		{
			// If the instance registry cannot be read, the exception is taken as no conflict and
			// the SID passes.
			try 
			{
				InstanceEntryManipulator insanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(oracleHome);
				if (!insanceEntryObj.isSIDPresent(sid))
					return null;
				else
				{
					String[] values = new String[1];	
					values[0] = sid;	
					return MessageFormat.format(getMessageBundle().getString("SID_EXISTS"), (Object[])values);	
				}
			}
			catch (InstanceAccessException e) {
				return null;
			}
		}
		return null;
	}
	
	/* GET METHOD : getMessageBundle
	*	Returns the validation resource bundle
	*/
	static public ResourceBundle getMessageBundle()
	{
		// Every message in this class is looked up in this bundle by key, some of them then filled
		// in with MessageFormat.
		return ResourceBundle.getBundle
		       ("oracle.sysman.assistants.common.resource.ValidationResourceBundle");
	}
	
	/**
	 * Asks the HA layer for another database already using the SID of this unique name; null means
	 * none, otherwise the message names both databases.
	 */
	public static String validateSIDUniquness(String dbUnqName) {
		HAUtils haUtils = HAUtils.getInstance();
		String existingDB = haUtils.getDBWithSameSID(dbUnqName);
		
		if(existingDB == null) {		
			return null;
		} else {

			String[] args = {dbUnqName, existingDB};
			return MessageFormat.format(getMessageBundle().getString("SID_NOT_UNIQUE"), (Object[])args); 
		}
		
	}
	
	public static String getDbNameError(String dbname,String dbunqname,String gdbname,String dbType )
	{
	    int len;
	    char ch;

		// The unique name must be 1 to 30 characters after trimming, and the global name 1 to 128;
		// len is assigned inside each condition.
		if (dbunqname == null || (len=dbunqname.trim().length()) ==0 || len > DB_UNIQUE_NAME_MAX_LENGTH)
		{
			return getMessageBundle().getString("DB_NAME_LENGTH");
		}
		Trace.out(" gdbname is"+gdbname);
		if (gdbname == null || (len=gdbname.trim().length()) ==0 || len > GDB_UNIQUE_NAME_MAX_LENGTH)
		{
			return getMessageBundle().getString("GDB_NAME_LENGTH");
		}
				
		// Allowed characters are letters, digits, _, $ and #, so "orcl#1" passes and "orcl-1"
		// fails; the first character must also be a letter.
		for (int i=0; i<dbunqname.length(); i++)
		{
			ch = dbunqname.charAt(i);
			if (!Character.isLetterOrDigit(ch) && ch!='_' && ch !='$' && ch != '#' )
			{
				return getMessageBundle().getString("DB_NAME_VALID_CHARS");		
			}
		}
		
		ch = dbunqname.charAt(0);
		if (!Character.isLetter(ch))
		{
			return getMessageBundle().getString("DB_NAME_START_ALPHA");
		}
		
		if(RAC.equals(dbType))
		{
			// A failure to build the HA helper or to query it is traced, and the database counts
			// as not existing, so the name passes.
			HADatabaseUtils haDBUtils = null;
			boolean isDBExists = false;
			try 
			{
				haDBUtils = new HADatabaseUtils(dbunqname);
			} 
			catch (SoftwareModuleException e) 
			{
				Trace.out(e.getMessage());
				Trace.out(e);
			}
			
			try 
			{
				if(haDBUtils!=null && haDBUtils.isDataBaseExist())
				{
					isDBExists = true;
			  }
			}
		   catch (DatabaseException e) 
		   {
					Trace.out(e.getMessage());
					Trace.out(e);				
		   }
		   
			if(isDBExists)
			{
				String[] values = new String[1];	
			  values[0] = dbunqname;	
				return MessageFormat.format(getMessageBundle().getString("CLUSTER_DB_EXISTS"), (Object[])values);
			}
	
		}
		return null;
	}
	
	
	
	public static String getDbDomainError( String dbDomain){
		char ch;
		
		// A null or blank domain is allowed. The loop starts at index 1 because the first
		// character is then required to be a letter. Later characters may be letters, digits, $,
		// #, dot or hyphen, so "dom-1.net" passes.
		if( dbDomain==null || dbDomain.trim().length() ==0){
			return null;
		}
		
		if( dbDomain.trim().length() > GDB_UNIQUE_NAME_MAX_LENGTH){
			return getMessageBundle().getString("DB_DOMAIN_LENGTH");
		}
				
		for (int i=1; i<dbDomain.length(); i++)
		{
			ch = dbDomain.charAt(i);
			if (!Character.isLetterOrDigit(dbDomain.charAt(i)) && ch !='$' && ch !='#' && ch !='.' && ch !='-' )
			{
				return getMessageBundle().getString("DB_DOMAIN_VALID_CHARS");		
			}		
		}		
		if (!Character.isLetter(dbDomain.charAt(0)))
			return getMessageBundle().getString("DB_DOMAIN_START_ALPHA");
		return null;
	}
	/* GET METHOD : getServerPoolNameError
	*	Returns error message in case of name error. 
	*	server contains the server pool name to be validated 
	*/
	public static String getServerPoolNameError (String server)
	{
		// Checks in order: blank, any whitespace, more than 250 characters, the names GENERIC or
		// FREE in any case, a leading dot or any apostrophe, then characters limited to letters,
		// digits, _, $, # and dot.
		if (server ==null || server.trim().length() ==0)
		{
			return getMessageBundle().getString("SERVER_POOL_EMPTY");
		}
		else
		{
			char ch;

			Pattern pattern = Pattern.compile("\\s");
			Matcher matcher = pattern.matcher(server);
			boolean foundSpace = matcher.find();
			   
			Trace.out("found space in name"+foundSpace);
				 if(foundSpace){
					 return getMessageBundle().getString("SERVER_POOL_SPACE_IN_NAME");  
						
				 }else{
					   
						 if( server.trim().length() > 250){
							    return getMessageBundle().getString("SP_LENGTH");
							}
							
							if(server.equalsIgnoreCase("GENERIC") || server.equalsIgnoreCase("FREE")){

								return  getMessageBundle().getString("SP_FREE_GENERIC");
								 
								}
							
							if(server.startsWith(".") || server.contains("'")){

								return  getMessageBundle().getString("SERVER_POOL_QUOTE_DOT");
								 
								}
				
							
							for (int i=0; i<server.length(); i++){
									ch = server.charAt(i);
									if ( !Character.isLetterOrDigit(server.charAt(i)) && ch !='_' && ch !='$' && ch !='#'&& ch !='.'){
										return getMessageBundle().getString("SERVERPOOL_VALID_CHARS");		
									}		
						
								}
										
						}
							return null;
					 }	
			   
			  
		}
		/* GET METHOD : getServerPoolSameNameError
	*	Returns error message if the server pool name is the same as the PQ server pool name 
	*/
	public static String  getServerPoolSameNameError (String serverPoolName, String pqPoolName) {
	// Comparison is case-sensitive, and a null on either side yields null.
	String nameErr =null;
	if (serverPoolName !=null && pqPoolName!=null){
		if (serverPoolName.equals(pqPoolName)) {
			
			return nameErr= getMessageBundle().getString("PQ_NORMAL_SP_CHECK");
		}
		
	}
	
	
	  return nameErr;
	}
	
	/* GET METHOD : getServiceNameError
	*	Returns error message in case of name error for RAC One Service. 
	*	racOneServiceName contains the service name to be validated 
	*/
	public static String getServiceNameError (String racOneServiceName,String dbUniqueName)
	{
		if(racOneServiceName == null || racOneServiceName.trim().length() ==0)
		{
			return getMessageBundle().getString("SERV_NAME_NOT_VALID");
		}
		else
		{
			// A service name equal to the global name, ignoring case, is rejected with both names
			// in the message.
			if(racOneServiceName.equalsIgnoreCase(dbUniqueName)) {
				String[] args = new String[2];
				args[0] = racOneServiceName;
				args[1] = dbUniqueName;
				String msg = MessageFormat.format(
					    getMessageBundle().getString("SERV_NAME_SAME_AS_DB_SERV_NAME"), (Object[]) args);
				return msg;
			}
		
			char ch;
			String srvName = "";
			String srvDomain = "";
			//split with domain
			int index = racOneServiceName.indexOf(".");
			if(index == -1)
			{
				srvName =racOneServiceName;
				
				// service name and gdb should 
				// not match even if one of them is a fully qualified name
				Trace.out("GDB Name="+dbUniqueName);
				// An unqualified service name is also compared after the global name's domain is
				// added; service "orcl" with global name "orcl.dom" becomes "orcl.dom" and is
				// rejected.
				int dbDomainIndex = dbUniqueName.indexOf(".");
				if(dbDomainIndex != -1) {
					String dbDomain = dbUniqueName.substring(dbDomainIndex+1);
					Trace.out("GDB Domain="+dbDomain);
					
					String serviceNameWithDomain = racOneServiceName+"."+dbDomain;
					if(dbUniqueName.equalsIgnoreCase(serviceNameWithDomain)) {
						String[] args = new String[2];
						args[0] = serviceNameWithDomain;
						args[1] = dbUniqueName;
						String msg =MessageFormat.format(
							    getMessageBundle().getString("SERV_NAME_SAME_AS_DB_SERV_NAME"), (Object[]) args);
						return msg;
					}
				}
			}else
			{
				// Splits at the first dot, so "svc.a.b" gives name "svc" and domain "a.b".
				srvName = racOneServiceName.substring(0,index);
				srvDomain = racOneServiceName.substring(index+1);
			}
			
			// A name beginning with a dot leaves srvName empty and fails here.
			if (srvName.length() == 0 || !Character.isLetter(srvName.charAt(0)))
			{
				return getMessageBundle().getString("SERV_NAME_START_ALPHA");
			}
			
			for (int i=0; i<srvName.length(); i++)
			{
				ch = srvName.charAt(i);
				if (!Character.isLetterOrDigit(ch) && ch !='_' )
				{
					return getMessageBundle().getString("SERV_NAME_NOT_VALID");		
				}		
			}
			
			// The domain part may be up to 128 characters, drawn from letters, digits, $, # and
			// dot; unlike getDbDomainError, a hyphen is refused.
			if( srvDomain.trim().length() > GDB_UNIQUE_NAME_MAX_LENGTH){
				return getMessageBundle().getString("SERV_NAME_NOT_VALID");
			}
			
			for (int i=0; i<srvDomain.length(); i++)
			{
				ch = srvDomain.charAt(i);
				if (!Character.isLetterOrDigit(srvDomain.charAt(i)) && ch !='$' && ch !='#' && ch !='.')
				{
					return getMessageBundle().getString("SERV_NAME_NOT_VALID");		
				}		
			}		
		}	
	
		return null;
	}
	
	/**
     * 
     * @param pdbname - name of pluggable database
     * @param dbUniqueName - GDB Name
     * @param pdbCount - Total number of PDBs to be created
     * @param isRACOne - is the database of type RAC One
     * @param serviceName - RAC One service name
     * @return error message, or null if the name is valid
     */
    public static String getPDBNameError(String pdbname, String dbUniqueName, int pdbCount, boolean isRACOne, String serviceName)
    {
        int len;
        char ch;
        // More than one PDB means pdbname is a prefix that gets a number appended per PDB; the
        // choice also picks which message every format failure returns.
        boolean isPDBPrefix      = pdbCount > 1;
        String pdbNameValidChars = null;
        
        if(isPDBPrefix)
        	pdbNameValidChars = getMessageBundle().getString("PDBPREFIX_NAME_VALID_CHARS_NEW");
        else
        	pdbNameValidChars = getMessageBundle().getString("PDB_NAME_VALID_CHARS_NEW");
        
        if( pdbname == null || (len = pdbname.trim().length()) == 0 )
        {
            return pdbNameValidChars;
        }
        
        // A prefix may have at most 27 characters after trimming, and any name at most 30.
        if(isPDBPrefix && pdbname.trim().length() > PDB_NAME_PREFIX_MAX_LENGTH)
        {
        	return pdbNameValidChars;
        }
        
        if( pdbname.trim().length() > DB_UNIQUE_NAME_MAX_LENGTH)
        {
            return pdbNameValidChars;
        }
        
        for ( int i=0; i<pdbname.length(); i++ )
        {
            ch = pdbname.charAt(i);
            
            if ( !Character.isLetterOrDigit(ch) && ch !='_' )
            {
                return pdbNameValidChars;		
            }		
        }
        
        ch = pdbname.charAt(0);
        
        if ( !Character.isLetter(ch) )
        {
            return pdbNameValidChars;
        }
        
        String errorMsg = null;
        // The same validation bundle as getMessageBundle, looked up by class name.
        ResourceBundle validationBundle = ResourceBundle.getBundle(ValidationResourceBundle.class.getName());
        
		for (String str : CommonAttributes.sqlReservedWords) 
		{
		    if ( pdbname.equalsIgnoreCase(str))
		    {
		        errorMsg = MessageFormat.format(validationBundle.getString("RESERVE_WORD_USED"), pdbname);
		        return errorMsg;
		    }
		}
        
        if(pdbname.equalsIgnoreCase(dbUniqueName))
        {
        	if ( isPDBPrefix )
            {
                return getMessageBundle().getString("PDBPREFIX_GDB_NAME_MATCH");
            }
            return getMessageBundle().getString("PDB_GDB_NAME_MATCH");
        }
        
        // Rejects a prefix whose numbered names would hit the global name. With prefix "pdb",
        // count 3 and global name "pdb2", the rest "2" parses to 2, within 1 to 3, so it fails.
        // "pdb7" or "pdbx" would pass.
        if( isPDBPrefix && dbUniqueName != null && dbUniqueName.toLowerCase().startsWith(pdbname.toLowerCase()) )
        {
        	try
            {
                int numberInDbUniqueName = Integer.parseInt(dbUniqueName.substring(pdbname.length()));
                if ( numberInDbUniqueName > 0 && numberInDbUniqueName <= pdbCount )
                {
                	return getMessageBundle().getString("PDBPREFIX_GDB_NAME_MATCH");
                }
                
            }
            catch (NumberFormatException e)
            {
            }
        }
        
        // For RAC One the service name gets the same exact-match and numbered-prefix checks as the
        // global name.
        if( isRACOne )
        {
        	if(pdbname.equalsIgnoreCase(serviceName))
        	{
        		if ( isPDBPrefix )
                {
                    return getMessageBundle().getString("PDBPREFIX_SERVICE_NAME_MATCH");
                }
                return getMessageBundle().getString("PDB_SERVICE_NAME_MATCH");
        	}
            
            if ( isPDBPrefix && serviceName != null && serviceName.toLowerCase().startsWith(pdbname.toLowerCase()) )
            {
                try
                {
                    int numberInServiceName = Integer.parseInt(serviceName.substring(pdbname.length()));
                    if ( numberInServiceName > 0 && numberInServiceName <= pdbCount )
                    {
                    	return getMessageBundle().getString("PDBPREFIX_SERVICE_NAME_MATCH");
                    }
                    
                }
                catch (NumberFormatException e)
                {
                }
            }
        }
        return null;
    }
    
    public static String getPDBNameError(String pdbname, String dbUniqueName)
    {
        // A count of 0 means a single name, not a prefix, and the RAC One service checks are
        // skipped.
        return getPDBNameError(pdbname, dbUniqueName, 0, false, null);
    }
    
    public static String getUserNameError(String userName)
    {
    	int len;
        char ch;
        
        // A user name must be non-blank and use only letters, digits, _, $ and #; no length limit
        // is applied here.
        if( userName == null || (len = userName.trim().length()) == 0 )
        {
            return getMessageBundle().getString("USER_NAME_VALIDATION_MSG");
        }
        
        for ( int i=0; i<userName.length(); i++ )
        {
            ch = userName.charAt(i);
            
            if ( Character.isLetterOrDigit(ch) || ch =='_' || ch == '$'  || ch == '#')
            {
                    continue;
            }
            else
            {
            	return getMessageBundle().getString("USER_NAME_VALIDATION_MSG");
            }		
        }        
        
        return null;
    }
}
