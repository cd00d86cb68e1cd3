package oracle.sysman.assistants.common.validationfwk;

/**
 * What a fixable validation would change to fix what it found.
 */
public class FixupDetail
{
}
