package oracle.sysman.assistants.rconfig.asmcx;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.ConfigOpResult;
import oracle.sysman.assistants.rconfig.engine.ASMOptionsCheck;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

/**
 * The ASM creation step: parses <ASMCreateOptions> (the credentials of the SYSASM user sys and
 * of the ASM monitor user asmsnmp, the disk groups and the init parameters, <Param>) and has the
 * ASM configuration assistant create ASM through RConfigurableUsmca. With verify YES the disks
 * are checked first, as ASMOptionsCheck does; with ONLY they are only checked.
 */
public class UsmcaStep extends ASMOptionsCheck
{
  private String         _doPrechecks = null;
  private ArrayList      _credentials = new ArrayList();
  private Hashtable      _initParams  = new Hashtable();
  private ConfigOpResult _result      = null;

  public UsmcaStep(String doCheck)
  {
    super("CreateASM");
    _doPrechecks = doCheck.trim().toUpperCase();
    Trace.out("doPrechecks=" + _doPrechecks);
  }

  @Override
  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
  {
    if (localName.equals("Credentials"))
    {
      _isParsed = true;
      ASMCredentials credentials = new ASMCredentials();
      _credentials.add(credentials);
      return credentials;
    }
    if (localName.equals("Param"))
    {
      _isParsed = true;
      DiskGroup.addParameter(_initParams, attributes);
      return null;
    }
    return super.startChild(uri, localName, qName, attributes, chData);
  }

  @Override
  protected String runStep(List warnings) throws Exception
  {
    if (_doPrechecks.equals("YES") || _doPrechecks.equals("ONLY"))
    {
      String result = super.runStep(warnings);
      if (!result.equals(SUCCESS) || _doPrechecks.equals("ONLY"))
        return result;
    }

    Hashtable params = new Hashtable();
    params.put("DISKGROUPS", _diskGroups);
    params.put("INIT_PARAMS", _initParams);
    for (int i = 0; i < _credentials.size(); i++)
    {
      ASMCredentials credentials = (ASMCredentials) _credentials.get(i);
      String password = credentials.getPassword();
      if (password != null)
        params.put("asmsnmp".equalsIgnoreCase(credentials.getUser()) ? "ASMSNMP_PWD" : "SYSASM_PWD", password);
    }

    _result = new RConfigurableUsmca().doConfig(params);
    return (_result != null) ? SUCCESS : FAILURE;
  }
}
