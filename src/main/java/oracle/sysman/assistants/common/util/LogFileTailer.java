package oracle.sysman.assistants.common.util;

/** 
 * A thread that periodically reads the tail of a logfile.
 *  
 * After every sleep interval the last lines of the logfile are
 * passed to the registered listener, or printed to stdout if no
 * listener is set.
 */
public class LogFileTailer extends Thread {
	private String m_logfileName = null;
	private int m_samplingIntervalSecs = 10;
	private int m_numberOfLines = 500;
	private LogFileTailListener m_listener = null;

	private volatile boolean m_tailingOn = false;

	public LogFileTailer(String logfileName, LogFileTailListener listener) {
		m_logfileName = logfileName;
		m_listener = listener;
	}

	public LogFileTailer(String logfileName, LogFileTailListener listener,
			int numberOfLines) {
		this(logfileName, listener);
		if (numberOfLines <= 500) {
			m_numberOfLines = numberOfLines;
		}
	}
	
	public LogFileTailer(String logfileName, LogFileTailListener listener,
			int numberOfLines, int sampleIntervalSeconds) {
		this(logfileName, listener, numberOfLines);
		if (sampleIntervalSeconds > 10) {
			m_samplingIntervalSecs = sampleIntervalSeconds;
		}
	}

	public void run() {
		if (m_logfileName == null) return;

		String logTail = null;
		m_tailingOn = true;

		while (m_tailingOn) {
			try {
				if (m_logfileName != null && m_numberOfLines > 0) {
					logTail = FileUtils.tail(m_logfileName, m_numberOfLines);

					// notify listener of new data
					//Note: we don't compare previous read contents with the current contents
					//We presume that the listener will use the contents for its purpose
					
					if (logTail != null) {
						if (m_listener != null) {
							m_listener.receiveLogContent(m_logfileName, logTail);
						} else {
							System.out.println(logTail);
						}
					}
					sleep(m_samplingIntervalSecs * 1000);
				} else {
					m_tailingOn = false;
					break;
				}
			} catch (InterruptedException e) {
				/*
				 * Do nothing. Its likely that the tailing has been stopped or
				 * logfile name changed during the sleep period and this 
				 * would be taken care off in the next iteration.
				 */
				continue;
			} catch (Exception e) {
				m_tailingOn = false;
				break;
			}
		}
	}

	public void setLogfileName(String logfileName) {
		m_logfileName = logfileName;
	}
	
	public String getLogfileName() {
		return m_logfileName;
	}

	public boolean isTailingOn() {
		return m_tailingOn;
	}

	public void stopTailing() {
		m_tailingOn = false;
	}
}
