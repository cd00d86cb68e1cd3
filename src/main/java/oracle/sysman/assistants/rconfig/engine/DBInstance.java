/*
 * Models one database instance for the rconfig engine. initialize runs a batch of dynamic-view
 * queries through the SQL engine that the Instance superclass hands out, and caches the role,
 * version, status, parameter values and thread rows in fields. The many plain getters return those
 * cached fields. Other methods query on demand (recovery files, data and control files, storage
 * type, archive destinations, sizes) or change the database's state (restart, standby open and
 * restore). Methods that use the engine obtain it with getSQLEngine, and most of them call done in
 * a finally block. Cached getters return null or false until initialize or a matching setter has
 * run, so initialize is expected to run first.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.util.XMLHelper;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.DBIdentificationAttributes;
import oracle.sysman.assistants.util.rmanUtil.RMANConnectionInfo;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Cloneable lets a caller derive a copy that keeps the database facts but gets its own home and
 * SID. The home, SID and credentials live in Instance; the fields below are filled by initialize
 * or on demand.
 */
public class DBInstance extends Instance implements Cloneable, DBIdentificationAttributes {
    /**
     * Sentinel meaning the recovery area has not been looked up yet. It is compared with equals,
     * so only this exact text marks the unqueried state.
     */
    private static final String    NOT_SET                       = "NOT SET";

    /**
     * Holds one of three states: NOT_SET before any lookup, null after a lookup found no recovery
     * destination, or the first destination name found. getRecoveryArea relies on this, so later
     * calls skip the query once a lookup has completed.
     */
    private String                 _recoveryArea                 = NOT_SET;
    private String                 _dbName                       = null;
    private String                 _dbUniqueName                 = null;
    private String                 _dbid                         = null;
    private String                 _dbVersion                    = null;
    private String                 _dbDomain                     = null;
    private String                 _dispatchers                  = null;
    private String                 _aDump;
    private String                 _bDump;
    private String                 _cDump;
    private String                 _uDump;
    private String                 _localListener;
    private String                 _remoteListener;
    private String                 _dgBrokerStart;
    private String                 _dgBrokerConfigFile1;
    private String                 _dgBrokerConfigFile2;
    private boolean                _bAutoUndo                    = false;
    private boolean                _bCluster                     = false;
    private boolean                _blogArchiveDestShared        = false;
    private String                 _dbRole;
    /**
     * Rows from v$thread as filled by initialize, with the thread number in column 0 and its
     * status in column 1; null before initialize.
     */
    private String[][]             _threadInfo;
    private String                 _logMode                      = null;
    /**
     * Set only by detectContainerDBwithPDBs, and only ever raised to true. Nothing in this class
     * lowers it or isCDB, so a later detection that finds fewer containers does not clear either
     * flag.
     */
    private boolean                hasPDBs                       = false;
    private boolean                isCDB                         = false;
    private String                 _diag                         = null;
    private String                 _compatible                   = null;
    private String                 _status                       = null;
    private boolean                _FSFOEnabled                  = false;
    private String                 _primaryDBUniqueName          = null;
    private boolean                _maxProtectionMode            = false;
    private boolean                _changeTrackingEnabled        = false;
    private String                 _changeTrackingFileLocation   = null;

    /**
     * Estimates total database size in MB. It sums the bytes of data files, temp files and online
     * logs, counts each control file as a flat 10 MB, then rounds up to the next multiple of 10 by
     * adding 10 minus the remainder. For 1234.5 MB that gives 1234.5 + 10 - 4.5 = 1240; an exact
     * 1230 also becomes 1240, not 1230. With no rows at all, SUM is null and NVL turns the result
     * into 0.
     */
    public static final String     dbSizeStr                     = "\nSELECT      NVL(SUM(bytes)/1024/1024+10 - MOD(SUM(bytes)/1024/1024,10), 0) \"TOTAL_FILE_SIZE\" FROM \n"
                                                                         + "(SELECT    bytes \n"
                                                                         + " FROM      v$datafile \n"
                                                                         + " UNION ALL \n"
                                                                         + " SELECT    bytes \n"
                                                                         + " FROM      v$tempfile \n"
                                                                         + " UNION ALL \n"
                                                                         + " SELECT    10*1024*1024 as \"bytes\" \n"
                                                                         + " FROM      v$controlfile \n"
                                                                         + " UNION ALL \n"
                                                                         + " SELECT    bytes \n"
                                                                         + " FROM      v$log ) \n";

    /**
     * Delegates to the three-argument form with null credentials, so getRMANConnectionInfo cannot
     * read a user from this object unless credentials are supplied some other way.
     */
    public DBInstance(String name, OraHome orahome) {
        this(name, orahome, null);
    }

    public DBInstance(String name, OraHome orahome, Credentials creds) {
        // Passes the fixed type label DBInstance to Instance along with the name, which getSid and
        // setSid also treat as the SID.
        super(name, orahome, "DBInstance", creds);
    }

    /**
     * Loads and caches what the getters return, in a fixed order: container detection, then
     * v$database, v$instance, block change tracking, selected v$parameter values and finally
     * v$thread. Each of the first three queries reads only its first row, so an empty result there
     * fails with an unchecked exception and leaves the fields set by earlier steps in place. The
     * engine is released in finally whether or not loading completed.
     */
    public void initialize() throws SQLFatalErrorException {
        StepSQLInterface engine = null;

        try {

            engine = getSQLEngine();

            // Runs first on the same engine, so isCDB and hasPDBs are already set even if a later
            // query in this method fails.
            detectContainerDBwithPDBs(engine);

            // Get Database Id, Role, and Log Mode
            String[][] result = engine
                    .getResultFromQuery(
                            "select dbid, database_role,  log_mode, FS_FAILOVER_STATUS, PRIMARY_DB_UNIQUE_NAME, protection_mode  from v$database",
                            6);

            Trace.out(3, "Number of records =" + result.length);
            Trace.out(3, "First record  =" + result[0]);
            // Columns are read by position and must match the select list: dbid, role, log mode,
            // fast-start failover status, primary unique name and protection mode.
            _dbid = result[0][0];
            Trace.out(3, "DB ID = " + _dbid);
            _dbRole = result[0][1];
            Trace.out(3, "DB role = " + _dbRole);
            _logMode = result[0][2];
            Trace.out(3, "Log mode = " + _logMode);
            String fsfoStatus = result[0][3];
            Trace.out("fsfoStatus = " + fsfoStatus);
            // Any status other than DISABLED, compared ignoring case, counts as failover enabled,
            // including values this code does not list.
            if (fsfoStatus.equalsIgnoreCase("DISABLED")) {
                _FSFOEnabled = false;
            } else {
                _FSFOEnabled = true;
            }
            Trace.out("_FSFOEnabled = " + _FSFOEnabled);
            _primaryDBUniqueName = result[0][4];
            String protectionMode = result[0][5];
            Trace.out("protectionMode = " + protectionMode);
            // Only raises the flag. A protection mode other than MAXIMUM PROTECTION leaves the
            // field at whatever value it already holds.
            if ("MAXIMUM PROTECTION".equalsIgnoreCase(protectionMode)) {
                _maxProtectionMode = true;
            }
            Trace.out("_maxProtectionMode = " + _maxProtectionMode);

            // get DB Version
            result = engine.getResultFromQuery("select version, status from v$instance", 2);
            _dbVersion = result[0][0];
            Trace.out(3, "DB version = " + _dbVersion);
            // This cached status is what restoreStandby later compares with MOUNTED. Because it is
            // read here, it records the state at initialize time.
            _status = result[0][1];
            Trace.out(3, "Status = " + _status);

            // get BlockChangeTrackingEnabled
            result = engine.getResultFromQuery("select status,filename from v$block_change_tracking", 2);
            String changeTrackingStatus = result[0][0];
            Trace.out("changeTrackingStatus = " + changeTrackingStatus);
            // The file name is kept only when tracking is ENABLED, so the location stays null
            // otherwise.
            if ("ENABLED".equalsIgnoreCase(changeTrackingStatus)) {
                _changeTrackingEnabled = true;
                _changeTrackingFileLocation = result[0][1];
                Trace.out("_changeTrackingFileLocation =" + _changeTrackingFileLocation);
            }

            // Get the database parameters, including the unique name and the undo type
            result = engine.getResultFromQuery("select name, decode( value, null, '  ', value ) "
                    + "from v$parameter where name in (" + XMLHelper.getQuotedValue("db_name") + " , "
                    + XMLHelper.getQuotedValue("db_unique_name") + " , "
                    + XMLHelper.getQuotedValue("undo_management") + " , "
                    + XMLHelper.getQuotedValue("db_domain") + " , "
                    + XMLHelper.getQuotedValue("dispatchers") + " , "
                    + XMLHelper.getQuotedValue("cluster_database") + " , "
                    + XMLHelper.getQuotedValue("audit_file_dest") + " , "
                    + XMLHelper.getQuotedValue("background_dump_dest") + " , "
                    + XMLHelper.getQuotedValue("core_dump_dest") + " , "
                    + XMLHelper.getQuotedValue("user_dump_dest") + " , "
                    + XMLHelper.getQuotedValue("local_listener") + " , "
                    + XMLHelper.getQuotedValue("dg_broker_config_file1") + " , "
                    + XMLHelper.getQuotedValue("dg_broker_config_file2") + " , "
                    + XMLHelper.getQuotedValue("dg_broker_start") + " , "
                    + XMLHelper.getQuotedValue("remote_listener") + " , "
                    + XMLHelper.getQuotedValue("diagnostic_dest") + " , "
                    + XMLHelper.getQuotedValue("compatible") + " )", 2);
            // The parameter query asks for two columns and rewrites a null value as two spaces.
            // After trim, an unset parameter is therefore stored as an empty string, not null. The
            // SQL has no ORDER BY, so each row is matched by its name below instead of by its
            // position.
            Trace.out(3, "Number of records =" + result.length);
            for (int i = 0; i < result.length; i++) {
                // Empty rows are skipped. Names are trimmed and matched ignoring case, and a name
                // that matches no branch has no effect.
                if (result[i].length == 0) {
                    continue;
                }
                Trace.out("processing parameter " + result[i][0]);
                if (result[i][0].trim().equalsIgnoreCase("db_name")) {
                    // The length and null checks keep the field at its earlier value, null by
                    // default, when the value column is absent.
                    if (result[i].length > 1 && result[i][1] != null) {
                        _dbName = result[i][1].trim();
                    }
                    Trace.out("db_name=" + _dbName);
                } else if (result[i][0].trim().equalsIgnoreCase("db_unique_name")) {
                    if (result[i].length > 1 && result[i][1] != null) {
                        _dbUniqueName = result[i][1].trim();
                    }
                    Trace.out("db_unique_name=" + _dbUniqueName);
                } else if (result[i][0].trim().equalsIgnoreCase("undo_management")) {
                    // Only AUTO, ignoring case and surrounding spaces, raises the flag. Any other
                    // value leaves it as it was.
                    if (result[i][1] != null && result[i][1].trim().equalsIgnoreCase("AUTO")) {
                        _bAutoUndo = true;
                    }
                    Trace.out("bAutoUndo=" + _bAutoUndo);
                } else if (result[i][0].trim().equalsIgnoreCase("db_domain")) {
                    if (result[i].length > 1 && result[i][1] != null) {
                        // For an unset db_domain the stored value is the empty string, which
                        // getGlobalDBUniqueName treats the same as null.
                        _dbDomain = result[i][1].trim();
                    }
                    Trace.out("dbDomain=" + _dbDomain);
                } else if (result[i][0].trim().equalsIgnoreCase("dispatchers")) {
                    if (result[i].length > 1 && result[i][1] != null) {
                        _dispatchers = result[i][1].trim();
                    }
                    Trace.out("dispatchers=" + _dispatchers);
                } else if (result[i][0].trim().equalsIgnoreCase("cluster_database")) {
                    if (result[i].length > 1 && result[i][1] != null) {
                        // Boolean parsing yields true only for text equal to true ignoring case.
                        // FALSE, the blank placeholder or any other text gives false.
                        _bCluster = new Boolean(result[i][1]).booleanValue();
                    }
                    Trace.out("bCluster=" + _bCluster);
                } else if (result[i][0].trim().equalsIgnoreCase("audit_file_dest")) {
                    if (result[i].length > 1 && result[i][1] != null) {
                        _aDump = result[i][1].trim();
                    }
                    Trace.out("aDump=" + _aDump);
                } else if (result[i][0].trim().equalsIgnoreCase("background_dump_dest")) {
                    if (result[i].length > 1 && result[i][1] != null) {
                        _bDump = result[i][1].trim();
                    }
                    Trace.out("bDump=" + _bDump);
                } else if (result[i][0].trim().equalsIgnoreCase("core_dump_dest")) {
                    if (result[i].length > 1 && result[i][1] != null) {
                        _cDump = result[i][1].trim();
                    }
                    Trace.out("bDump=" + _cDump);
                } else if (result[i][0].trim().equalsIgnoreCase("user_dump_dest")) {
                    if (result[i].length > 1 && result[i][1] != null) {
                        _uDump = result[i][1].trim();
                    }
                    Trace.out("bDump=" + _uDump);
                } else if (result[i][0].trim().equalsIgnoreCase("local_listener")) {
                    if (result[i].length > 1 && result[i][1] != null) {
                        _localListener = result[i][1].trim();
                    }
                    Trace.out("localListener=" + _localListener);
                } else if (result[i][0].trim().equalsIgnoreCase("remote_listener")) {
                    if (result[i].length > 1 && result[i][1] != null) {
                        _remoteListener = result[i][1].trim();
                    }
                    Trace.out("remoteListener=" + _remoteListener);
                } else if (result[i][0].trim().equalsIgnoreCase("dg_broker_start")) {
                    if (result[i].length > 1 && result[i][1] != null) {
                        _dgBrokerStart = result[i][1].trim();
                    }
                    Trace.out("dgBrokerStart=" + _dgBrokerStart);
                } else if (result[i][0].trim().equalsIgnoreCase("dg_broker_config_file1")) {
                    if (result[i].length > 1 && result[i][1] != null) {
                        _dgBrokerConfigFile1 = result[i][1].trim();
                    }
                    Trace.out("dgBrokerConfigFile1=" + _dgBrokerConfigFile1);
                } else if (result[i][0].trim().equalsIgnoreCase("dg_broker_config_file2")) {
                    if (result[i].length > 1 && result[i][1] != null) {
                        _dgBrokerConfigFile2 = result[i][1].trim();
                    }
                    Trace.out("dgBrokerConfigFile2=" + _dgBrokerConfigFile2);
                } else if (result[i][0].trim().equalsIgnoreCase("diagnostic_dest")) {
                    if (result[i].length > 1 && result[i][1] != null) {
                        _diag = result[i][1].trim();
                    }
                    Trace.out("diagnostic_dest=" + _diag);
                } else if (result[i][0].trim().equalsIgnoreCase("compatible")) {
                    if (result[i].length > 1 && result[i][1] != null) {
                        _compatible = result[i][1].trim();
                    }
                    Trace.out("compatible=" + _compatible);
                }
            } // Assign paramter values

            // Stored as returned, two columns per thread row; getThreadInfo hands this same array
            // out.
            _threadInfo = engine.getResultFromQuery("select thread#, status from v$thread ", 2);

        } catch (InterruptedException iie) {
            // Only interruption is translated here. A SQLFatalErrorException raised by the queries
            // passes through unchanged.
            throw new SQLFatalErrorException("Cannot get SQLEngine", iie);
        } finally {
            // release engine
            done();
        }
    }

    /**
     * Reflects the last detectContainerDBwithPDBs result and stays false until it has run.
     */
    public boolean isContainerDB() {
        return isCDB;
    }

    /**
     * Counts v$pdbs rows with a positive con_id and derives two flags from the count. A count of 0
     * sets neither flag, 1 sets only isCDB, and 2 or more sets hasPDBs as well, so a count of 3
     * makes both true. The caller supplies and releases the engine. Interruption, an SQL failure,
     * or a count that does not parse as an integer are all rethrown as SQLFatalErrorException with
     * the same message. A null or empty result leaves both flags unchanged.
     */
    public void detectContainerDBwithPDBs(StepSQLInterface engine) throws SQLFatalErrorException {

        try {

            // Count the containers
            String[] result = engine.executeQuery("select count(*)  from v$pdbs where con_id > 0");
            if (result != null && result.length > 0) {
                Integer pdb = new Integer(result[0]);
                // check for greater than one
                if (pdb.intValue() >= 2) {
                    hasPDBs = true;
                }
                Trace.out("result hasPDBs =" + result + " " + hasPDBs);
                if (pdb.intValue() >= 1) {
                    isCDB = true;
                }
            }

        } catch (InterruptedException iie) {
            throw new SQLFatalErrorException("Cannot determine if cdb or not", iie);
        } catch (SQLFatalErrorException se) {
            throw new SQLFatalErrorException("Cannot determine if cdb or not", se);
        } catch (NumberFormatException ne) {
            throw new SQLFatalErrorException("Cannot determine if cdb or not", ne);
        }

        Trace.out("has PDB" + hasPDBs);
    }

    public boolean hasAtleastOnePDB() {
        return hasPDBs;
    }

    /**
     * Starts from the copy that Instance produces, then resets the recovery area to the unqueried
     * sentinel and clears the home and SID. The copy keeps the cached database facts, but a caller
     * has to assign its own home and SID to it. getRecoveryArea will query again rather than reuse
     * the original's value.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        DBInstance clone_dbinstance;

        clone_dbinstance = (DBInstance) super.clone();

        /*
         * Reset the fields that are not shared with the original:
         * RecoveryArea, Home and SID
         */

        clone_dbinstance._recoveryArea = NOT_SET;
        clone_dbinstance._orahome = null;
        clone_dbinstance._sid = null;

        return clone_dbinstance;
    }

    public String getDBName() {
        return _dbName;
    }

    /**
     * Returns the version cached by initialize without querying, so it is null before initialize
     * despite the throws clause.
     */
    String getDBVersion() throws SQLFatalErrorException {
        return _dbVersion;
    }

    public String getDatabaseRole() {
        return _dbRole;
    }

    /*
     * Get recovery files array
     */
    String[] getRecoveryFiles() throws SQLFatalErrorException {
        // Queries the recovery file destination. As a side effect it records the first name in
        // _recoveryArea, or null when there is none, and getRecoveryArea depends on that. A null
        // or empty result returns an empty array, never null.
        StepSQLInterface engine = null;

        try {
            // get engine
            engine = getSQLEngine();
            String[] recovery_dir = engine.executeQuery("select name from SYS.V$RECOVERY_FILE_DEST");
            Trace.out(3, "Number of recovery_dest =" + (recovery_dir == null ? 0 : recovery_dir.length));
            if (recovery_dir == null || recovery_dir.length <= 0) {
                _recoveryArea = null;
                return new String[0];
            }
            _recoveryArea = recovery_dir[0];
            return recovery_dir;
        } catch (InterruptedException iie) {
            throw new SQLFatalErrorException("Cannot get SQLEngine", iie);
        } finally {
            // release engine
            done();
        }
    }

    /*
     * Get Data and control files array
     */
    String[] getDataAndControlFiles() throws SQLFatalErrorException {
        // Returns control and data file names in one array. UNION drops duplicates and gives no
        // order a caller can rely on, and a null result becomes an empty array.
        StepSQLInterface engine = null;

        try {
            // get engine
            engine = getSQLEngine();

            String[] files = engine
                    .executeQuery("select name from SYS.V$CONTROLFILE union select name from SYS.V$DATAFILE ");
            if (files == null)
                files = new String[0];
            Trace.out(3, "Number of DataAndControlFiles =" + files.length);

            return files;
        }

        catch (InterruptedException iie) {
            throw new SQLFatalErrorException("Cannot get SQLEngine", iie);
        } finally {
            // release engine
            done();
        }

    }

    /**
     * Method to get the type of storage used by the db
     * 
     * @return Local storage type for db
     * @throws SQLFatalErrorException
     */
    String getLocalStorageType() throws SQLFatalErrorException {

        // Checks in this order: ASM when v$asm_client returns any row; CFS on any non-Unix system
        // without further checks; RAW at the first non-blank data or control file that
        // ClusterUtils reports as raw; CFS otherwise. For example, a Unix database with no ASM
        // client and one raw control file returns RAW.
        StepSQLInterface engine = null;

        try {
            // get engine
            engine = getSQLEngine();

            // check for asm first
            String[] result = engine.executeQuery("select 1 from v$asm_client");

            Trace.out(3, "Number of records =" + (result == null ? 0 : result.length));

            // Check if the dbinstance is really using ASM: if result size > 0 then returns ASM
            if (result != null && result.length > 0) {
                return "ASM";
            }

            // functionality currently only works on unix if not returning CFS
            if (!OsUtilsBase.isUnix()) {
                return "CFS";
            }

            // Verify that files are NOT on raw devices
            String[] dcFiles = getDataAndControlFiles();
            ClusterUtils clusterUtils = ClusterUtils.getInstance();
            for (int i = 0; i < dcFiles.length; i++) {
                // Blank names are skipped, so isRaw is never asked about an empty path.
                if (dcFiles[i].trim().length() != 0) {
                    if (clusterUtils.isRaw(dcFiles[i])) {
                        return "RAW";
                    }
                }
            }

            // return the default
            return "CFS";

        }

        catch (InterruptedException iie) {
            throw new SQLFatalErrorException("Cannot get SQLEngine", iie);
        } finally {
            // release engine
            done();
        }
    }

    /**
     * Creates an RMANConnectionInfo object and populates it with the connection details of this instance, making it
     * suitable for passing to a new RMAN object
     * 
     * @return The object
     */
    public RMANConnectionInfo getRMANConnectionInfo() {
        // Assembles the connection details from this object's state without any query. getDBId is
        // null unless initialize or setDBId ran first, and a null home or null credentials make
        // the calls below throw NullPointerException.
        RMANConnectionInfo info = new RMANConnectionInfo();
        info.setOraHome(getOraHome().getHome());
        info.setSid(getName());
        info.setUser(getCredentials().getUser());

        try {
            // A failure reading the password is only traced, so the info is still returned but
            // without a password set here.
            info.setPassword(getCredentials().getPassword());
        } catch (Exception e) {
            Trace.out("exception getting password " + e.getMessage());
        }

        info.setRole(getCredentials().getRole());
        OsUtils osUtils = OsUtilsBase.getOsUtils();

        // Builds the spool path under the Oracle base of this home. For example, base
        // /u01/app/oracle and SID orcl1 give /u01/app/oracle/cfgtoollogs/rconfig/orcl1/rman on
        // Unix.
        String spoolLocation = osUtils.getOracleBase(getOraHome().getHome()) + File.separator + "cfgtoollogs"
                + File.separator + "rconfig" + File.separator + getName() + File.separator + "rman";

        info.setSpool(spoolLocation);
        info.setNoCfau(true);
        info.setDBId(getDBId());
        info.setPersistSession(true);

        return info;
    }

    /**
     * Resolves lazily from the three states of _recoveryArea. null returns null at once. NOT_SET
     * runs getRecoveryFiles, which acquires and releases an engine for one query and fills the
     * field. Any other value is returned without a query. So the first call on a fresh or cloned
     * object queries, and later calls reuse the result.
     */
    String getRecoveryArea() throws SQLFatalErrorException {
        if (_recoveryArea == null) {
            return null;
        }

        if (_recoveryArea.equals(NOT_SET)) {
            getRecoveryFiles();
        }

        return _recoveryArea;
    }

    /*
     * Get DBId
     */
    public String getDBId() {
        return _dbid;
    }

    public void setDBId(String id) {
        _dbid = id;
    }

    /**
     * Returns the spfile being used in start up of the db
     * 
     * @throws SQLFatalErrorException
     */
    String getSPFile() throws SQLFatalErrorException {

        // Reads the spfile parameter. The decode maps an unset value to a single space, so an
        // unset value yields blank text here, and null comes back only when the query returns no
        // rows.
        StepSQLInterface engine = null;
        String spfile = null;

        try {
            // get engine
            engine = getSQLEngine();

            String[] result = engine
                    .executeQuery("select decode(value,null,' ',value) from v$parameter where name='spfile'");

            if (result != null && result.length > 0) {
                spfile = result[0];
            } else {
                spfile = null;
            }

            Trace.out(3, "value of spfile to start with=" + spfile);

            return spfile;
        } catch (InterruptedException iie) {
            throw new SQLFatalErrorException("Cannot get SQLEngine", iie);
        } finally {
            // release engine
            done();
        }

    }

    /**
     * Get the db_recovery_file_dest_size
     * 
     * @return the size in MB
     */
    public long getRecoveryFileSize() throws SQLFatalErrorException {
        // Reads db_recovery_file_dest_size and converts it to whole MB with integer division. A
        // plain number is bytes, so 4294967296 becomes 4096. A k, m or g suffix in either case is
        // stripped and scaled: 500K becomes 0 because 500/1024 truncates, 2048M stays 2048, and
        // 10G becomes 10240. If no row comes back, the result stays 0.
        long fraSize = 0;
        StepSQLInterface engine = null;

        try {
            // get engine
            engine = getSQLEngine();

            String[] fraSizeString = engine
                    .executeQuery("select value from v$parameter where name='db_recovery_file_dest_size'");

            if (fraSizeString != null && fraSizeString.length > 0) {

                // Text that is not all digits once a k, m or g suffix is removed makes
                // Long.parseLong throw NumberFormatException. That exception is not caught here
                // and propagates after done runs in finally.
                if (!fraSizeString[0].endsWith("k") && !fraSizeString[0].endsWith("K")
                        && !fraSizeString[0].endsWith("m") && !fraSizeString[0].endsWith("M")
                        && !fraSizeString[0].endsWith("g") && !fraSizeString[0].endsWith("G")) {

                    fraSize = Long.parseLong(fraSizeString[0]);
                    fraSize = fraSize / (1024 * 1024); // get in terms of MB

                } else {
                    // Drops the single suffix letter and trims, so "10 G" also parses as 10.
                    String tempValue = fraSizeString[0].substring(0, fraSizeString[0].length() - 1).trim();

                    if (fraSizeString[0].endsWith("k") || fraSizeString[0].endsWith("K")) {
                        fraSize = Long.parseLong(tempValue);
                        fraSize = fraSize / 1024; // get in terms of MB
                    } else if (fraSizeString[0].endsWith("m") || fraSizeString[0].endsWith("M")) {
                        fraSize = Long.parseLong(tempValue); // already in terms of MB
                    } else if (fraSizeString[0].endsWith("g") || fraSizeString[0].endsWith("G")) {
                        fraSize = Long.parseLong(tempValue);
                        fraSize = fraSize * 1024; // get in terms of MB
                    }
                }
            }
            Trace.out("db_recovery_file_dest_sie " + fraSize);
        } catch (InterruptedException iie) {
            throw new SQLFatalErrorException("Cannot get SQLEngine", iie);
        } finally {
            // release engine
            done();
        }
        return fraSize;
    }

    /**
     * Collects the non-empty values of log_archive_dest_1 to log_archive_dest_31 in index order,
     * with one query per index on the same engine. Only the text before the first comma of each
     * value is kept, so a value a,b contributes a. Unset or empty destinations are skipped. When
     * none are found the method returns an empty array, never null.
     */
    String[] getArchiveLogDests() throws SQLFatalErrorException {

        StepSQLInterface engine = null;
        String[] logArchiveDests = new String[0];

        try {
            // get engine
            engine = getSQLEngine();
            List<String> archiveLogDests = new ArrayList<String>();
            int maxArchiveLogDest = 31; // log_archive_dest_1 up to log_archive_dest_31

            Trace.out("Results from get_log_archive_dest");

            for (int i = 1; i <= maxArchiveLogDest; i++) {

                String query = "select value from v$parameter where name like 'log_archive_dest_"
                        + Integer.toString(i) + "';";
                String[] resultFromQuery = engine.executeQuery(query);

                if (resultFromQuery != null && resultFromQuery.length > 0 && resultFromQuery[0] != null
                        && resultFromQuery[0].length() > 0) {
                    String destination = resultFromQuery[0];

                    if (destination.contains(",")) {
                        // keep only the first attribute of the destination
                        String[] reqValue = destination.split(",");
                        destination = reqValue[0];
                    }

                    archiveLogDests.add(destination);

                    Trace.out("log_archive_dest_" + i + ": =" + destination);

                }
            }

            if (archiveLogDests != null && archiveLogDests.size() > 0) {
                logArchiveDests = archiveLogDests.toArray(new String[0]);
            }

            return logArchiveDests;
        } catch (InterruptedException iie) {
            throw new SQLFatalErrorException("Cannot get SQLEngine", iie);
        } finally {
            // release engine
            done();
        }

    }

    /**
     * Only stores the caller's verdict; nothing in this class works out whether archive
     * destinations are shared.
     */
    public void setLogArchiveDestAccessibility(boolean status) {
        this._blogArchiveDestShared = status;
    }

    public boolean isLogArchiveDestAccessible() {
        return _blogArchiveDestShared;
    }

    /**
     * getting the database and control file size
     * 
     * @throws SQLFatalErrorException
     */
    public long getDatabaseAndControlFileSize() throws SQLFatalErrorException {
        // Runs dbSizeStr and returns its rounded MB figure. Any error from the query itself is
        // traced and yields 0 instead of failing. A first value that does not parse as a whole
        // number throws NumberFormatException instead.
        StepSQLInterface engine = null;
        String[] dbSizeArray = null;
        Long dbSizeLong = null;
        long dbSize = 0;

        try {
            engine = getSQLEngine();
            try {
                dbSizeArray = engine.executeQuery(dbSizeStr);
            } catch (Exception e) {
                Trace.out("exc " + e.getMessage());
            }

            if (dbSizeArray != null && dbSizeArray.length > 0)
                dbSizeLong = Long.parseLong(dbSizeArray[0]);

            if (dbSizeLong != null)
                dbSize = dbSizeLong.longValue();
        }
        finally {
            done();
        }
        return dbSize;
    }

    /**
     * Matches any role text containing STANDBY, so PHYSICAL STANDBY counts and PRIMARY does not. A
     * null role, as before initialize, gives false.
     */
    public boolean isStandby() {
        return _dbRole != null && _dbRole.indexOf("STANDBY") != -1;
    }

    /**
     * Uses the role cached by initialize, not a fresh query; prepareStandby and restoreStandby
     * decide on this value.
     */
    public boolean isPhysicalStandby() {
        return _dbRole != null && _dbRole.indexOf("PHYSICAL STANDBY") != -1;
    }

    public boolean isLogicalStandby() {
        return _dbRole != null && _dbRole.indexOf("LOGICAL STANDBY") != -1;
    }

    /**
     * Asks v$thread for the highest thread number and returns it as text. It returns null when the
     * engine gives no result array.
     */
    public String getMaxThreadNumber() throws SQLFatalErrorException {
        StepSQLInterface engine = null;

        try {
            // get engine
            engine = getSQLEngine();

            String[] threadNum = engine.executeQuery("select max( thread#) from v$thread");
            if (threadNum == null)
                return null;

            return threadNum[0];
        } catch (InterruptedException iie) {
            throw new SQLFatalErrorException("Cannot get SQLEngine", iie);
        } finally {
            // release engine
            done();
        }

    }

    /**
     * Reports the undo_management flag cached by initialize without querying; it is true only if
     * the parameter was AUTO.
     */
    boolean checkUndoTBS() throws SQLFatalErrorException {
        return _bAutoUndo;
    }

    /**
     * The SID is the instance name held by Instance, and setSid writes that same name.
     */
    public String getSid() {
        return getName();
    }

    // Get local value of db_unique_name
    public String getDBUniqueName() {
        return _dbUniqueName;
    }

    // Get Global DB unique name
    public String getGlobalDBUniqueName() {
        // Appends the domain with a dot only when it is non-empty. Unique name orcl and domain
        // example.com give orcl.example.com, while the empty string that initialize stores for an
        // unset domain gives orcl.
        if ((_dbDomain == null) || (_dbDomain.length() == 0)) {
            return _dbUniqueName;
        } else {
            return _dbUniqueName + "." + _dbDomain;
        }
    }

    // Currenty same as Global DB unique name
    public String getGlobalDBName() {
        // Built from the unique name, not _dbName, so when the two differ this returns the unique
        // name plus the domain.
        if ((_dbDomain == null) || (_dbDomain.length() == 0)) {
            return _dbUniqueName;
        } else {
            return _dbUniqueName + "." + _dbDomain;
        }
    }

    // Currenty same as Global DB unique name
    public String getDBServiceName() {
        return getGlobalDBUniqueName();
    }

    // Get global db_domain

    public String getDBDomain() {
        return _dbDomain;
    }

    public void setSid(String sid) {
        this.setName(sid);
    }

    public void setDBUniqueName(String dbUniqueName) {
        // Changing the unique name also changes what getGlobalDBUniqueName, getGlobalDBName and
        // getDBServiceName return, since they are built from it.
        this._dbUniqueName = dbUniqueName;
    }

    public void setDBName(String dbName) {
        this._dbName = dbName;
    }

    public void setDBDomain(String dbDomain) {
        // A null or empty domain makes the global-name getters return the bare unique name.
        this._dbDomain = dbDomain;
    }

    public void setGlobalDBName(String globalDbName) {}

    public void setLogMode(String logMode) {
        this._logMode = logMode;
    }

    /**
     * Reflects cluster_database as parsed at initialize time; false before then.
     */
    public boolean isCluster() {
        return _bCluster;
    }

    public String getAuditFileDest() {
        return _aDump;
    }

    public String getBackgroundDumpDest() {
        return _bDump;
    }

    public String getCoreDumpDest() {
        return _cDump;
    }

    public String getUserDumpDest() {
        return _uDump;
    }

    public String getLocalListener() {
        return _localListener;
    }

    public String getRemoteListener() {
        return _remoteListener;
    }

    public String getBrokerStart() {
        return _dgBrokerStart;
    }

    public String getBrokerConfigFile1() {
        return _dgBrokerConfigFile1;
    }

    public String getBrokerConfigFile2() {
        return _dgBrokerConfigFile2;
    }

    public String getLogMode() {
        return _logMode;
    }

    public String getDiagnosticDest() {
        return _diag;
    }

    public String getCompatible() {
        return _compatible;
    }

    /**
     * Bounces the database, reading its current role fresh rather than using the cached one. A
     * physical standby is shut down with mode 0 and restarted in MOUNT if it was MOUNTED before,
     * otherwise started fully. Any other role is shut down with mode 1, ignoring errors, and then
     * started. If that startup fails with ORA-09925 the method gives up; for any other startup
     * error it tries recovery until cancel and an open with resetlogs, ignoring their errors.
     * Failures surface as InvalidConfigurationException.
     */
    public void restartDB() throws InvalidConfigurationException {
        StepSQLInterface sql_engine = null;

        try {
            sql_engine = getSQLEngine();
        } catch (Exception e) {
            throw new InvalidConfigurationException(e);
        }

        try {
            // read the database role and status as they might have been changed prior to the restart
            String[][] result = sql_engine.getResultFromQuery("select database_role from v$database", 1);
            String dbRole = result[0][0];
            Trace.out(3, "*DB role = " + dbRole);

            if (dbRole != null && dbRole.indexOf("PHYSICAL STANDBY") != -1) {
                // get the status in case we need to restore it later
                result = sql_engine.getResultFromQuery("select status from v$instance", 1);
                // Captured before the shutdown, so the restart can return a MOUNTED standby to the
                // same state.
                String status = result[0][0];
                Trace.out(3, "*Status = " + status);

                try {
                    Trace.out("**** shutdown immediate");
                    sql_engine.shutdown(0);
                } catch (SQLFatalErrorException e) {
                    // Only a message containing ORA-03113 is tolerated. Any other shutdown failure
                    // is rethrown and then wrapped by the outer catch.
                    if (e.getMessage().indexOf("ORA-03113") != -1) {
                        // "end of file on communication channel" is ok for this
                        Trace.out("Ignoring ORA-03113 while shutting down");
                    } else {
                        throw e;
                    }
                }

                // Any status other than MOUNTED, for example OPEN, leads to a plain startup.
                if (status != null && status.equalsIgnoreCase("MOUNTED")) {
                    Trace.out("**** startup");
                    sql_engine.startup("MOUNT");
                } else
                    sql_engine.startup();
            } else {
                // not a physical standby
                try {
                    // Errors from this shutdown are swallowed, so the startup below is always
                    // tried.
                    sql_engine.shutdown(1);
                } catch (Exception e) {
                    // ignore
                }

                // will throw an exception if the db is broken (like ORA-09925)
                try {
                    sql_engine.startup();
                } catch (Exception e) {
                    Trace.out(e);
                    // ORA-09925 ends the method with an exception. Every other startup error falls
                    // through to the recovery attempt below.
                    if (e.getMessage().indexOf("ORA-09925") != -1) {
                        throw new InvalidConfigurationException(e);
                    } else {
                        // try one more time: apply all archived logs and open resetlogs
                        try {
                            sql_engine.executeSql("recover database until cancel");
                            sql_engine.executeSql("alter database open resetlogs");
                        } catch (Exception e1) {
                            // ignore
                        }
                    }
                }
            }
        } catch (Exception e2) {
            // Passes an InvalidConfigurationException through unchanged and wraps anything else,
            // so callers see a single exception type.
            throw e2 instanceof InvalidConfigurationException ? (InvalidConfigurationException) e2
                    : new InvalidConfigurationException(e2);
        } finally {
            done();
        }
    }

    /**
     * Cancels managed recovery on a mounted physical standby and opens it read only
     */
    public void prepareStandby() throws InvalidConfigurationException {
        // Acts only when the cached role is physical standby and a fresh status query says
        // MOUNTED; otherwise it makes no change. In that case it stops managed recovery and opens
        // the database read only. Every exception, from the status query or from the ALTER
        // statements, is wrapped in InvalidConfigurationException.
        try {
            StepSQLInterface sql_engine = getSQLEngine();
            String[][] result = sql_engine.getResultFromQuery("select status from v$instance", 1);
            Trace.out(3, "DB status = " + result[0][0]);
            String _dbStatus = result[0][0];

            if (isPhysicalStandby() && _dbStatus.equalsIgnoreCase("MOUNTED")) {
                try {
                    // assume that recovery mode is on
                    sql_engine.executeSql("ALTER DATABASE RECOVER MANAGED STANDBY DATABASE CANCEL");
                } catch (SQLFatalErrorException qe) {
                    // ORA-16004 leads to starting managed recovery disconnected from the session
                    // and cancelling it at once. ORA-16136 is ignored, and any other error is
                    // rethrown. In the first two cases the database is still opened read only
                    // below.
                    if (qe.getMessage().indexOf("ORA-16004") != -1) {
                        // start managed recovery in the background, then cancel it
                        sql_engine.executeSql("ALTER DATABASE RECOVER MANAGED STANDBY DATABASE DISCONNECT FROM SESSION");
                        sql_engine.executeSql("ALTER DATABASE RECOVER MANAGED STANDBY DATABASE CANCEL");
                    } else if (qe.getMessage().indexOf("ORA-16136") != -1) {
                        // ignored
                    } else {
                        throw qe;
                    }
                }
                sql_engine.executeSql("ALTER DATABASE OPEN READ ONLY");
            }
        } catch (Exception se) {
            throw new InvalidConfigurationException(se);
        }
    }

    /**
     * Returns a physical standby to MOUNT, using shutdown mode 1 and a MOUNT startup, but only if
     * the status cached by initialize was MOUNTED. Because that status is not re-queried, calling
     * this after prepareStandby has opened the database read only still acts on the state recorded
     * at initialize time. Errors, including a null cached status before initialize, are wrapped in
     * InvalidConfigurationException.
     */
    public void restoreStandby() throws InvalidConfigurationException {
        try {
            StepSQLInterface sql_engine = getSQLEngine();

            if (isPhysicalStandby() && getStatus().equalsIgnoreCase("MOUNTED")) {
                Trace.out("**** shutdown abort");
                sql_engine.shutdown(1);
                Trace.out("**** startup");
                sql_engine.startup("MOUNT");
            }
        } catch (Exception e) {
            throw new InvalidConfigurationException(e);
        }
    }

    /**
     * Returns the cached array itself, so changes made by one caller are seen by later callers.
     */
    public String[][] getThreadInfo() {
        return _threadInfo;
    }

    public String getStatus() {
        return _status;
    }

    /**
     * True for any fast-start failover status other than DISABLED at initialize time.
     */
    public boolean getFSFOEnabled() {
        return _FSFOEnabled;
    }

    public boolean isMaxProtectionModeEnabled() {
        return _maxProtectionMode;
    }

    public boolean isChangeTrackingEnabled() {
        return _changeTrackingEnabled;
    }

    public String getChangeTrackingFileLocation() {
        return _changeTrackingFileLocation;
    }

    public String getPrimaryDBUniqueName() {
        return _primaryDBUniqueName;
    }

    /**
     * Reports true only when dg_broker_start was TRUE at initialize time and the parent directory
     * of the first broker config file matches the home's database directory according to
     * OsUtils.isSamePath. The second config file is not examined. This relies on initialize having
     * set the broker start value.
     */
    public boolean areBrokerFilesDefault() {
        boolean defaultBrokerFiles = false;
        //check for only Enabled flags else configfiles are not set.
        if (getBrokerStart().equalsIgnoreCase("TRUE")) {

            Trace.out("Checking if DG Broker file: " + getBrokerConfigFile1() + " is in default location");

            // A null file path skips the directory check and leaves the result false.
            if (getBrokerConfigFile1() != null) {
                InstanceEntryManipulator instanceEntryObj = InstanceEntryManager
                        .getInstanceEntryManipulator(this.getOraHome().getHome());
                String dbsDir = instanceEntryObj.getDatabaseDirectory();

                // Only the immediate parent is compared, so a file in a subdirectory of the
                // database directory does not count as default.
                String brokerParentDir = new File(this.getBrokerConfigFile1()).getParent();

                Trace.out("Database Dir: " + dbsDir + " DG Broker files dir: " + brokerParentDir);

                OsUtils osUtils = OsUtilsBase.getOsUtils();
                if (osUtils.isSamePath(dbsDir, brokerParentDir)) {
                    defaultBrokerFiles = true;
                }
            }
        }
        return defaultBrokerFiles;
    }

}
