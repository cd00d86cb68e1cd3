package oracle.sysman.assistants.common.validationfwk;

/**
 * A task that gathers information for an information request.
 */
public interface IInformationTask
{
}
