/*
 * Maps each child element of an AddInstanceToRAC request to a new step object, appends it to
 * _steps and keeps it as the current _step, so nested elements can be passed to that step.
 */
package oracle.sysman.assistants.rconfig.engine;

import oracle.sysman.assistants.rconfig.parser.ConfigElement;

import org.xml.sax.Attributes;

public class AddInstanceToRAC extends Request implements ConfigElement {

    //-------------------------------------------------------------
    // Constructor
    //-------------------------------------------------------------
    public AddInstanceToRAC() {
        super("AddInstanceToRAC");
    }

    //-----------------------------------------------------------
    // Public methods
    //-----------------------------------------------------------
    public ConfigElement startChild(String uri, String localName, String qName,
            Attributes attributes, String chData) {
        // An unrecognised element creates nothing and returns the most recently created step.
        if (localName.equals("LocalNodeCheck")) {
            _step = new LocalNodeCheck(getName());
            _steps.add(_step);
        } else if (localName.equals("ClusterCheck")) {
            _step = new ClusterCheck(getName());
            _steps.add(_step);
        } else if (localName.equals("OptionsCheck")) {
            _step = new OptionsCheck(getName());
            _steps.add(_step);
        } else if (localName.equals("AddInstance")) {
            // The element's first attribute is taken as the doCheck flag, which AddInstance later
            // compares with "YES" or "ONLY".
            _step = new AddInstance(attributes.getValue(0));
            _steps.add(_step);
        }
        return _step;
    }

    public void endChild(String uri, String localName, String name, String chData) {
    }
}
