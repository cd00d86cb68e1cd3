package oracle.sysman.assistants.common.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.NativeResult;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;

/**
 * Prints job parameter command blocks to stdout for the job framework.
 */
public class JobCmdBlkHelper {
	private static final String PLACEHOLDER_NAME = "PLACEHOLDER_NAME";
	private static final String PLACEHOLDER_VALUE = "PLACEHOLDER_VALUE";

	// Constants for command block parameter names to share between jobimpls and scripts
	public static final String PARAM_PROGRESS_PERCENT = "percentComplete";
	public static final String PARAM_STEPS_LIST_XML = "stepsList";
	public static final String PARAM_CURRENT_STEP_INDEX = "currentStepIndex";
	public static final String PARAM_CURRENT_LOG_FILE = "currentLogFile";
	public static final String PARAM_CURRENT_LOG_TEXT = "currentLogText";
	public static final String PARAM_REMOTE_LOGS_LOCATION = "remoteLogsLocation";
	public static final String PARAM_FATAL_MESGS = "fatalMesgs";
	public static final String PARAM_ERROR_MESGS = "errorMesgs";
	public static final String PARAM_WARN_MESGS = "warnMesgs";
	public static final String PARAM_SILENT_LOG_FILE = "silentLogFile";
	public static final String PARAM_DB_ALERT_LOG_FILE = "dbAlertLogFile";

	private static final String JOB_PARAM_CMDBLK_HEADER = //
	"$$$--*$$<commandBlock> <executeProc name=\"MGMT_JOBS.ADD_JOB_PARAMETERS\">" +
	"  <scalar>%job_id%</scalar>  <scalar>%job_execution_id%</scalar>  <array>";
	
	private static final String JOB_PARAM_SCALAR_RECORD = //
	"<record> <scalar>PLACEHOLDER_NAME</scalar> <scalar>1</scalar> " +
	"<scalar>PLACEHOLDER_VALUE</scalar> <array>null</array> <scalar>0</scalar>" +
	"</record>";
	
	
	private static final String JOB_PARAM_LIST_RECORD = //
	"<record> <scalar>PLACEHOLDER_NAME</scalar> <scalar>0</scalar> " +
	"<scalar>null</scalar> <array>PLACEHOLDER_VALUE</array> <scalar>0</scalar>" +
	"</record>";

	private static final String JOB_PARAM_CMDBLK_FOOTER = //
	"  </array> </executeProc></commandBlock>$$$*--$$";

	/**
	 * Generates and prints a string for the command block for sending a list type parameter
	 * to the framework
	 * @param param_name name of the parameter
	 * @param param_value_list the values corresponding to the parameter name
	 */
	public static void printAddJobListParamCmdBlk(String param_name, ArrayList<String> param_value_list) {
		StringBuffer cmdblkXml = new StringBuffer("");
		cmdblkXml.append(JOB_PARAM_CMDBLK_HEADER);
		
		// Create the parameter record now
		String record = JOB_PARAM_LIST_RECORD.replaceFirst(Pattern
				.quote(PLACEHOLDER_NAME), Matcher.quoteReplacement(param_name));						
		StringBuffer listValue = new StringBuffer("");
		if (param_value_list != null ) {
			for (int i = 0; i < param_value_list.size(); i++) {
				listValue.append("<scalar>"+ getTruncatedString(param_value_list.get(i)) +"</scalar>");
			}
		}
		record = record.replaceFirst(Pattern.quote(PLACEHOLDER_VALUE), Matcher
				.quoteReplacement(listValue.toString()));

		cmdblkXml.append(record);

		cmdblkXml.append(JOB_PARAM_CMDBLK_FOOTER);
		System.out.print(cmdblkXml.toString());
		System.out.flush();
	}	
	

	public static void printAddJobParamCmdBlk(String param_name, String param_value) {
		printAddJobParamCmdBlk(param_name, param_value, false);
	}

	/**
	 * Generates and prints a string for the command block for sending a parameter
	 * to the framework
	 * @param param_name name of the parameter
	 * @param param_value the value corresponding to the parameter name
	 * @param useCDATA whether to wrap the value in a CDATA section
	 */
	public static void printAddJobParamCmdBlk(String param_name, String param_value, boolean useCDATA) {
		StringBuffer cmdblkXml = new StringBuffer("");
		cmdblkXml.append(JOB_PARAM_CMDBLK_HEADER);

		// Create the parameter record now
		String record = JOB_PARAM_SCALAR_RECORD.replaceFirst(Pattern
				.quote(PLACEHOLDER_NAME), Matcher.quoteReplacement(param_name));
		String new_value = getTruncatedString(param_value);
		if (useCDATA) {
			new_value = "<![CDATA[" + new_value.replace("]]>", "]]]]><![CDATA[>") + "]]>";
		}
		record = record.replaceFirst(Pattern.quote(PLACEHOLDER_VALUE), Matcher
				.quoteReplacement(new_value));
		cmdblkXml.append(record);

		cmdblkXml.append(JOB_PARAM_CMDBLK_FOOTER);
		System.out.print(cmdblkXml.toString());
		System.out.flush();
	}
	
	public static void printProgressPercentage(int percent) {
		printAddJobParamCmdBlk(PARAM_PROGRESS_PERCENT, ""+percent);
	}
	
	/*
	 * Print the steps list in case of single node
	 * All steps to be created for the node
	 */
	public static void printStepsList(JobStep[] steps) {
		StringBuffer stepsXml = new StringBuffer("");
		if (steps != null && steps.length > 0) {
			stepsXml.append("<Steps>");
			for (int i = 0; i < steps.length; i++) {
				stepsXml.append("<Step name=\""+steps[i].getName()+"\" log=\""+steps[i].getLogFile()+
						"\" status=\""+steps[i].getStatus()+"\"/>");
			}
			stepsXml.append("</Steps>");
			printStepsList(stepsXml.toString());

		} 

	}

	/*
	 * This API is supposed to be called only once or once per node during multinode run
	 * In multinode, there will be 2 steps: 1)init; 2)setup_node_env
	 */
	public static void printStepsList(String stepListXml) {
		printAddJobParamCmdBlk(PARAM_STEPS_LIST_XML, stepListXml, true);
	}
	
	public static void printCurrentStepIndex(int index) {
		printAddJobParamCmdBlk(PARAM_CURRENT_STEP_INDEX, ""+index);
	}
	
	public static void printRemoteLogsLocation(String location) {
		printAddJobParamCmdBlk(PARAM_REMOTE_LOGS_LOCATION, location);
	}

	/*
	 * This API is supposed to be called when log snippet is to be sent to the framework
	 */
	public static void printCurrentLogText(String logFile, String text) {
		if (text != null) {
			if (logFile != null) printAddJobParamCmdBlk(PARAM_CURRENT_LOG_FILE, logFile);
			printAddJobParamCmdBlk(PARAM_CURRENT_LOG_TEXT, text, true);
		}
	}

	/**
	 * Generates and prints a string for the command block for sending errors/ warnings
	 * to the framework
	 * @param fatalMesgs fatal messages
	 * @param errorMesgs error messages
	 * @param warnMesgs warning messages
	 */
	public static void printErrorsAndWarnings(String fatalMesgs, String errorMesgs, String warnMesgs) {
		if (fatalMesgs != null || errorMesgs != null || warnMesgs != null) {
			StringBuffer cmdblkXml = new StringBuffer("");
			String record = null;
			String value = null;
			cmdblkXml.append(JOB_PARAM_CMDBLK_HEADER);

			if (fatalMesgs != null) {
				record = JOB_PARAM_SCALAR_RECORD.replaceFirst(PLACEHOLDER_NAME,
						PARAM_FATAL_MESGS);
				value = "<![CDATA[" + getTruncatedString(fatalMesgs).replace("]]>", "]]]]><![CDATA[>") + "]]>";
				record = record.replaceFirst(Pattern.quote(PLACEHOLDER_VALUE),
						Matcher.quoteReplacement(value));
				cmdblkXml.append(record);
			}

			if (errorMesgs != null) {
				record = JOB_PARAM_SCALAR_RECORD.replaceFirst(PLACEHOLDER_NAME,
						PARAM_ERROR_MESGS);
				value = "<![CDATA[" + getTruncatedString(errorMesgs).replace("]]>", "]]]]><![CDATA[>") + "]]>";
				record = record.replaceFirst(Pattern.quote(PLACEHOLDER_VALUE),
						Matcher.quoteReplacement(value));
				cmdblkXml.append(record);
			}

			if (warnMesgs != null) {
				record = JOB_PARAM_SCALAR_RECORD.replaceFirst(PLACEHOLDER_NAME,
						PARAM_WARN_MESGS);
				value = "<![CDATA[" + getTruncatedString(warnMesgs).replace("]]>", "]]]]><![CDATA[>") + "]]>";
				record = record.replaceFirst(Pattern.quote(PLACEHOLDER_VALUE),
						Matcher.quoteReplacement(value));
				cmdblkXml.append(record);
			}

			cmdblkXml.append(JOB_PARAM_CMDBLK_FOOTER);
			System.out.print(cmdblkXml.toString());
			System.out.flush();
		}
	} 


	
	/**
	 * Truncates the string if its size is greater than the threshold (3990 bytes in this case).
	 * The limit is applied to bytes, not characters.
	 * 
	 * @param input input string
	 * @return return the last 3990 bytes from the string
	 */
	private static String getTruncatedString(String input) {
		int LIMIT = 3990;
		String finalString = null;
		
		byte[] byteArrInput = input.getBytes();
		if (byteArrInput.length > LIMIT) {
			byte[] byteArrFinal = new byte[LIMIT];
			System.arraycopy(byteArrInput, (byteArrInput.length - LIMIT), 
					byteArrFinal, 0, LIMIT); 
			finalString = new String(byteArrFinal);
		} else {
			finalString = input;
		}

		return finalString;
	}
	
	/**
	 * Calls the jobDiagUtil.pl perl script to register the given log file
	 * and prints its output when registration succeeds.
	 * 
	 * @param absFileName
	 *            name of the file to be registered (with absolute path)
	 *            
	 * @return boolean true if log has been registered.
	 */
	public static boolean registerRemoteLogFile(String absFileName) {

		boolean registered = false;

		OsUtils osUtils = OsUtilsBase.getOsUtils();

		// Check if PLUGIN_ROOT environment variable is set
		String pluginroot = osUtils.getEnvironmentValue("PLUGIN_ROOT");
		Trace.out("PLUGIN_ROOT env variable = " + pluginroot);
		if (pluginroot == null) {
			return registered;
		}

		File file = new File(absFileName);
		if (!file.exists()) {
			Trace.out("File: " + absFileName + " does not exist. "
					+ "Skipping registration with EM");
			return registered;
		}

		long fileLength = file.length();
		if (fileLength == 0) {
			Trace.out("File: " + absFileName + " is empty. "
					+ "Skipping registration with EM");
			return registered;
		}

		String sep = OsUtils.FILE_SEPARATOR;
		String perlutil = pluginroot + sep + "scripts" + sep
				+ "jobDiagUtil.pl";

		Trace.out("Job perl util = " + perlutil);

		String[] args = { "perl", perlutil, "-logfile", absFileName };

		String[] env = null;
		String output = null;
		String error = null;

		try {
			NativeResult result = osUtils.execProgNReturnResult(args, env);
			output = result.getOutput();
			error = result.getError();

			if (!result.getStatus()) {
				Trace
						.out("Error in generating associateLogFiles command block xml and registering file "
								+ absFileName);
				Trace.out("The output from the file registration process is : "	+ output);
				Trace.out("The error output from the file registration process is : "	+ error);
				
				return registered;
			}

			if (output == null || output.length() == 0) {
				Trace.out("Error in generating associateLogFiles command block xml");
			} else {
				Trace.out("Generated associateLogFiles command block successfully.");
				int lastSepIdx = absFileName.lastIndexOf(sep);
				String filename = absFileName.substring(lastSepIdx+1);
				
				if (output.indexOf(filename) > -1) {
					Trace.out("Log file " + absFileName + " registered successfully.");
					System.out.print(output);
					System.out.flush();
					registered = true;
				} else {
					Trace.out("Log file " + absFileName	+ " not registered successfully. " +
							"Log file (" + filename + ") unavailable. Job API XML was: " +
									output);					
				}
			}

		} catch (IOException e1) {
			Trace
					.out("Error in generating associateLogFiles command block xml. "
							+ e1.getMessage());
		}
		return registered;
	}

}
