// Stand-in for the installer framework's severity of an error.
package oracle.install.commons.util.exception;

public enum Severity
{
  INFO, WARNING, FATAL
}
