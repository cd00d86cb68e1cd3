/*
 * Returns a fixed fragment, a description plus two nodes both reported UP, without reading the
 * context.
 */
package oracle.sysman.assistants.common.info;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.InformationTask;

public class TestInformation extends InformationTask {

	@Override
	public String extractInformation(ConfigContext context) {
		StringBuffer buffer = new StringBuffer( "" )
        .append( "<Description>" + getInfoDescription() + "</Description>" )
        .append( "<Node name=\"localNode\" status=\"UP\"/>")
        .append("<Node name=\"remoteNode\" status=\"UP\"/>");
        
		
		return buffer.toString();
	}

	@Override
	public String getInfoDescription() {
		return "Test Information";
	}

}
