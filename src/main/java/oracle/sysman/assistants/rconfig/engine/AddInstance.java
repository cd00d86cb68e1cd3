/*
 * Builds, checks and verifies the external step that adds one database instance to a cluster.
 * While the request is parsed, startChild fills this step and passes unclaimed child elements to
 * an embedded OptionsCheck. doPreChecks reads the instance prefix from that check, requires a
 * DB-centric database and optionally runs the cluster and options checks. getCmd then builds the
 * silent DBCA command line. After it runs, getErrors filters its output, confirmSuccessStatus
 * looks for the new instance in gv$instance, and returnValueInText reports the result.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;
import oracle.sysman.assistants.rconfig.util.RConfigResource;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

import org.xml.sax.Attributes;

public class AddInstance extends ExternalStep {
    //-----------------------------------------------------------
    // Member variables
    //-----------------------------------------------------------
    private OptionsCheck _optionsCheck = new OptionsCheck("AddInstanceToRAC");
    /**
     * Set only in doPreChecks; while it is null, getInstanceName falls back to the first node's
     * configured instance.
     */
    private String _instancePrefix;

    //-----------------------------------------------------------
    // Constructor
    //-----------------------------------------------------------
    public AddInstance(String doCheck) {
        super("AddInstanceToRAC", doCheck);
    }

    //-----------------------------------------------------------
    // Public methods
    //-----------------------------------------------------------
    public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes,
            String chData) {
        // Reset before delegating so that, after the call, the flag shows whether the base class
        // consumed this element.
        _isParsed = false;
        ConfigElement ret = super.startChild(uri, localName, qName, attributes, chData);
        if (!_isParsed) {
            _optionsCheck.setParsed(false);
            // Elements the base step did not recognise are handed to the embedded OptionsCheck,
            // and its result becomes the return value.
            ret = _optionsCheck.startChild(uri, localName, qName, attributes, chData);
            if (!_optionsCheck.isParsed()) {
                _optionsCheck.setParsed(false);
            }

        }
        return ret;
    }

    //-----------------------------------------------------------
    // Protected methods
    //-----------------------------------------------------------
    protected String doPreChecks(List warnings) throws InvalidConfigurationException {
        // Read before the optional checks, so the prefix is available to getCmd even when
        // prechecks are skipped.
        _instancePrefix = _optionsCheck.getNewPrefix();
        // if the database is not DB-centric (policy managed), return an error message
        try {
            final HADatabaseUtils hadbUtils = new HADatabaseUtils(_dbinstance.getDBUniqueName());
            boolean isDBCentric = hadbUtils.isDBCentricDatabase();
            if (!isDBCentric) {

                // This returns a message instead of SUCCESS, which stops the step before any
                // cluster or options check runs.
                return RConfigResource.getString("ADD_DELETE_NOT_AVAILABLE_IN_POLICY_MANAGED_DB",
                        new String[]{_dbinstance.getDBUniqueName()});
        }
        }
        catch (Exception e) {
            Trace.out(e);
            // Any failure while querying the HA configuration is rethrown as a configuration error
            // carrying the original message.
            throw new InvalidConfigurationException(e.getMessage());
        }
        // Only "YES" or "ONLY", in any case, run the checks; any other value goes straight to
        // SUCCESS.
        if (_doPrechecks.equalsIgnoreCase("YES") || _doPrechecks.equalsIgnoreCase("ONLY")) {
            // Do cluster check to make sure there is a cluster
            String result = ClusterCheck.checkCluster(_oldOrahome.getOracleHome(), _nodeList,
                    _serverPools, _dbinstance, warnings);
            if (result != SUCCESS)
                return result;
            // Do the options check
            if (_instancePrefix != null) {
                // A fixed listener port is passed to the options check.
                String port = "1521";
                result = OptionsCheck.checkOptions(_nodeList, port, _instancePrefix, _dbinstance,
                        _oldOrahome, null, warnings, false);
                if (result != SUCCESS)
                    return result;
            }
        }

        return SUCCESS;
    }

    protected String[] getCmd() throws InvalidConfigurationException {
        // At most 16 slots are ever filled, so the array is trimmed to i at the end.
        String[] cmd = new String[18];
        int i = 0;
        // Executable
        cmd[i++] = getDBCA();
        // Silent
        cmd[i++] = "-silent";
        // Add instance
        cmd[i++] = "-addInstance";
        // Set Node Name
        cmd[i++] = "-nodeName";
        // Only the first node in the list receives the new instance.
        cmd[i++] = _nodeList[0];
        // Set Global name
        cmd[i++] = "-gdbName";
        cmd[i++] = _dbinstance.getDBUniqueName();
        // Set Instance name
        if (getInstanceName() != null) {
            // The flag is left out when no instance name can be derived, so DBCA chooses the name.
            cmd[i++] = "-instanceName";
            cmd[i++] = getInstanceName();
        }
        // Set SYSDBA user
        cmd[i++] = "-sysDBAUserName";
        cmd[i++] = _dbinstance.getCredentials().getUser();
        // Log To Std Out
        cmd[i++] = "-logToStdOut";

        //Datafile Mapping location required if storage type is RAW
        try {
            if (_dbinstance.getLocalStorageType().equals("RAW")) {
                cmd[i++] = "-datafileMappingLoc";
                // For RAW storage, the mapping file is expected under the database's Oracle home
                // in assistants/rconfig.
                cmd[i++] = _dbinstance.getOraHome().getHome() + "/assistants/rconfig/rawMapping.txt";
            }
        }
        catch (SQLFatalErrorException se) {
            se.printStackTrace();
            throw new InvalidConfigurationException(se);
        }


        //Service User Password required in Windows, if the Oracle home needs it
        if (OsUtilsBase.isWindows()
                && OsUtilsBase.getOsUtils()
                        .isServiceUserPasswordRequired(_dbinstance.getOraHome().getHome())) {
            // The service user name is looked up only after isWindows is confirmed, so the cast to
            // OsUtilsWindows is reached only on Windows.
            String serviceUserName = ((OsUtilsWindows) OsUtilsBase.getOsUtils())
                    .getServiceUserName(_dbinstance.getOraHome().getHome());
            cmd[i++] = "-serviceUserPassword";
            cmd[i++] = _dbinstance.getPassword(serviceUserName);
        }

        // Copy to array of just the right length
        String[] trmArray = new String[i];
        System.arraycopy(cmd, 0, trmArray, 0, i);
        return trmArray;
    }

    private String getInstanceName() throws InvalidConfigurationException {
        // A prefix takes precedence over the instance configured on the first node.
        String instance = ((Node) _nodes.get(0)).getInstance();
        if (_instancePrefix != null) {
        	 try {
                 // The name is the prefix plus one more than the current highest thread number;
                 // for example, prefix "orcl" with a maximum thread of "2" gives "orcl3".
                 int newThread = Integer.parseInt(_dbinstance.getMaxThreadNumber()) + 1;
                 return _instancePrefix + newThread;
        	 }
        	 catch (SQLFatalErrorException se) {
                 throw new InvalidConfigurationException(se);
			}

        } else if (instance != null) {
            return instance;
        }
        return null;
    }

    protected String returnValueInText() throws Exception {
        if (!_isSuccess)
            return "";
        // getInstanceName is evaluated again here, so the name in the message comes from a fresh
        // thread-number query.
        String str = RConfigResource.getString("INSTANCE_ADDED", new String[]{getInstanceName()});
        return str;
    }

    protected List getErrors(List lines) {
        LinkedList errors = new LinkedList();
        Iterator iter = lines.iterator();
        while (iter.hasNext()) {
            String line = (String) iter.next();
            // Output lines containing "%", such as progress lines like "40% complete", are
            // skipped; every other line counts as an error.
            if (line.indexOf("%") != -1) { // success case
                continue;
            } else {
                Trace.out("Got error on output=" + line);
                errors.add(line);
            }
        }
        return errors;
    }

    protected void confirmSuccessStatus() {
        Trace.out("From AddInstance:confirmSuccessStatus()");
        // Success starts false, and it is set to true only if the query succeeds and lists the
        // expected instance name.
        _isSuccess = false;
        String[] _racInstances = null;
        try {
            _racInstances = _dbinstance
                    .getSQLEngine()
                    .executeQuery(" select instance_name from gv$instance");
            if (_racInstances != null) {
                List list = Arrays.asList(_racInstances);
                Trace.out("Running RAC instances :" + list);
                Trace.out("New instance name to be added:" + getInstanceName());
                // The match is exact and case-sensitive against the instance_name values returned
                // from every instance.
                if (list.contains(getInstanceName())) {
                    _isSuccess = true;

                }
            }
        }
        catch (SQLFatalErrorException e) {
            // Every failure is only traced, which leaves the step marked as unsuccessful.
            Trace.out(e);
        }
        catch (InterruptedException e) {
            Trace.out(e);
        }
        catch (InvalidConfigurationException e) {
            Trace.out(e);
        }
        catch (Exception e) {
            Trace.out(e);
        }
    }

    void cleanup() {
    }
}
