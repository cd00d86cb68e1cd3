package oracle.sysman.assistants.common.validationfwk;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;

/**
 * A task that gathers information for an information request.
 */
public interface IInformationTask
{
  /**
   * @return an Information element, named by the task, around what extractInformation finds
   */
  String getInfo(ConfigContext context);

  /**
   * @return the information, as XML elements
   */
  String extractInformation(ConfigContext context);

  String getInfoDescription();
}
