/*
 * Builds the ordered step list for a ConvertToRAC request from its child element names. Each
 * recognised element creates its step, makes it the current step and appends it to the list.
 * Attributes are passed into a step's constructor or setter only when present. For Convert, a
 * non-blank data move value is also passed on.
 */
package oracle.sysman.assistants.rconfig.engine;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

/**
 * The RACConversion class corresponds to the ConvertToRAC request type in the
 * workflow specifications XML. LocalNodeCheck, ClusterCheck, OptionsCheck,
 * SharedStorageCheck and Convert are valid children.
 */
public class RACConversion extends Request implements ConfigElement
{

  public static final String DATAMOVE="dataMove";

  public RACConversion()
  {
      super("ConvertToRAC");
  }

  /**
   * start the child
   */
  public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes,String chData)
  {
    if (localName.equals("LocalNodeCheck")){
      _step = new LocalNodeCheck(getName());
      _steps.add(_step);
    }
    else if (localName.equals("ClusterCheck")){
      // skipPreConfigChecks is passed only when the attribute is present; otherwise the step's
      // default constructor is used.
      if ((attributes != null) && (attributes.getValue("skipPreConfigChecks") != null)) {
        _step = new ClusterCheck(getName(), attributes.getValue("skipPreConfigChecks"));
      } else {
        _step = new ClusterCheck(getName());
      }

      _steps.add(_step);
    }
    else if (localName.equals("OptionsCheck")){
       _step = new OptionsCheck(getName());
      _steps.add(_step);
    }
     else if (localName.equals("SharedStorageCheck")){
      Trace.out("Returning SharedStorageCheck");
       if ((attributes != null) && (attributes.getValue("skipPreConfigChecks") != null)) {
        _step = new SharedStorageCheck(getName(), attributes.getValue("skipPreConfigChecks"));
      } else {
        _step = new SharedStorageCheck(getName());
      }
      _steps.add(_step);
    }
    else if (localName.equals("Convert")){
      // Convert reads its attributes without a null check, so that element must come with
      // attributes. A blank dataMove value is ignored.
      _step = new Convert( attributes.getValue("verify"));
      String bkupRestore = attributes.getValue(DATAMOVE);
      if(bkupRestore!= null && !bkupRestore.trim().equals(""))
        ((Convert)_step).setBackupRestoreState(bkupRestore);

      _steps.add(_step);
    }

    // For an unrecognised element, the last recognised step is returned again, or null if none has
    // been seen yet.
    return _step;
  }

  /**
   * does nothing
   */
  public void endChild(String uri, String localName, String name, String chData)
  {

  }

}
