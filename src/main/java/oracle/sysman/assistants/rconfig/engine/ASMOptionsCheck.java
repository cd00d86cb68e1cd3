package oracle.sysman.assistants.rconfig.engine;

import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.asmcx.DiskGroup;
import oracle.sysman.assistants.rconfig.asmcx.MemberDisk;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.asm.ASMUtils;

import org.xml.sax.Attributes;

/**
 * This class is responsible for the options check step of ASM creation: each member disk of the
 * disk groups that the request names must be a disk of the host that no disk group has yet.
 */
public class ASMOptionsCheck extends Step
{
  /**
   * The disk groups of the request, as DiskGroup
   */
  protected ArrayList _diskGroups = new ArrayList();

  public ASMOptionsCheck(String requestName)
  {
    super(requestName);
  }

  @Override
  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
  {
    if (localName.equals("DiskGroup"))
    {
      _isParsed = true;
      DiskGroup diskGroup = new DiskGroup(attributes);
      _diskGroups.add(diskGroup);
      return diskGroup;
    }
    return super.startChild(uri, localName, qName, attributes, chData);
  }

  /**
   * Responsible for executing this check step.
   */
  @Override
  protected String runStep(List warnings) throws Exception
  {
    ASMUtils asmUtils = ASMUtils.getASMUtils();
    for (int dg = 0; dg < _diskGroups.size(); dg++)
    {
      ArrayList disks = ((DiskGroup) _diskGroups.get(dg)).getMemberDisks();
      for (int i = 0; i < disks.size(); i++)
      {
        String disk = ((MemberDisk) disks.get(i)).getDiskPath();
        try
        {
          asmUtils.validateCandidateDisk(disk);
        }
        catch (InstanceAccessException e)
        {
          Trace.out("Disk " + disk + " cannot be used: " + e.getMessage());
          return e.getMessage();
        }
      }
    }
    return SUCCESS;
  }

  @Override
  protected String returnValueInXML() throws Exception
  {
    return null;
  }
}
