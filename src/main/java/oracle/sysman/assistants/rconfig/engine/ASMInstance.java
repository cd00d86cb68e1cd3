package oracle.sysman.assistants.rconfig.engine;

/**
 * An ASM instance of a home.
 */
public class ASMInstance extends Instance
{
  public ASMInstance(String name, OraHome orahome)
  {
    super(name, orahome, ASMTYPE);
  }
}
