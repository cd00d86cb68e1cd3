/*
 * Decides whether a new database's names and identifiers are valid and free. It returns a
 * ValidationResultSet with status SUCCESS or FAILED_FATAL. Format checks run first, each delegated
 * to DBIdentificationHelper: the names, the SID, the RAC One service name, the global name, the
 * domain and reserved words. Any failure among them returns at once. Clash checks follow, and the
 * SID they probe can change on the way. For RAC the SID is adjusted and the cluster is asked
 * whether a database resource already exists. If not, the SID is looked up in oratab and among
 * running pmon processes on Unix, or among Windows services.
 */
package oracle.sysman.assistants.common.validation;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.Oratab;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.assistants.util.StringUtil;
import oracle.sysman.assistants.util.attributes.CommonAttributes;

public class DBIdentificationCheck extends ValidationTask
{
	@Override
	public ValidationResultSet validate(ConfigContext context)
	{
		// Each check below that fails sets FAILED_FATAL, adds one Error message and returns at
		// once, so later checks never run.
		ValidationResultSet rs = new ValidationResultSet(this);
		OsUtils               osUtils = OsUtilsBase.getOsUtils();
		DatabaseInfo dbInfo = context.getSourceDbInfo();
		String localSid = dbInfo.getDbSid();
		String dbUniqueName = dbInfo.getDbUniqueName();
		
		// Holds the single argument of the final clash message: the DB unique name when a RAC
		// resource exists, otherwise the SID that was probed.
		String[] msgArgs = new String[1];
		boolean alreadyExists = false;		
		String messageID = null;
		
		// Perform Name check	
		String nameError = DBIdentificationHelper.getDbNameError(context.getSourceDbInfo().getDBName(),context.getSourceDbInfo().getDbUniqueName(),
				 context.getSourceDbInfo().getGlobalDbUniqueName() , context.getSourceDbInfo().getDBType());
		
		if (StringUtil.isNotNullAndEmpty(nameError))
		{
			rs.setStatus("FAILED_FATAL");
			rs.addValidationMsg("Error", nameError);
			return rs;
		}
		
		// Service-centric databases skip the SID format check; for RAC their probed SID is derived
		// from the unique name further down.
		if(!context.getSourceDbInfo().isServiceCentric()) {
			// SID Check
			String sidError = DBIdentificationHelper.getSIDError(context.getOracleHome(),
					context.getSourceDbInfo().getDbSid(), context.getSourceDbInfo().getDBType());
		if (StringUtil.isNotNullAndEmpty(sidError)) 
		{
			rs.setStatus("FAILED_FATAL");
			rs.addValidationMsg("Error", sidError);
			return rs;
		}
		}
		
		
		if (context.getConfigType() == ConfigContext.CONFIG_TYPE_RACONE) {
		//check for rac one service name
		String serviceNameError = DBIdentificationHelper.getServiceNameError(context.getSourceDbInfo().getRacOneServiceName(),context.getSourceDbInfo().getGlobalDbUniqueName());
		Trace.out("GDB ServiceName"+context.getSourceDbInfo().getGlobalDbUniqueName());
		if (StringUtil.isNotNullAndEmpty(serviceNameError)) 
		{
			rs.setStatus("FAILED_FATAL");
			rs.addValidationMsg("Error", serviceNameError);
			return rs;
		}
		}
		
		
		// getDbNameError has already rejected a null or blank global name, so gdbname is non-null
		// here; two consecutive dots, as in "orcl..dom", fail with the valid-characters message.
		String gdbname = context.getSourceDbInfo().getGlobalDbUniqueName();
		Pattern patt = Pattern.compile("\\.\\.");
		Matcher matcher = patt.matcher(gdbname);
		if((matcher != null) && matcher.find())
		{
			String gdbErr = DBIdentificationHelper.getMessageBundle().getString("DB_NAME_VALID_CHARS");
			rs.setStatus("FAILED_FATAL");
			rs.addValidationMsg("Error", gdbErr);
			return rs;
		}
		
		// DB Domain check
		String domain = DBIdentificationHelper.getDbDomainError( context.getSourceDbInfo().getDBDomain());
		if (StringUtil.isNotNullAndEmpty(domain))
		{
			rs.setStatus("FAILED_FATAL");
			rs.addValidationMsg("Error", domain);
			return rs;
		}
		
		//Search our sqlReservedWords to see if the dbUniqueName or SID is a reserved word.
		String errorMsg = null;
		// For each reserved word the unique name is tested before the SID, and the first match
		// ends the scan, so only one offending name is reported.
		for (String str : CommonAttributes.sqlReservedWords) 
		{
		    if ( (dbUniqueName != null && dbUniqueName.equalsIgnoreCase(str)) )
		    {
		    	errorMsg = MessageFormat.format(getMessageBundle().getString("RESERVE_WORD_USED"), dbUniqueName);
		    	break;
		    }
		    else if ( (localSid != null && localSid.equalsIgnoreCase(str)) )
		    {
		    	errorMsg = MessageFormat.format(getMessageBundle().getString("RESERVE_WORD_USED"), localSid);
		    	break;
		    }
		}
		if (errorMsg != null)
		{
			rs.setStatus("FAILED_FATAL");
			rs.addValidationMsg("Error", errorMsg);
			return rs;
		}

		// resource existence check for RAC DB
		if(dbInfo.isRAC()) 
		{
			// Example: an admin-managed SID "orcl" is probed as "orcl1"; a service-centric
			// database or a missing SID uses getDefaultRACSid, so unique name "orcl" gives
			// "orcl_1".
			if(dbInfo.isServiceCentric() || localSid == null) {
				localSid = getDefaultRACSid(dbUniqueName, false);
		} else
				localSid = localSid + "1";
			
			ArrayList spList = context.getServerpoolList();
			Trace.out(" dbInfo.isServiceCentric() " + dbInfo.isServiceCentric());

			// && binds tighter than ||, so the HA SID-uniqueness check runs when at least one
			// server pool is configured or the database is service-centric.
			if(spList != null && spList.size() > 0 || dbInfo.isServiceCentric()) 
			{
				//support for adaptive tag based service. SID check for adaptive tag based service
				String message = DBIdentificationHelper.validateSIDUniquness(context.getSourceDbInfo().getDbUniqueName());
				if (StringUtil.isNotNullAndEmpty(message)) 
				{
					rs.setStatus("FAILED_FATAL");
					rs.addValidationMsg("Error", message);
					return rs;
				}
			}
			
			Trace.out("  checking for existence of of RAC DB");
			// The cluster resource is looked up by unique name plus domain when a non-blank domain
			// is set; "orcl" with domain "dom" gives "orcl.dom".
			String gdbName = dbInfo.getDbUniqueName();
			if(dbInfo.getDBDomain() != null && dbInfo.getDBDomain().trim().length() > 0)
				gdbName = gdbName + "." + dbInfo.getDBDomain();
			
			ClusterDatabaseUtils cdbUtils = new ClusterDatabaseUtils(gdbName);
			alreadyExists = cdbUtils.isExists();
			if (alreadyExists)
			{
				messageID = "RAC_RESOURCE_EXISTS";
				msgArgs[0] = dbUniqueName;
			}
		} 
		
		
		if (!alreadyExists)
		{
			// Reached for non-RAC databases and for RAC ones with no existing resource; msgArgs is
			// reset to the SID. A failure to read oratab is only traced, and the process check
			// still runs.
			msgArgs[0] = localSid;
			if (OsUtilsBase.isUnix())
			{
				//check in oratab
				Oratab oraTab = new Oratab(context.getSourceHome());
				try
				{
				    alreadyExists = oraTab.isSIDPresent(localSid);
				    messageID = "ORATAB_SID_EXISTS";
				}
				catch (InstanceAccessException e)
				{
				    // ignore
					Trace.out("Exception while checking oratab "+e.getMessage());
				}
					
				if (!alreadyExists)
				{
					// Check for running process; the SID is passed as a positional
					// parameter so the shell does not interpret it
					String[] cmds = {"/bin/sh","-c","ps -ef | grep ora_pmon_\"$1\"","sh",String.valueOf(localSid)};
					String result = null;
					try {
						result = osUtils.execProgNReturnOutput(cmds, null);
					} catch (IOException ie) {
						Trace.out("Exception while running ps -ef| grep ora_pmon: "+ie.getMessage());
					}
					if (result != null) {
						// A line counts as a running instance when it ends with "_" plus the
						// trimmed SID and is not the grep command itself; a line ending
						// "ora_pmon_orcl1" matches SID "orcl1".
						String[] spltString = result.split(CommonAttributes.LINE_SEPARATOR);
						for (int c=0; c <spltString.length; c++) {
							if (spltString[c].endsWith("_"+localSid.trim()) && spltString[c].indexOf("grep ora_pmon_") < 0) {
								alreadyExists = true;
								messageID = "PROCESS_SID_EXISTS";
							}
						}
					}
				}
			} 
			else 
				{
				// Non-Unix platforms cast the OS utilities to the Windows variant and look for a
				// service named OracleService followed by the SID.
				if ( ((OsUtilsWindows) osUtils).isServiceExists("OracleService"+localSid) )
				{
					alreadyExists = true;
					messageID = "SERVICE_SID_EXISTS";
				}
			}
		}
		
		// messageID names whichever probe found the clash: RAC resource, oratab, process or
		// Windows service.
		if (!alreadyExists)
		{
			rs.setStatus("SUCCESS");
			rs.addValidationMsg("Info", "UNIQUE_CHECK_PASSED");
		}
		else
		{
			rs.setStatus("FAILED_FATAL");
			rs.addValidationMsg("Error", messageID, msgArgs);
		}
		
		return rs;
	}

	/**
	 * This method generates default SID for RAC DB based on unique DB name
	 * @param dbUniqueName
	 * @param bAdminManaged true if framing SID for admin managed database, false otherwise
	 * @return defaultSid as string
	 */

	private String getDefaultRACSid(String dbUniqueName, boolean bAdminManaged) {
		String sid = dbUniqueName;

		StringBuffer suggSID = new StringBuffer();
		int len = dbUniqueName.length();
		int sidMaxLength = DBIdentificationHelper.SID_MAX_LENGTH_UNIX_OPS;
		if (OsUtilsBase.isWindows())
			sidMaxLength = DBIdentificationHelper.SID_MAX_LENGTH_WINDOWS_OPS;
		// The unique name is cut to the RAC SID limit of 8 on both platforms when one more
		// character would exceed it. Only letters and digits are kept, then "_1" is appended, or
		// "1" when admin-managed. Example: "sales_db" stays "sales_db", filters to "salesdb" and
		// becomes "salesdb_1".
		if ((len + 1) > sidMaxLength) {
			sid = dbUniqueName.substring(0, sidMaxLength);
		}

		for (int i = 0; i < sid.length(); i++) {
			if (Character.isLetterOrDigit(sid.charAt(i)))
				suggSID.append(sid.charAt(i));
		}
		if (!bAdminManaged)
			suggSID.append("_");
		suggSID.append("1");
		return suggSID.toString();
	}

	@Override
	public String getTaskDescription()
	{
		return getMessageBundle().getString("DB_IDENTIFICATION_CHECK_SHORT");
	}
}
