/*
 * Checks XMLErrorAdvisor, built with false and an XMLMessageHandler on a log file: a message set
 * whose worst level is WARNING yields CONTINUE and its text goes to the log, while a set holding
 * SEVERE yields ABORT and its text goes to standard output.
 */
package oracle.sysman.assistants.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Level;

import oracle.install.commons.util.StatusMessages;
import oracle.install.commons.util.exception.Advice;
import oracle.install.commons.util.exception.ErrorMessage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class XMLErrorAdvisorTest
{
  @TempDir
  Path dir;

  @Test
  public void aWarningIsLoggedAndGoesOnAFatalErrorIsPrintedAndAborts() throws Exception
  {
    Path log = dir.resolve("silent.log");
    // System.out is swapped for a buffer that captures what advise prints, and put back in finally
    // even if advise throws.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try
    {
      XMLErrorAdvisor advisor = new XMLErrorAdvisor(false, new XMLMessageHandler(log.toString()));
      assertEquals(Advice.CONTINUE, advisor.advise(this, new StatusMessages<ErrorMessage>(
        new ErrorMessage(Level.INFO), new ErrorMessage(Level.WARNING)), "The disk is almost full"));
      assertEquals(Advice.ABORT, advisor.advise(this, new StatusMessages<ErrorMessage>(
        new ErrorMessage(Level.WARNING), new ErrorMessage(Level.SEVERE)), "The disk is full"));
    }
    finally
    {
      System.setOut(out);
    }
    // The pattern must match the whole file, so the log holds only the warning line, prefixed by a
    // bracketed date and time, and nothing of the fatal message.
    assertTrue(Files.readString(log).matches("\\[ \\d{4}-\\d\\d-\\d\\d [^\\]]+\\] The disk is almost full\\n"),
               Files.readString(log));
    assertTrue(printed.toString().endsWith("The disk is full\n"), printed.toString());
  }
}
