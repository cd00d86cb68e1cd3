/*
 * Checks the options for a conversion or add-instance request, and reports whether its existing
 * database and recovery files sit on storage every node can reach. The parser feeds the step
 * through startChild and endChild, which record a listener port and an instance name prefix.
 * runStep then fills in a default prefix and passes the step's cluster state to checkOptions.
 * checkOptions validates the planned instances and rejects a RAC One Node service name that
 * matches the database name. returnValueInXML switches the database into standby preparation, asks
 * for the storage type and the shared status of its data and recovery files, and restores it
 * afterwards.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.text.MessageFormat;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;
import oracle.sysman.assistants.rconfig.util.RConfigResource;
import oracle.sysman.assistants.rconfig.util.XMLHelper;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

import org.xml.sax.Attributes;

public class OptionsCheck extends ClusterStep
{
  //settings from XML file
  private String _listenerPort=null,
                 _newSIDPrefix=null;

  public OptionsCheck(String requestName)
  {
    super(requestName);
  }


  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData) {
    // Marks the step as parsed and returns this step as the handler, so the prefix text comes back
    // through endChild below.
    if (localName.equals("InstancePrefix")) {
      _isParsed = true;
      return this;
    } else if (localName.equals("Listener")) {
        _isParsed = true;

        // Reads the first attribute by position, not by name, and trims it. A null or blank value
        // becomes "", so after a Listener element the port is never null; " 1521 " becomes "1521".
        // Before any Listener element the port stays null.
        _listenerPort = attributes.getValue( 0 );
        if(_listenerPort != null)
          _listenerPort = _listenerPort.trim();
        if(_listenerPort == null || _listenerPort.length() == 0)
          _listenerPort = "";
        // Listener has no children to handle, so no handler is returned.
        return null;
    }

    // Any other element is left to ClusterStep.
    return super.startChild(uri, localName, qName, attributes, chData);
  }

  public void endChild(String uri, String localName, String name, String chData)
  {
    if (localName.equals("InstancePrefix")) {
      // Only non-blank text replaces the prefix, and the untrimmed text is stored; blank text
      // keeps the earlier value so that getNewPrefix can derive one.
      if(chData != null && chData.trim().length() > 0)
        _newSIDPrefix = chData;
      Trace.out(3, "NewSIDPREFIX=" + _newSIDPrefix);
    }
    else {
      super.endChild(uri, localName, name, chData);
    }
  }

  public String getNewPrefix() {
    // With no prefix set, the default is the database unique name cut to 8 characters, e.g.
    // "salesdb_east" gives "salesdb_". It is cached in the field, so later calls return the same
    // value. With no prefix and no instance, null is returned.
    if((_newSIDPrefix == null || _newSIDPrefix.trim().length() == 0) && _dbinstance != null)
       _newSIDPrefix = _dbinstance.getDBUniqueName().length() > 8?_dbinstance.getDBUniqueName().substring(0, 8):_dbinstance.getDBUniqueName();
    return _newSIDPrefix;
  }
  public String getPort(){
    return _listenerPort;
  }

  protected String runStep(List warnings)
    throws InvalidConfigurationException
  {
      String sServerName = null;
      boolean routerOrPolicyMgr = false;
      // A RAC One Node database supplies the service name checked in checkOptions and always
      // counts as router or policy managed.
      if (getDataBaseType() == ConfigContext.CONFIG_TYPE_RACONE)
      {
        sServerName = getRacOneNodeServiceName();
        routerOrPolicyMgr = true;
      }
      // A non-empty server pool list also sets the flag; a null or empty one leaves it as the
      // database type decided.
      if (_serverPools != null && _serverPools.size() > 0)
        routerOrPolicyMgr = true;

    return checkOptions(_nodeList, _listenerPort,getNewPrefix(), _dbinstance,  _newOrahome, sServerName, warnings,routerOrPolicyMgr);
  }


  public static  String checkOptions(String[] nodeList, String listenerPort, String newSIDPrefix, DBInstance dbinstance, OraHome newOrahome, String sServerName, List warnings, boolean routerOrPolicyMgr)
  throws InvalidConfigurationException
  {
    String returnValue = null;

    // The first non-SUCCESS message from instance validation is returned unchanged, and the
    // service name check is then skipped.
    if (!( returnValue = Environment.validateInstances(nodeList,newSIDPrefix,dbinstance,routerOrPolicyMgr)).equals(SUCCESS))
      return returnValue;

    if (sServerName != null)
    {
      // The comparison ignores case, so "SALES" and "sales" clash. dbinstance must be non-null
      // whenever a service name is given.
      if (dbinstance.getGlobalDBUniqueName().equalsIgnoreCase(sServerName))
      {
        String[] args = new String[2];
        args[0] = sServerName;
        args[1] = dbinstance.getGlobalDBUniqueName();
        // Both placeholders of the resource message are filled: the service name first, then the
        // database unique name.
        String msg = MessageFormat.format(UtilResource.getUtilResource().getMessageResource().getString("SERV_NAME_SAME_AS_DB_SERV_NAME"), (Object[])args);
        return msg;
      }
    }

    return SUCCESS;
  }

   protected String returnValueInXML()
    throws Exception
  {
    // Uses the step's own instance, nodes and request name.
    return currentStorageReturnValue(_dbinstance, _localNode, _nodeList, _requestName);
  }

  public static String currentStorageReturnValue(DBInstance dbinstance, String localNode, String [] nodeList, String requestName) throws Exception
  {

    Trace.out("Entering currentStorageReturnValue()");
    try
    {
      // Standby preparation comes before any query. The finally block restores it and calls done()
      // on success and on failure alike.
      dbinstance.prepareStandby();
      String localStorageType = dbinstance.getLocalStorageType();
      boolean bDBShared = false, bRecShared = false;
      // The storage type found once above is passed in, so the helper does not query it again.
      String dbAreaStatus = getLocalStorageStatusForDBArea(dbinstance, localNode, localStorageType, nodeList, requestName) ;
      Trace.out("local db storage status="+dbAreaStatus);

      // Shared status comes from matching the returned text against the LOCAL_STORAGE_SHARED
      // resource string; any other status text counts as not shared.
      if (dbAreaStatus.equals(RConfigResource.getString("LOCAL_STORAGE_SHARED")))
        bDBShared = true;

      String  recAreaStatus = getLocalStorageStatusForRecArea(dbinstance, localNode, localStorageType, nodeList, requestName)  ;
      Trace.out("local recovery storage status="+recAreaStatus);

      if (recAreaStatus.equals(RConfigResource.getString("LOCAL_STORAGE_SHARED")))
        bRecShared = true;

      //create the XML document
      StringBuffer buf = new StringBuffer(8192);
      // The fragment holds four elements in a fixed order: storage type, database area state,
      // existing recovery area and recovery area state. The two state elements carry a shared
      // attribute of "true" or "false".
      buf.append("       "+ XMLHelper.createStartNode("LocalStorageType"));
      buf.append("        " + localStorageType + "\n");
      buf.append("       "+ XMLHelper.createEndNode("LocalStorageType"));

      //db area
      buf.append("       "+ XMLHelper.createStartNode("LocalStorageStateForDBArea", "shared", new Boolean(bDBShared).toString()));
      buf.append("        " + dbAreaStatus + "\n");
      buf.append("       "+ XMLHelper.createEndNode("LocalStorageStateForDBArea"));

      //Recovery area
      buf.append("       "+ XMLHelper.createStartNode("ExistingRecoveryArea"));
      buf.append("        " + dbinstance.getRecoveryArea()+ "\n");
      buf.append("       "+ XMLHelper.createEndNode("ExistingRecoveryArea"));

      buf.append("       "+ XMLHelper.createStartNode("LocalStorageStateForRecoveryArea", "shared", new Boolean(bRecShared).toString()));
      buf.append("        " + recAreaStatus  + "\n");
      buf.append("       "+ XMLHelper.createEndNode("LocalStorageStateForRecoveryArea"));
      return buf.toString();
     } catch(SQLFatalErrorException sed) {
      // SQL fatal errors reach callers as InvalidConfigurationException; other exceptions pass
      // through as they are.
      throw new InvalidConfigurationException(sed);
    }
    finally {
      dbinstance.restoreStandby();
      dbinstance.done();
    }
  }

  public static String getLocalStorageStatusForDBArea(DBInstance dbinstance, String localNode, String localStorageType, String [] nodeList, String requestName)throws InvalidConfigurationException
  {
    try {
      // A null storage type is looked up from the instance, so callers may pass null.
      if(localStorageType == null)
        localStorageType = dbinstance.getLocalStorageType();
      String spfile = dbinstance.getSPFile();
      if (spfile== null || spfile.trim().length() == 0)
      {
         if(requestName.equals("AddInstanceToRAC"))
         {
             spfile = null;
         }
         else
         {
             spfile = InstanceManagement.getStdLocationForStartupFiles(dbinstance.getOraHome().getHome(), dbinstance.getName(), true, true, null);
         }
      }

      String [] df_files =  dbinstance.getDataAndControlFiles();
      Trace.out("length of data  ="+df_files.length);
      // Data and control files are checked on every listed node under the label "Data File", and
      // the status text is returned as it is.
      String status = Storage.areFilesAccessible(localStorageType, df_files, "Data File", nodeList, localNode, true , requestName);
      return status;
    } catch(SQLFatalErrorException sed) {
      throw new InvalidConfigurationException(sed);
    }
  }

  public static String getLocalStorageStatusForRecArea(DBInstance dbinstance, String localNode, String localStorageType, String [] nodeList, String requestName)throws InvalidConfigurationException
  {
     try
    {
      if(localStorageType == null)
        localStorageType = dbinstance.getLocalStorageType();
      //Get shared status for reco
      String [] recovery_files = dbinstance.getRecoveryFiles();

      Trace.out("length of recovery files="+recovery_files.length);
      // Same check as for data files, applied to the recovery files under the label "Recovery
      // Area".
      String status = Storage.areFilesAccessible(localStorageType, recovery_files, "Recovery Area", nodeList, localNode, true , requestName);
      return status;
    } catch(SQLFatalErrorException sed) {
      throw new InvalidConfigurationException(sed);
    }
  }
}
