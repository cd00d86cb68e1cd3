// Stand-in for the assistants' utility library: checks a step context can hand out on a database.
package oracle.sysman.assistants.util;

public class DatabaseValidator
{
}
