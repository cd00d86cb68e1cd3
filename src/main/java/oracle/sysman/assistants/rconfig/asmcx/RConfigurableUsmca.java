/*
 * Turns a parameter table into a silent usmca command line and runs it against the home named by
 * the ORACLE_HOME system property. The table must hold DISKGROUPS, a list of DiskGroup, and
 * INIT_PARAMS, a Hashtable; both passwords are passed through unchanged. A failure from usmca
 * comes back as RConfigException; otherwise an empty ConfigOpResult is returned.
 */
package oracle.sysman.assistants.rconfig.asmcx;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import oracle.sysman.assistants.rconfig.ConfigOpResult;
import oracle.sysman.assistants.rconfig.RConfigException;
import oracle.sysman.assistants.rconfig.RConfigurable;
import oracle.sysman.assistants.usmca.Usmca;

public class RConfigurableUsmca implements RConfigurable 
{

  /**
   * Prefixes a dash unless one is already there: "au_size" becomes "-au_size" and "-au_size" stays
   * as it is. A null or blank name gives null.
   */
  private String getHyphenatedParamName(String paramName)
  { 
    String hyphenatedStr = null;
   
    if(paramName != null && !paramName.trim().equals(""))
    {

      if(paramName.startsWith("-"))
        hyphenatedStr = paramName;
      else
        hyphenatedStr = "-" + paramName;

    }

    return hyphenatedStr;
  }

  @Override
  public ConfigOpResult doConfig(Hashtable params) throws RConfigException 
  {
    String[] argList = null;

    Usmca usmca = new Usmca(System.getProperty("ORACLE_HOME"));
    Hashtable initParams = (Hashtable) params.get("INIT_PARAMS");


    List paramList = new ArrayList();
    paramList.add("-silent");

    paramList.add("-configureASM");

    paramList.add("-sysAsmPassword");
    paramList.add(params.get("SYSASM_PWD"));

    paramList.add("-asmMonitorPassword");
    paramList.add(params.get("ASMSNMP_PWD"));

    ArrayList diskGroups = (ArrayList) params.get("DISKGROUPS");

    // Builds the options for each group in turn. A group DATA with redundancy NORMAL, parameter
    // au_size=4 and one disk /dev/sdb yields "-diskGroupName DATA -redundancy NORMAL -au_size 4
    // -disk /dev/sdb".
    for(int dg = 0; dg < diskGroups.size(); dg++)
    {
      DiskGroup diskGroup = (DiskGroup) diskGroups.get(dg);
      
      paramList.add("-diskGroupName");
      paramList.add(diskGroup.getDiskGroupName());

      paramList.add("-redundancy");
      paramList.add(diskGroup.getRedundancy());

      Hashtable dgParams = diskGroup.getDiskGroupParameters(); 

      // Hashtable enumeration order is unspecified, so the order of these options can differ
      // between runs.
      Enumeration e = dgParams.keys();
      while(e.hasMoreElements())
      {
        String name = (String)e.nextElement();
        String value = (String)dgParams.get(name);

        paramList.add(getHyphenatedParamName(name));

        // A blank value turns the option into a bare flag with no following argument.
        if(value != null && !value.trim().equals(""))
          paramList.add(value);

      }

      ArrayList disks = diskGroup.getMemberDisks();
      for(int i=0;i<disks.size();i++)
      {
        MemberDisk disk = (MemberDisk) disks.get(i);

        paramList.add("-disk");
        paramList.add(disk.getDiskPath());

        Hashtable diskParams = disk.getDiskParameters(); 

        Enumeration e1 = diskParams.keys();
        while(e1.hasMoreElements())
        {
          String name = (String)e1.nextElement();
          String value = (String)diskParams.get(name);

          paramList.add(getHyphenatedParamName(name));
          if(value != null && !value.trim().equals(""))
            paramList.add(value);

        }
      }
    }

    Enumeration keys = initParams.keys();
    while(keys.hasMoreElements())
    {
      String key = (String)keys.nextElement();
      String value = (String)initParams.get(key);

      paramList.add("-param");
      // Each init parameter becomes a -param option carrying key=value, e.g. "-param
      // processes=100"; a null value is written as "null".
      paramList.add(key + "=" + value);

    }
    argList = new String[paramList.size()];
    paramList.toArray(argList);
    ConfigOpResult result = new ConfigOpResult();
    try {
      usmca.execute(argList);
    } catch(Exception e)
    {
      throw new RConfigException(e);
    }
    return result;
  }
}
