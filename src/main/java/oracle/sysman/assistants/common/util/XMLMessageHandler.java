package oracle.sysman.assistants.common.util;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.SilentMessageHandler;

public class XMLMessageHandler extends SilentMessageHandler {
	private ArrayList<String> m_warningMessages = new ArrayList<String>(); // Warnings
	private ArrayList<String> m_fatalMessages = new ArrayList<String>(); // Fatal
	private ArrayList<String> m_errorMessages = new ArrayList<String>(); // Errors
	private boolean m_logFileRegistered = false;
	
	private DateFormat dateFormat = new SimpleDateFormat(" yyyy-MM-dd HH:mm:ss.SSS z ");
	
	public XMLMessageHandler(String logfile) {
		super(logfile);
		JobCmdBlkHelper.printErrorsAndWarnings("", "", "");
	}
	
	public void printToLogFile(String message, boolean prefixTimeStamp) {
		try {
			if (prefixTimeStamp) {
				StringBuffer buffer = new StringBuffer(message);
				buffer.insert(0, "[" + dateFormat.format(new Date()) + "] ");
				message = buffer.toString();
			}
			if (getLogfileName() != null) {
				PrintWriter logWriter = new PrintWriter(new FileOutputStream(getLogfileName(), true));
				logWriter.println(message);
				logWriter.flush();
				logWriter.close();
			} else {
				Trace.out(message + "\n");
			}
		} catch (Exception e) {
			// Write to stdout instead
			Trace.traceToStdOut(message + "\n");
			Trace.traceToStdOut("Error writing into silent log -- "	+ e.getMessage() + "\n");
		}
	}

	/****************************************************************************
	 * Prints the given error in the log as well as in the appropriate command
	 * block
	 * <p>
	 * 
	 * @param error
	 *            The error to be printed
	 * 
	 * @param title
	 *            The title for the error box
	 * 
	 * @param messageType
	 *            The type of error
	 * 
	 * @param msgChoice
	 *            Type of buttons to use
	 * 
	 * @param defChoice
	 *            Which button to use as default
	 * <p>
	 * 
	 * @return the result of the superclass handling
	 * 
	 ****************************************************************************/
	@Override
	public int showMessage(String error, String title, int messageType, int msgChoice, int defChoice) {
		writeToLog(error);
		
		if (!m_logFileRegistered) {
			m_logFileRegistered = JobCmdBlkHelper.registerRemoteLogFile(getLogfileName());
			JobCmdBlkHelper.printAddJobParamCmdBlk(JobCmdBlkHelper.PARAM_SILENT_LOG_FILE, getLogfileName());
		}
		
		if (messageType != 0) {
			switch (messageType) {
			case 1: // Warning
				if (m_warningMessages.isEmpty()
						|| !m_warningMessages
								.get(m_warningMessages.size() - 1)
								.equals(error))
					m_warningMessages.add(error);
				exitStatus = 2;
				break;
			case 2: // fatal
				if (m_fatalMessages.isEmpty()
						|| !m_fatalMessages
								.get(m_fatalMessages.size() - 1).equals(error))
					m_fatalMessages.add(error);
				exitStatus = 1;
				break;
			case 3: // error
				if (m_errorMessages.isEmpty()
						|| !m_errorMessages.get(m_errorMessages
								.size() - 1).equals(error))
					m_errorMessages.add(error);
				exitStatus = 1;
				break;
			}

			JobCmdBlkHelper.printErrorsAndWarnings(getMessageString(m_fatalMessages),
					getMessageString(m_errorMessages), getMessageString(m_warningMessages));
		}

		return super.showMessage(error, title, messageType, msgChoice, defChoice);
	}

	/****************************************************************************
	 * Returns all warning messages as an array list
	 * <p>
	 * 
	 * @return an array list of warning messages
	 ****************************************************************************/
	public ArrayList<String> getWarningMessages() {
		return m_warningMessages;
	}

	/****************************************************************************
	 * Returns all fatal messages as an array list
	 * <p>
	 * 
	 * @return an array list of fatal messages
	 ****************************************************************************/
	public ArrayList<String> getFatalMessages() {
		return m_fatalMessages;
	}

	/****************************************************************************
	 * Returns all error messages as an array list
	 * <p>
	 * 
	 * @return an array list of error messages
	 ****************************************************************************/
	public ArrayList<String> getErrorMessages() {
		return m_errorMessages;
	}
	
	// Converts the ArrayList of String object into a single returnable String
	private String getMessageString(ArrayList<String> mesgList) {
		if (mesgList == null || mesgList.size() == 0) return null;
		
		StringBuffer retVal = new StringBuffer();
		for( int i=0; i<mesgList.size(); i++) {
			retVal.append(mesgList.get(i) + "\n");
		}
		
		return retVal.toString();
	}
	
	/**
	 * Writes the given message to stdout through Trace when a log file is set
	 * <p>
	 * 
	 * @param message Message to output
	 */
	private void writeToLog(String message) {
		if (getLogfileName() != null) {
			Trace.traceToStdOut(message + "\n");
		}
	}
	
}
