/*
 * The parser calls startChild and endChild as tags open and close. The home tags set _oldOrahome
 * and _newOrahome, and SourceDBInfo builds the DBInstance on whatever source home is known at that
 * moment. execute then initializes that instance and has the subclass check either its node list
 * or its server pool list before RConfigStep.execute runs the step; a failed check stops the step
 * first.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.util.ArrayList;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.rconfig.RConfigException;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

import org.xml.sax.Attributes;

/**
 * The parsing that the cluster steps share: the source and target homes, the source database
 * with its credentials, and the nodes, server pools and RAC One Node setting that ClusterStep
 * reads into the fields kept here.
 */
public abstract class RACConvertStep extends RConfigStep
{
  protected DBInstance _dbinstance = null;
  protected OraHome _oldOrahome = null;
  protected OraHome _newOrahome = null;
  protected String _localNode = null;
  /**
   * The node list and array start empty, while the server pool fields start null until a request
   * names pools.
   */
  protected ArrayList _nodes = new ArrayList();
  protected String[] _nodeList = new String[0];
  protected ArrayList _serverPools = null;
  protected String[] _serverPoolList = null;
  protected boolean _isDBCentric = false;
  protected boolean _isServiceCentric = false;

  /** 1: a RAC database; 2: RAC One Node. */
  private int _dataBaseType = ConfigContext.CONFIG_TYPE_RAC;
  private String _racOneNodeServiceName = null;

  protected RACConvertStep(String requestName)
  {
    super(requestName);
    try
    {
      // A failed cluster lookup is only traced, leaving _localNode null.
      _localNode = ClusterUtils.getInstance().getLocalNode();
    }
    catch (ClusterException e)
    {
      Trace.out(e);
    }
  }

  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
  {
    if (localName.equals("SourceDBHome") || localName.equals("TargetDBHome"))
    {
      // A home path arrives as character data, so nothing is built until endChild sees the tag
      // close; returning this keeps the tags below handled by this step.
      _isParsed = true;
      return this;
    }
    else if (localName.equals("SourceDBInfo"))
    {
      _isParsed = true;
      super.startChild(uri, localName, qName, attributes, chData);
      // _oldOrahome is read now, so the instance gets the source home only when SourceDBHome
      // closed before SourceDBInfo opened; otherwise it gets null.
      _dbinstance = new DBInstance(attributes.getValue("SID"), _oldOrahome);
      return _dbinstance;
    }
    return super.startChild(uri, localName, qName, attributes, chData);
  }

  public void endChild(String uri, String localName, String name, String chData)
  {
    if (localName.equals("SourceDBHome"))
    {
      _oldOrahome = new OraHome(chData);
      // The target defaults to the source home; a TargetDBHome parsed earlier is kept by this
      // check, and one parsed later overwrites the default, so a given target wins in either
      // order.
      if (_newOrahome == null)
        _newOrahome = _oldOrahome;
    }
    else if (localName.equals("TargetDBHome"))
      _newOrahome = new OraHome(chData);
    super.endChild(uri, localName, name, chData);
  }

  /**
   * Reads the source database, checks the node list (or the server pool list) that the request
   * gave, then runs the step.
   */
  public String execute(boolean bAsyncJob) throws RConfigException
  {
    try
    {
      if (_dbinstance != null)
        _dbinstance.initialize();
      // At most one check runs: the node list for a database-centric request, else the server pool
      // list for a service-centric one, and none when neither flag is set.
      if (_isDBCentric)
        checkNodeList();
      else if (_isServiceCentric)
        checkSeverPoolList();
    }
    catch (InvalidConfigurationException | SQLFatalErrorException e)
    {
      Trace.out(e);
      // An async job gets the failure as an exception; otherwise it becomes this step's EXCEPTION
      // response and the step body never runs.
      if (bAsyncJob)
        throw new RConfigException(e.getMessage(), e);
      _response = new Response(EXCEPTION, e.getMessage(), null);
      return EXCEPTION;
    }
    return super.execute(bAsyncJob);
  }

  protected abstract void checkNodeList() throws InvalidConfigurationException;

  protected abstract void checkSeverPoolList() throws InvalidConfigurationException;

  public int getDataBaseType()
  {
    return _dataBaseType;
  }

  public void setDataBaseType(int dataBaseType)
  {
    _dataBaseType = dataBaseType;
  }

  public String getRacOneNodeServiceName()
  {
    return _racOneNodeServiceName;
  }

  public void setRacOneNodeServiceName(String racOneNodeServiceName)
  {
    _racOneNodeServiceName = racOneNodeServiceName;
  }

  /**
   * @return true when the database stays in its home
   */
  public boolean inPlaceConv()
  {
    // The paths are compared as plain strings, so "/u01/db" and "/u01/db/" count as different
    // homes.
    return _oldOrahome.getHome().equals(_newOrahome.getHome());
  }
}
