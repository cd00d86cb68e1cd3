package oracle.sysman.assistants.rconfig;

import java.util.Hashtable;

/**
 * A configuration that RConfig hands to an outside assistant: the step gathers the parameters
 * from the request, the assistant carries the configuration out.
 */
public interface RConfigurable
{
  /**
   * @param params the parameters of the configuration, by name
   * @return the result of a configuration that was carried out
   * @throws RConfigException if the configuration could not be carried out
   */
  ConfigOpResult doConfig(Hashtable params) throws RConfigException;
}
