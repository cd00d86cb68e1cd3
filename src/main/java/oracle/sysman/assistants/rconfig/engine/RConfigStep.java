/*
 * Parses the rconfig-specific elements of a step's input XML through start and end callbacks and
 * stores the values in a ConfigContext. startChild reacts to each opening tag: it sets flags,
 * builds DatabaseInfo, PDBInfo, DumpType, node and server-pool objects from attributes, and
 * returns the ConfigElement to use next (itself, a newly built object, or null). endChild takes
 * each element's text and pushes collected lists into the context. Order matters: a home path
 * captured when SourceDBHome or TargetASMHome closes is only used by a later SourceDBInfo or
 * ASMInfo. NodeList or ServerPoolList must open before their items. Tags not handled here go to
 * Step.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.cfgdata.CustomData;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.DumpType;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.PDBInfo;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

/**
 * This class implements Step's parsing functionality that are common to
 * ClusterStep and NonClusterStep classes.
 *
 */
public abstract class RConfigStep extends Step
{
  /**
   * Built by getConfigContext unless setConfigContext supplies one; every parsed value ends up in
   * it.
   */
  protected ConfigContext configContext=null;
  protected DatabaseInfo sourceDbInfo = null;
  protected DatabaseInfo asmInfo      = null;
  /**
   * Set when SourceDBHome closes and passed to the DatabaseInfo built at SourceDBInfo; still null
   * if SourceDBInfo comes first.
   */
  protected String srcHome            = null;
  protected String asmHome            = null;
  protected PDBInfo pdbInfo           = null;
  protected String localNode          = null;
  /**
   * Recreated empty at each NodeList or ServerPoolList start and filled by Node elements.
   */
  protected ArrayList nodes           = null;
  protected DumpType dumpType         = null;
  protected ArrayList serverPools     = null;
  /**
   * isDBCentric and isServiceCentric are always set as an opposite pair: NodeList gives
   * DB-centric, ServerPoolList service-centric, and the last list opened wins.
   */
  protected boolean isDBCentric       = false;
  protected boolean isServiceCentric  = false;
  protected boolean isRacOne          = false;
  protected String  racOneServiceName = null;
  protected CustomData customData     = null;
  /**
   * Name attribute of the open Param element, held until its end tag supplies the value.
   */
  private String paramName            = null;

// -----------------------------------------------------------------------------
// CONSTRUCTORS
// -----------------------------------------------------------------------------
  protected RConfigStep(String requestName)
  {
    super(requestName);
  }

  /**
   *  Overrides this method in Step class to handle the following nodes specific to rconfig.
   *
   *  <pre>
   *  <SourceDBHome>
   *   <TargetDBHome>
   *   <SourceDBInfo>
   *   <NodeList>
   *   <Node>
   *   <ExistingServerPool>
   *   <NewServerPool>
   *   <ServerPoolList>
   *   <Param>
   *   <TargetASMHome>      
   *   <ASMInfo>
   *   <StorageData>
   *   <PDBInfo>
   *   <DumpType>
   *   <CustomData>
   *  </pre>
   *
   *  @see oracle.sysman.assistants.rconfig.parser.ConfigElement#startChild(String, String, String, Attributes, String)
   */
  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
  {
    if (localName.equals("SourceDBHome"))
    {
      _isParsed = true;
      return this;
    }
    else if (localName.equals("TargetDBHome"))
    {
      _isParsed = true;
      return this;
    }
    else if (localName.equals("SourceDBInfo"))  //DatabaseInfo
    {
      _isParsed = true;
      // Takes srcHome as parsed so far, so SourceDBHome must close before this element opens for
      // the home to be attached.
      sourceDbInfo = new DatabaseInfo(srcHome, DatabaseInfo.DB_INFO_TYPE_DATABASE, attributes);
      getConfigContext().setSourceDbInfo(sourceDbInfo);
      return sourceDbInfo;
    }
    else if (localName.equals("StorageData"))
    {
    }
    else if (localName.equals("TargetASMHome"))
    {
      _isParsed = true;
      return this;
    }
    else if (localName.equals("Param"))
    {
      _isParsed = true;
      // Returns nothing here and falls through to Step's startChild after noting the name.
      paramName = attributes.getValue("name");
    }
    else if (localName.equals("ASMInfo"))  //DatabaseInfo
    {
      _isParsed = true;
      asmInfo = new DatabaseInfo(asmHome, DatabaseInfo.DB_INFO_TYPE_ASM, attributes);
      getConfigContext().setAsmInfo(asmInfo);      
      return asmInfo;
    }
    else if (localName.equals("PDBInfo"))
    {
      _isParsed    = true;
      pdbInfo = new PDBInfo(attributes);
      // Each PDBInfo element appends one more entry, so several pluggable databases can be listed.
      getConfigContext().getPDBInfoList().add(pdbInfo);
      return pdbInfo;      
    }
    else if (localName.equals("StorageData"))
    {
      return this;
    }
    else if (localName.equals("NodeList"))
    { 
      _isParsed = true;
      nodes = new ArrayList();
      isDBCentric = true;
      isServiceCentric = false;      
      return this;
    }
    else if (localName.equals("Node"))
    {
      _isParsed = true;
      // Requires a name attribute, since trim on a missing one throws, and a list created by an
      // earlier NodeList or ServerPoolList start.
      String name = attributes.getValue("name").trim();
      nodes.add(new Node(name,null));
      return null;
    }
    else if (localName.equals("ServerPoolList"))
    {
      _isParsed = true;
      serverPools = new ArrayList();
      nodes = new ArrayList();
      isDBCentric = false;
      isServiceCentric = true;
      return this;
    }
    else if (localName.equals("NewServerPool"))
    {
      _isParsed = true;
      String name = attributes.getValue("name").trim();
      // The cardinality attribute must be an integer string, e.g. " 2 " becomes 2; a missing
      // attribute or a non-number throws.
      int cardinality = Integer.valueOf(attributes.getValue("cardinality").trim());
      // Category is optional; when it is absent the pool's category stays null.
      String category = ((attributes.getValue("category") != null)?attributes.getValue("category").trim():null);
      ServerPool pool = new ServerPool(name,cardinality,true);
      pool.setCategory(category);
      serverPools.add(pool);
      return null;
    }
    else if(localName.equals("ExistingServerPool"))
    {
      _isParsed = true;
      String name = attributes.getValue("name").trim();
      // Existing pools keep cardinality 0 and are not flagged as new.
      serverPools.add(new ServerPool(name));
      return null;
    }
    else if (localName.equals("RacOneNode"))
    {
      _isParsed = true;
      String serviceName = attributes.getValue("servicename");
      // Without a servicename the element leaves isRacOne false and returns null.
      if(serviceName != null)
      {
        isRacOne = true;
        racOneServiceName = serviceName.trim();
        Trace.out("RAC One ServiceName=" + (racOneServiceName) ); 
        return this;
      }
      return null;
    }
    else if (localName.equals("DumpType"))
    {
      _isParsed = true;
      dumpType  = new DumpType(attributes);
      getConfigContext().setDumpType(dumpType);
      return dumpType;
    }
    else if (localName.equals("CustomData"))
    {
      _isParsed = true;
      return startCustomData(attributes.getValue("className"));
    }
    return super.startChild(uri, localName, qName, attributes, chData);
  }

  public void endChild(String uri, String localName, String name, String chData)
  {
    if (localName.equals("SourceDBHome"))
    {
      // chData is the element's text, passed in at the closing tag.
      srcHome = chData;
      getConfigContext().setSourceHome(srcHome);
    }
    else if (localName.equals("TargetASMHome"))
    {
      asmHome = chData;
    }
    else if (localName.equals("TargetDBHome"))
    {
      getConfigContext().setTargetHome(chData);
    }
    else if (localName.equals("NodeList"))
    {
      // The list is stored only at the closing tag, after all Node children have been added.
      Trace.out("Nodes.length=" +nodes.size()); 
      getConfigContext().setNodeList(nodes);
      if(sourceDbInfo!=null)
      {
        // The centric flags reach the database info only if SourceDBInfo was parsed before the
        // list closed.
        sourceDbInfo.setDbCentric(isDBCentric);
        sourceDbInfo.setServiceCentric(isServiceCentric);
      }
    }
    else if (localName.equals("Param"))
    {
      // The parameter map is created on the first Param; a repeated name overwrites the earlier
      // value.
      if (getConfigContext().getParameters() == null)
        getConfigContext().setParameters(new HashMap());
      getConfigContext().getParameters().put(paramName, chData);
    }
    else if (localName.equals("CustomData"))
    {
      // customData was set by startCustomData when the matching start tag opened.
      customData.setCustomXML(chData);
    }
    else if (localName.equals("StorageInfo"))
    {
    }    
    else if (localName.equals("ServerPoolList"))
    {
      Trace.out("ServerPools.length=" +serverPools.size());
      getConfigContext().setServerpoolList(serverPools);
      if(sourceDbInfo!=null)
      {
        sourceDbInfo.setDbCentric(isDBCentric);
        sourceDbInfo.setServiceCentric(isServiceCentric);
      }
    }
    else if (localName.equals("RacOneNode"))
    {
      if(sourceDbInfo != null)
      {
        Trace.out("RacOne: "+ isRacOne + " ServiceName: "+ racOneServiceName);
        sourceDbInfo.setRacOne(isRacOne);
        sourceDbInfo.setRacOneServiceName(racOneServiceName);
      }
    }
    else
      super.endChild(uri, localName, name, chData);
  }
  
  /**
   * Creates the custom data of the class that a CustomData element names and hands it the tags
   * below the element.
   */
  private ConfigElement startCustomData(String className)
  {
    try
    {
      // className must name a CustomData class with a no-argument constructor; any reflection or
      // cast failure becomes IllegalArgumentException with the cause kept.
      customData = (CustomData) Class.forName(className.trim()).getDeclaredConstructor().newInstance();
    }
    catch (Exception e)
    {
      Trace.out(e);
      throw new IllegalArgumentException("Cannot create the custom data " + className + ": " + e, e);
    }
    // The context is linked both ways, so the custom data can read earlier parsed values and the
    // context can reach it.
    customData.setContext(getConfigContext());
    getConfigContext().setCustomData(customData);
    // The returned element forwards every nested start and end tag to the custom data and returns
    // itself, so it keeps handling deeper tags.
    return new ConfigElement()
    {
      public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
      {
        customData.startChild(uri, localName, qName, attributes, chData);
        return this;
      }

      public void endChild(String uri, String localName, String name, String chData)
      {
        customData.endChild(uri, localName, name, chData);
      }
    };
  }

  public void setConfigContext(ConfigContext configContext)
  {
    this.configContext = configContext;
  }
  
  public ConfigContext getConfigContext()
  {
  	// Creating the context here lets parsing run before setConfigContext; a later setConfigContext
  	// replaces it and drops the values already stored.
  	if(configContext == null)
      configContext=new ConfigContext();
  	return configContext;
  }
}
