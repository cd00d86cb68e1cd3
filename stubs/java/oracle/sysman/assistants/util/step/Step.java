// Stand-in for the assistants' step framework: one step of a configuration.
package oracle.sysman.assistants.util.step;

public class Step
{
}
