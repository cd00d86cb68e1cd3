// Stand-in for the database's DBMS_PDB package, which the SQL engine stand-in runs: checks a pluggable database's description file against the container on the stand-in host.
package oracle.sysman.assistants.util.sqlEngine;

import java.io.File;
import java.sql.SQLException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;
import org.xml.sax.helpers.DefaultHandler;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.sysman.assistants.util.CommonUtils;

/**
 * CHECK_PLUG_COMPATIBILITY reads the description file's parameter elements (such as
 * compatible='19.0.0'), puts what keeps the pluggable database out of the container into
 * pdb_plug_in_violations (in place of the rows of an earlier check of that name) and tells
 * whether nothing does: a pluggable database fits unless its compatible setting is above the
 * container's.
 */
class DbmsPdb
{
  static boolean checkPlugCompatibility(String file, String pdbName) throws SQLException
  {
    NodeList parameters;
    try
    {
      DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
      builder.setErrorHandler(new DefaultHandler());
      parameters = builder.parse(new File(file)).getElementsByTagName("parameter");
    }
    catch (Exception e)
    {
      throw new SQLException("ORA-65026: XML metadata file error : " + e.getMessage());
    }
    Cluster.change("DELETE FROM pdb_plug_in_violations WHERE name = ?", pdbName);
    String container = Cluster.value("SELECT value FROM v_parameter WHERE name = 'compatible'");
    for (int i = 0; i < parameters.getLength(); i++)
    {
      String[] parameter = parameters.item(i).getTextContent().split("=", 2);
      String compatible = parameter.length < 2 ? "" : parameter[1].replace("'", "").trim();
      if (parameter[0].trim().equalsIgnoreCase("compatible") && !CommonUtils.isV1HigherThanV2(container, compatible))
        Cluster.change("INSERT INTO pdb_plug_in_violations (time, name, cause, type, error_number, line, message, "
                       + "status, action) VALUES (CURRENT_TIMESTAMP, ?, 'Parameter', 'ERROR', 0, 1, ?, 'PENDING', ?)",
                       pdbName, "PDB's compatible parameter value (" + compatible + ") is greater than the CDB's "
                       + "compatible parameter value (" + container + ").",
                       "Set the CDB's compatible parameter to " + compatible + " or higher.");
    }
    return Cluster.value("SELECT name FROM pdb_plug_in_violations WHERE name = ?", pdbName) == null;
  }
}
