/*
 * Lists the cluster's server pools from HAUtils as a ServerPools XML fragment, one ServerPool
 * element per pool carrying its name and its maximum size as cardinality. The pool named "free" in
 * any case and legacy-type pools are skipped. Any exception is traced and the closing tag is still
 * appended, so both wrapper tags are always present around a possibly empty or partial list.
 */
package oracle.sysman.assistants.common.info;

import java.util.Iterator;
import java.util.List;

import oracle.cluster.server.ServerGroup;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.InformationTask;
import oracle.sysman.assistants.util.hasi.HAUtils;

public class ServerPoolInfoTask extends InformationTask
{
    @Override
    public String extractInformation( ConfigContext context )
    {        
        StringBuffer buffer = new StringBuffer("<ServerPools>");

        try
        {
            List serverGroups = HAUtils.getInstance().getServerGroups();
            Iterator it = serverGroups.iterator();
            
            while (it.hasNext())
            {
                ServerGroup sg = (ServerGroup)it.next();
                String sgName = sg.getUserAssignedName();
                Trace.out("Server Pool: " + sgName);
                
                if (!sgName.equalsIgnoreCase("free") &&
                        !HAUtils.getInstance().isLegacyTypeServerGroup(sgName))
                    buffer.append("<ServerPool name=\"" + sgName + "\" cardinality=\"" + sg.getMaxSize() + "\"/>");
            }
        }
        catch ( Exception e )
        { 
            Trace.out( "Exception getting server pools: " + e.getMessage() );
        }
        buffer.append("</ServerPools>");
        return buffer.toString();
    }

    @Override
    public String getInfoDescription()
    {
        return "Server Pool Information";
    }

}
