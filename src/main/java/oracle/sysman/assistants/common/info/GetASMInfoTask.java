/*
 * Probes the local ASM setup through ASMUtils and reports it as an XML fragment that starts with a
 * Description element. extractInformation works in three gated stages: initialize decides whether
 * ASM is present, validateASMInstance decides whether it is running and whether SYSDBA access
 * works, and disk groups are fetched only when all three flags are true. Those flags then choose
 * the status attribute of the ASMInstance element and whether a Diskgroups block follows. An
 * InstanceAccessException raised while probing is traced and leaves the matching flags false
 * instead of propagating.
 */
package oracle.sysman.assistants.common.info;

import java.util.Iterator;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.InformationTask;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.asm.DiskGroup;

public class GetASMInfoTask extends InformationTask
{
    @Override
    public String extractInformation( ConfigContext context )
    {
        ASMUtils utils = new ASMUtils();
        boolean asmPresent = false;
        boolean asmRunning = false;
        String asmVersion = null;
        boolean hasSysdba = false;
        boolean hasDiskGroups = false;
        List dgList = null;
        
        try
        {
            // A successful initialize is the only test of presence; asmPresent is set before the
            // home and version lookups, so if those throw, ASM still counts as present and
            // asmVersion stays null, which prints as "null" in the version attribute.
            utils.initialize();
            //if no exception is thrown, consider ASM as present.
            asmPresent = true;
            
            OracleHome oracleHome = new OracleHome( utils.getASMOracleHome() );
            asmVersion = oracleHome.getVersion();
        }
        catch( InstanceAccessException e )
        {
            Trace.out( "ASM present: false. Exception: " + e.getMessage() );
        }
        
        if( asmPresent )
        {
            try
            {
                utils.validateASMInstance();
                asmRunning = true;
                hasSysdba = true;
            }
            catch( InstanceAccessException e )
            {
                Trace.out( "hasSYSDBA: false. Exception: " + e.getMessage() );
                // Only an ORA-01031 message is read as "running but no SYSDBA"; any other failure
                // leaves both flags false, so ASM is reported as present but not running.
                if( e.getMessage() != null && e.getMessage().contains( "ORA-01031" ) )
                {
                    // User does not have SYSDBA role, so in this case the ASM instance is running
                    asmRunning = true;
                    hasSysdba = false;
                }
            }
        }
        
        // dgList stays null unless this block runs, which is why the Diskgroups output below is
        // guarded by hasDiskGroups rather than by dgList.
        if( asmPresent && asmRunning && hasSysdba )
        {
            dgList = utils.getDiskgroups();
            if( dgList.size() > 0 )
            {
                hasDiskGroups = true;
            }
        }
        
        StringBuffer buffer = 
            new StringBuffer( "<Description>" + getInfoDescription() + "</Description>" );
        if( asmPresent )
        {
            if( asmRunning )
            {
                // Both branches write the same attributes and differ only in the status value.
                buffer.append( "<ASMInstance status=\"ASM_RUNNING\" name=\"" + utils.getSID() + 
                        "\" home=\"" + utils.getASMOracleHome() + "\" version=\"" + asmVersion + 
                        "\" dbuser_in_asmdba=\"" + hasSysdba + "\" />" );
            }
            else
            {
                buffer.append( "<ASMInstance status=\"ASM_NOT_RUNNING\" name=\"" + utils.getSID() + 
                        "\" home=\"" + utils.getASMOracleHome() + "\" version=\"" + asmVersion + 
                        "\" dbuser_in_asmdba=\"" + hasSysdba + "\" />" );
            }
        
            if( hasDiskGroups )
            {
                buffer.append( "<Diskgroups>" );
                Iterator it = dgList.iterator();
                while( it.hasNext() )
                {
                    DiskGroup dg = ( DiskGroup ) it.next(); 
                    buffer.append( "<Diskgroup name=\"" + dg.getDiskGroupName() + "\" size_mb=\"" + 
                            dg.getDiskSize() + "\" free_mb=\"" + dg.getFreeSize() + 
                            "\" redundancy=\"" + dg.getRedundancy() + "\" />" );
                }
                buffer.append( "</Diskgroups>" );
            }
        }
        else
        {
            // hasSysdba is only ever set inside the asmPresent branch, so here it is always false.
            buffer.append( "<ASMInstance status=\"ASM_NOT_PRESENT\" name=\"\" home=\"\" version=\"\" dbuser_in_asmdba=\"" + 
                        hasSysdba +  "\" />" );
        }
        return buffer.toString();
    }

    @Override
    public String getInfoDescription()
    {
        return "ASM Information";
    }

}
