/*
 * Answers a GetVersion request. runStep loads the named class, checks that it is a Request, and
 * creates one only to read its request name. The returnValue methods then report that name with
 * the engine's version, so runStep must run first; before it, the name prints as null.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.util.List;

import oracle.ops.mgmt.trace.Trace;

/**
 * GetVersion's step: the request that a class name stands for, and the version of the
 * request format that this engine reads.
 */
public class ConfigVersionCheck extends Step
{
  private final String _className;

  private String _requestType = null;

  public ConfigVersionCheck(String className)
  {
    super("GetVersion");
    _className = className;
  }

  protected String runStep(List warnings) throws Exception
  {
    Trace.out("Checking the version for " + _className);
    // A null class name becomes the empty string, so Class.forName throws ClassNotFoundException
    // rather than a NullPointerException.
    Class requestClass = Class.forName(_className == null ? "" : _className.trim());
    if (!Request.class.isAssignableFrom(requestClass))
      throw new InvalidConfigurationException(_className + " is not a request class");
    // The class needs an accessible no-argument constructor, else this throws out of runStep.
    _requestType = ((Request) requestClass.getDeclaredConstructor().newInstance()).getName();
    return SUCCESS;
  }

  protected String returnValueInXML()
  {
    return "        <Version request=\"" + _requestType + "\" >" + RConfigEngine.getVersion() + "</Version>\n";
  }

  protected String returnValueInText()
  {
    return _requestType + " " + RConfigEngine.getVersion();
  }
}
