/*
 * Describes the Oracle home named by the context's source home as an XML fragment: base, home name
 * and version, then an optional node list, a Windows service user and an edition flag. The
 * description and the first three elements are appended before the try block, so they appear even
 * when later lookups fail. Any exception inside the try is swallowed, and the result then ends
 * with whatever had already been appended.
 */
package oracle.sysman.assistants.common.info;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.util.CommonOsUtils;
import oracle.sysman.assistants.common.validationfwk.InformationTask;
import oracle.sysman.assistants.util.InventoryUtil;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsWindows;

public class OracleHomeInfoTask extends InformationTask
{

    @Override
    public String extractInformation(final ConfigContext context)
    {
        // Only cast to OsUtilsWindows inside the isWindows branch below.
        OsUtils osUtils = OsUtilsBase.getOsUtils();

        String oracleHome = context.getSourceHome();
        OracleHome oracleHomeObj = new OracleHome(oracleHome);
        
        StringBuffer buffer = new StringBuffer( "" )
        .append( "<Description>" + getInfoDescription() + "</Description>" )
        .append( "<OracleBase>" )
        .append( CommonOsUtils.getBaseFromOrabase(oracleHome) )
        .append( "</OracleBase>" )
        .append( "<HomeName>" )
        .append( InventoryUtil.getHomeName(oracleHome) )
        .append( "</HomeName>" )
        .append( "<Version>" )
        .append( oracleHomeObj.getVersion() )
        .append( "</Version>" );
        
        try 
        {
            String[] nodes = oracleHomeObj.getNodeNames(null);
            // The Nodes element is left out entirely when getNodeNames returns null or an empty
            // array.
            if (nodes != null && nodes.length > 0)
            {
                buffer.append( "<Nodes>" );
                for (int i=0;i< nodes.length;i++)
                {
                    buffer.append( "<Node" )
                      .append( " name=\"" )
                      .append( nodes[i] )
                      .append( "\"/>" );
                }
                buffer.append("</Nodes>");
            }
            
          if (OsUtilsBase.isWindows())
          {
            // The service user element is written only on Windows and only when the home requires
            // a service user password.
            boolean isSecEnabled = ((OsUtilsWindows)osUtils).isServiceUserPasswordRequired(oracleHome);
            if (isSecEnabled)
            {
              buffer.append("<WindowsServiceUser>");
              buffer.append(((OsUtilsWindows)osUtils).getServiceUserName(oracleHome));
              buffer.append("</WindowsServiceUser>");
            }
          }
          
          buffer.append("<EnterpriseEdition>");
          buffer.append(oracleHomeObj.hasEELicense() ? "true" : "false");
          buffer.append("</EnterpriseEdition>");
          
        }
        catch (Exception e) 
        {
        }
        
        return buffer.toString();
    }

    @Override
    public String getInfoDescription()
    {
        return "Oracle Home Information";
    }

}
