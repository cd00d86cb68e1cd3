/*
 * Represents one database or ASM instance: its SID, Oracle home, type and the credentials parsed
 * from configuration, and supplies SQL and RMAN engines connected to it. During parsing,
 * startChild and endChild collect each child as a Credentials object and file it into the SYS,
 * other-user or Windows service slot, where getPassword later finds it by user name. getSQLEngine
 * and getRMANEngine create their engine on first use, connect, attach an error listener that
 * ignores a fixed set of known errors and spool output under a per-SID logging folder. done closes
 * both engines and clears the caches, so the next request reconnects.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.io.File;
import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;
import oracle.sysman.assistants.rconfig.util.Log;
import oracle.sysman.assistants.util.rmanEngine.RMANEngine;
import oracle.sysman.assistants.util.rmanEngine.RMANFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.ErrorListener;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepSQLInterface;

import org.xml.sax.Attributes;

public class Instance implements ConfigElement {
   /**
    * Filled from parsed credentials whose user is SYS in any case; getCredentials, getSQLEngine()
    * and getRMANEngine use this slot.
    */
   private Credentials _sysCreds = null; // sys credentials
   /**
    * Receives every parsed entry that is neither windows_svc nor SYS, so when several appear the
    * last one wins.
    */
   private Credentials _dbsnmpCreds = null; // dbsnmp credentials
   private Credentials _windowsSvcCreds = null; // windows svc credentials
   /**
    * The Credentials the parser is currently filling; it is filed into a slot only when the next
    * child starts or a child ends.
    */
   private Credentials _currentCreds = null; // current credentials
   private RMANEngine  _rmanEngine = null;

   /**
    * Cached SQL engine; null until the first successful getSQLEngine call, and again after done or
    * a failed connect.
    */
   protected StepSQLInterface _engine = null;
   protected String    _sid = null;
   private String      m_remoteConnectString = null;
   protected OraHome   _orahome = null;
   protected String    _type = null;

   public static final String DBTYPE = "DBInstance";
   public static final String ASMTYPE = "ASMInstance";

   // Constructor
   public Instance() {
      // Leaves SID, home and type null; setName and setOraHome must be called before any engine is
      // requested, because the engine getters dereference _orahome.
      _sysCreds = new Credentials();
      _dbsnmpCreds = new Credentials();
      _windowsSvcCreds = new Credentials();
   }

   public Instance(String name, OraHome orahome, String type) {
     this(name, orahome, type, null);
   }

   public Instance(String name, OraHome orahome, String type, Credentials creds) {
      _sid = name;
      _orahome = orahome;
      _type = type;
      // A null creds argument is replaced by an empty Credentials, so _sysCreds itself is never
      // null here.
      if(creds == null) {
          _sysCreds = new Credentials();
      }
      else {
          _sysCreds = creds;
      }
      _dbsnmpCreds = new Credentials();
      _windowsSvcCreds = new Credentials();
   }

   // Implement ConfigElement interface
   public ConfigElement startChild(String uri, String localName, String name,
                                   Attributes attrs, String chData) {
      // Before a new child starts, the entry filled by the previous child is filed, and an entry
      // with a missing or empty user is dropped. The role is checked before the user, so a
      // windows_svc entry whose user is SYS still goes to the Windows service slot.
      if((_currentCreds != null) &&
         (_currentCreds.getUser() != null) &&
         (_currentCreds.getUser().length() > 0)) {         
          Trace.out("Saving creds for: "+_currentCreds.getUser());
          if ("windows_svc".equalsIgnoreCase(_currentCreds.getRole())) {
              _windowsSvcCreds = _currentCreds;
          } else if("SYS".equalsIgnoreCase(_currentCreds.getUser())) {
              _sysCreds = _currentCreds;
          } else {
              _dbsnmpCreds = _currentCreds;
          }
      }
      // Each child element, whatever its name, gets a fresh Credentials as its parse handler.
      _currentCreds = new Credentials();
      return _currentCreds;
   }

   public void endChild(String uri, String localName, String name, String chData) 
   {
      // Files the entry of the child that just ended. The next startChild files the same object
      // into the same slot again, which changes nothing.
      if((_currentCreds != null) &&
         (_currentCreds.getUser() != null) &&
         (_currentCreds.getUser().length() > 0)) {         
          Trace.out("Saving creds for: "+_currentCreds.getUser());
          if ("windows_svc".equalsIgnoreCase(_currentCreds.getRole())) {
              _windowsSvcCreds = _currentCreds;
          } else if("SYS".equalsIgnoreCase(_currentCreds.getUser())) {
              _sysCreds = _currentCreds;
          } else {
              _dbsnmpCreds = _currentCreds;
          }
      }
   }

    public void setName(String sid) {
       _sid = sid;
    }

   public String getName() {
      return _sid;
   }

   public void setOraHome(OraHome orahome) {
      _orahome = orahome;
   }

   public OraHome getOraHome() {
      return _orahome;
   }

   public void setRemoteConnectString(String remote) {
      m_remoteConnectString = remote;
   }

   public String getRemoteConnectString() {
      return m_remoteConnectString;
   }

   public Credentials getCredentials() {
      return _sysCreds;
   }

    public String getPassword(String userName) throws InvalidConfigurationException {
        // Slots are checked Windows service first, then SYS, then the other user, and null is
        // returned when none match. Only the Windows service check ignores case: with a SYS entry
        // stored as "SYS", getPassword("sys") matches none of the three slots unless the Windows
        // service user is "sys".
        if((_windowsSvcCreds != null) && 
                (_windowsSvcCreds.getUser() != null) &&
                _windowsSvcCreds.getUser().equalsIgnoreCase(userName)) {
            return _windowsSvcCreds.getPassword();
        }
        else if((_sysCreds != null) && 
                (_sysCreds.getUser() != null) && 
                _sysCreds.getUser().equals(userName)) {
            return _sysCreds.getPassword();
        }
        else if((_dbsnmpCreds != null) && 
                (_dbsnmpCreds.getUser() != null) && 
                _dbsnmpCreds.getUser().equals(userName)) {
            return _dbsnmpCreds.getPassword();
        }
        return null;
    }

   RMANEngine getRMANEngine() throws RMANFatalErrorException {
      // A cached engine is returned as is, so the connect and spool setup below run once until
      // done clears the cache.
      if (_rmanEngine != null) {
         return _rmanEngine;
      }

      try {
         _rmanEngine = this._orahome.getRMANEngine(_sid);
         // Always connects with the SYS slot's user, password and role.
         _rmanEngine.connect(_sysCreds.getUser(), _sysCreds.getPassword(), _sysCreds.getRole());

         //Set the java step error handler ....
         StepErrorHandler errHandler =  new StepErrorHandler();
         errHandler.setErrorListener(new RConfigErrorListener());
         _rmanEngine.setSQLErrorHandler(errHandler);

         //Set the spooling...
         String rmanSpoolFolder = Log.getLoggingFolder(this._orahome.getHome()) + 
                                    File.separator + _sid;
         String rmanSpoolFile = "";

         Log.createFolder(rmanSpoolFolder);
         rmanSpoolFile = rmanSpoolFolder + File.separator + "rmanLog";
         Log.createFile(rmanSpoolFile);
         Trace.out("RMANEngine spooling to="+rmanSpoolFile);
         _rmanEngine.setSpool(rmanSpoolFile);
      } catch (InterruptedException ie) {
         // On any failure the partly built engine is dropped so the next call starts over, and the
         // cause is wrapped in RMANFatalErrorException.
         _rmanEngine = null;
         throw new RMANFatalErrorException("Cannot get RMANEngine", ie);
      } catch (java.io.IOException ex) {
         _rmanEngine = null;
         throw new RMANFatalErrorException("Cannot get RMANEngine", ex);
      } catch(Exception ex) {
         _rmanEngine = null;
         throw new RMANFatalErrorException("Cannot get RMANEngine", ex);
      }

      return _rmanEngine;
   }

   StepSQLInterface getSQLEngine() throws SQLFatalErrorException {
	   	try {
	   		Trace.out("sysCreds.getUser()"+_sysCreds.getUser());
	   		Trace.out("sysCred.getRole()"+_sysCreds.getRole());
	   		Trace.out("SID "+_sid);
	   			     // Connects with the SYS slot; an InvalidConfigurationException raised in this
	   			     // block is rethrown as SQLFatalErrorException.
	   			     return getSQLEngine(_sysCreds.getUser(), _sysCreds.getPassword(), _sysCreds.getRole());
		    } catch (InvalidConfigurationException ex) {
		       throw new SQLFatalErrorException("Cannot get SQLEngine", ex);
		    }
   }
   StepSQLInterface getSQLEngine(String user, String password, String role) throws SQLFatalErrorException {
      // Once cached, the engine is returned whatever user, password and role are passed, so other
      // credentials take effect only after done.
      if (_engine != null) {
         return _engine;
      }

      try {
         _engine = this._orahome.getSQLEngine(_sid, false);
         String rmtConnString = getRemoteConnectString();
         Trace.out(" remote conn str before set" + rmtConnString);
         // A remote connect string is applied only when it is non-blank, and it is set before
         // connect is called.
         if (rmtConnString != null && !(rmtConnString.trim().equals(""))) {
            _engine.setRemoteConnectString(rmtConnString);
         }

         _engine.connect(user, password, role);
 
         //Set the java step error handler ....
         StepErrorHandler errHandler =  new StepErrorHandler();
         errHandler.setErrorListener(new RConfigErrorListener());
      
         _engine.setSQLErrorHandler(errHandler);
         _engine.setEchoOn();

         //Set the spooling...
         String sqlSpoolFolder = Log.getLoggingFolder(this._orahome.getHome()) + 
                                    File.separator + _sid;
         String sqlSpoolFile = "";

         Log.createFolder(sqlSpoolFolder);
         sqlSpoolFile = sqlSpoolFolder + File.separator + "sqlLog";
         Log.createFile(sqlSpoolFile);

         Trace.out("SQLEngine spooling to="+sqlSpoolFile);
         _engine.setSpool(sqlSpoolFile);
      } catch (InterruptedException ie) {
         _engine = null;
         throw new SQLFatalErrorException("Cannot get SQLEngine", ie);
      } catch (java.io.IOException ex) {
         _engine = null;
         throw new SQLFatalErrorException("Cannot get SQLEngine", ex);
      } catch(Exception ex) {
         _engine = null;
         throw new SQLFatalErrorException("Cannot get SQLEngine", ex);
      }

      return _engine;
   }

   /**
    * Each engine is closed in its own try, so an IOException from one does not stop the other from
    * closing. Both caches are cleared even after such a failure, so the next getter call builds
    * and connects a new engine.
    */
   void done() {
      try {
         if (_engine != null) {
            _engine.done(); 
         }
      } catch(java.io.IOException e) {
         Trace.out(e);
      }

      try {
         if (_rmanEngine != null) {
            _rmanEngine.done();
         }
      } catch(java.io.IOException e) {
         Trace.out(e);
      }

      _engine = null;
      _rmanEngine = null;
   }

   /**
    * Inner class to handle error listening. 
    */
   private class RConfigErrorListener implements ErrorListener
   {
      /**
       * This listener only writes to the trace; it takes no action on the engines.
       */
      public void gotError() {
         Trace.out(3, "Got error");
      }

      public void handleFatalError(String[] error) {
         Trace.out(3,"Fatal error ");
         // Reads error[0], so it expects at least one message.
         Trace.out(3,"Fatal ERROR:"+error[0]);
      }

      /**
       * Scans the messages in order and returns true at the first one that contains a listed code,
       * or that contains both "RMAN-" and "WARNING:". It returns false only when no message
       * matches, so an empty array also gives false.
       */
      public boolean handleNonIgnorableError(String[] err) {
         Trace.out(3,"Number of ERRORS:"+err.length);
         for(int i=0; i<err.length; i++) {
            Trace.out("ERROR="+err[i]);

            if (err[i].indexOf("ORA-01507") != -1) {
               Trace.out("Ignoring shutdown error : database not mounted");
               return true;
            }

            if (err[i].indexOf("ORA-01109") != -1) {
               Trace.out("Ignoring shutdown error : database not open");
               return true;
            }
            if ((err[i].indexOf("ORA-06900") != -1) || (err[i].indexOf("ORA-06901") != -1)
                || (err[i].indexOf("ORA-00600") != -1)) {
               Trace.out("Ignoring rman connect warnings");
               return true;
            }

            if (err[i].indexOf("ORA-32010") != -1) {
               Trace.out("Ignoring error during reset. This error simply indicates the entry is not present in spfile");
               return true;
            }

            if ((err[i].indexOf("ORA-15110") != -1) || (err[i].indexOf("ORA-15100") != -1)) {
               Trace.out("Ignoring error during startup/shutdown when dg not present.");
               return true;
            }

            if (err[i].indexOf("ORA-32004") != -1) {
               Trace.out("Ignoring error during startup/shutdown when obsolete " +
                         "and/or deprecated parameter(s) specified.");
               return true;
            }

            if (err[i].indexOf("RMAN-08591") != -1) {
                Trace.out("Ignoring RMAN Warning - WARNING: Invalid archived log deletion policy.");
               return true;
            }
            
            if ((err[i].indexOf("RMAN-") != -1) && (err[i].indexOf("WARNING:") != -1)) {
               Trace.out("Ignoring RMAN Warning - " + err[i]);
               return true;
            }
         }

         return false;
      }

      /**
       * Progress callbacks only write to the trace.
       */
      public void showProgressSubStep(boolean skippedStatus) {
         Trace.out(3,"ProgressSubStep in ErrorListener");
      }

      public void showProgressSubStep(String progressItem, String Status) {
         Trace.out(3,"ProgressSubStep in ErrorListener");
      }
   }

   /**
    * Runs a single RMAN command on the engine passed in, not necessarily this instance's cached
    * one. Every failure is only traced and never rethrown, so callers cannot tell from this method
    * whether the command took effect.
    */
   public void setControlAutoBackupOff(RMANEngine rmanEngine){
	    try {
			   Trace.out("CONFIGURE CONTROLFILE AUTOBACKUP OFF ");
			   rmanEngine.executeRman("set nocfau");
		}catch (RMANFatalErrorException re) {
			Trace.out("Error while configuring the CONFIGURE CONTROLFILE AUTOBACKUP OFF "
					+ re.getMessage());
		}catch (InterruptedException ie) {
			Trace.out("Error while configuring the CONFIGURE CONTROLFILE AUTOBACKUP OFF "
					+ ie.getMessage());
		}catch (Exception e) {
			Trace.out("Error while configuring the CONFIGURE CONTROLFILE AUTOBACKUP OFF "
					+ e.getMessage());
		}
   }

}
