// Stand-in for the assistants' step framework: the environment that steps run in.
package oracle.sysman.assistants.util.step;

import oracle.sysman.assistants.util.attributes.CommonAttributes;

public abstract class StepContext
{
  protected CommonAttributes m_commonAttr;

  public StepContext(String oracleHome)
  {
    m_commonAttr = new CommonAttributes(oracleHome, null);
  }
}
