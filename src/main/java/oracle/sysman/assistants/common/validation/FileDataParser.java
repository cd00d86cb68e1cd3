/*
 * Builds a map from each FileData element's name to the attributes listed for it. startChild adds
 * one entry per element as parsing goes on, and getFileDataMap hands the finished map to callers
 * such as FileAttributesCheck.
 */
package oracle.sysman.assistants.common.validation;

import java.util.HashMap;
import java.util.Map;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.CustomData;

import org.xml.sax.Attributes;

public class FileDataParser extends CustomData {

    Map<String, String[]> fileDataMap = new HashMap<String, String[]>();
    public FileDataParser() {

    }

    public void startChild(String uri, String localName, String qName,
                     Attributes attributes, String chData) {
      if (localName.equalsIgnoreCase("FileData")) {
        String name = attributes.getValue("name");
        Trace.out("FileDataParser name " + name);
        // Nameless or blank-named elements are skipped, and a repeated name replaces the earlier
        // entry. A missing or blank attrsToCheck stores null, so the file is listed with nothing
        // to check. Parts are split on commas without trimming, so "exists, readable" gives
        // "exists" and " readable".
        if (name != null && !name.trim().equals("")) {
            String attrs = attributes.getValue("attrsToCheck");
            if (attrs != null && !attrs.trim().equals(""))
                fileDataMap.put(name, attrs.split(","));
            else
                fileDataMap.put(name, null);
        }
      }
    }

    public void endChild(String uri, String localName, String name,
                         String chData) {
    }

    public void setFileDataMap(Map<String, String[]> fileDataMap) {
      this.fileDataMap = fileDataMap;
    }


    public Map<String, String[]> getFileDataMap() {
      return fileDataMap;
    }


}
