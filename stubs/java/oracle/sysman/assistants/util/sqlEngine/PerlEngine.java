// Stand-in for the assistants' SQL engine package: the engine that runs Perl scripts (the project only names it).
package oracle.sysman.assistants.util.sqlEngine;

public class PerlEngine
{
}
