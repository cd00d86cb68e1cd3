// Stand-in for the assistants' attributes library: what identifies a database and its instance.
package oracle.sysman.assistants.util.attributes;

public interface DBIdentificationAttributes
{
  String getSid();

  String getDBName();

  String getDBUniqueName();

  String getDBDomain();

  String getGlobalDBName();
}
