package oracle.sysman.assistants.rconfig;

/**
 * The result of a configuration that an RConfigurable carried out; one that could not be carried
 * out throws an RConfigException instead.
 */
public class ConfigOpResult
{
}
