// Stand-in for the assistants' step framework: steps could not be created.
package oracle.sysman.assistants.util.step;

public class StepCreationException extends Exception
{
}
