/*
 * Builds a CreateASM request from its XML children. Each recognized child element creates a check
 * step or a usmca step, appends it to the request's step list in document order, and becomes the
 * handler for that child's subtree.
 */
package oracle.sysman.assistants.rconfig.asmcx;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.engine.ASMClusterCheck;
import oracle.sysman.assistants.rconfig.engine.ASMOptionsCheck;
import oracle.sysman.assistants.rconfig.engine.Request;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

/**
 * This class implements create ASM instance functionality.
 */
public class CreateASM extends Request implements ConfigElement
{

  public CreateASM()
  {
    super("CreateASM");
  }

  @Override
  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
  {
    Trace.out("localName" + localName);

    // An unrecognized name adds nothing and returns whichever step was last assigned, so that step
    // receives the element's events.
    if (localName.equals("ASMClusterCheck"))
    {
      _step = new ASMClusterCheck(this.getName());
      _steps.add(_step);
    }
    else if (localName.equals("ASMOptionsCheck"))
    {
      _step = new ASMOptionsCheck(this.getName());
      _steps.add(_step);
    }   
    else if(localName.equals("ASMCreateOptions"))
    {
      // The step is built from the element's first attribute by position.
      _step = new UsmcaStep(attributes.getValue(0)); 
      _steps.add(_step);
    }
    

    return _step;
  } 

  @Override
  public void endChild(String uri, String localName, String name, String chData)
  {
  }

}
