package oracle.sysman.assistants.common.validationfwk;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;

/**
 * A validation that a validation group runs.
 */
public interface IValidationTask
{
  ValidationResultSet validate(ConfigContext context);

  ValidationResultSet fixAndValidate(ConfigContext context);

  String getTaskDescription();

  boolean isFixable();
}
