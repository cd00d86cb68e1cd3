// Stand-in for the installer framework's advice on an error: go on or stop.
package oracle.install.commons.util.exception;

public enum Advice
{
  CONTINUE, ABORT
}
