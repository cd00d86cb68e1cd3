/*
 * Routes an error report by severity: outside prereq-only mode, a non-fatal batch goes to the
 * handler's log file with a timestamp, while fatal batches, and every batch in prereq-only mode,
 * go to stdout; a fatal batch also aborts the run.
 */
package oracle.sysman.assistants.common.util;

import java.util.logging.Level;

import oracle.install.commons.util.StatusMessages;
import oracle.install.commons.util.exception.AbstractErrorAdvisor;
import oracle.install.commons.util.exception.Advice;
import oracle.install.commons.util.exception.ErrorMessage;
import oracle.install.commons.util.exception.ExceptionManager;
import oracle.install.commons.util.exception.Severity;
import oracle.ops.mgmt.trace.Trace;

public class XMLErrorAdvisor extends AbstractErrorAdvisor {
	
	private boolean prereqOnlyMode = false;
	/**
	 * Stays null with the no-argument constructor, in which case non-fatal messages outside
	 * prereq-only mode are written nowhere.
	 */
	private XMLMessageHandler xmlMessageHandler = null;
	
	public XMLErrorAdvisor() {
	};

	public XMLErrorAdvisor(boolean prereqOnly, XMLMessageHandler msgHandler) {
		this.prereqOnlyMode = prereqOnly;
		this.xmlMessageHandler = msgHandler;
	}

	@Override
	public Advice advise(final Object observer, StatusMessages<? extends ErrorMessage> errorMessages,
    String detailedMessage) {
		Advice advice = Advice.CONTINUE;  
		Level aggregateLevel = errorMessages.getAggregateLevel();

		// Severity comes from the aggregate level of the whole message batch, not from any single
		// message.
		if (!prereqOnlyMode && ExceptionManager.getSeverity(aggregateLevel) != Severity.FATAL) {
			// stdout is not needed, write to the log file only
			if (xmlMessageHandler != null) xmlMessageHandler.printToLogFile(detailedMessage, true);
		} else {
			Trace.traceToStdOut(detailedMessage + "\n");
		}

		// Only a fatal aggregate turns the default CONTINUE into ABORT.
		if (ExceptionManager.getSeverity(aggregateLevel) == Severity.FATAL) {
			advice = Advice.ABORT;
		}

		return advice;
	}

}
