/*
 * Checks that LogFileTailer runs as a thread that hands its listener the file path and the log's
 * last lines, once at start and again after the file grows, and that the thread ends after
 * stopTailing.
 */
package oracle.sysman.assistants.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class LogFileTailerTest
{
  @TempDir
  Path dir;

  @Test
  public void theListenerGetsTheLastLinesOfTheLogAsItGrows() throws Exception
  {
    Path log = dir.resolve("job.log");
    Files.writeString(log, "one\ntwo\n");
    BlockingQueue<String> tails = new LinkedBlockingQueue<String>();
    // The last argument keeps two lines: the first call gets one and two, and after three is
    // appended the window moves on to two and three.
    LogFileTailer tailer = new LogFileTailer(log.toString(), (file, content) -> tails.add(file + ":" + content), 2);
    tailer.start();
    assertEquals(log + ":one\ntwo\n", tails.poll(10, TimeUnit.SECONDS));
    Files.writeString(log, "three\n", StandardOpenOption.APPEND);
    // wakes the tailer from its sampling sleep
    tailer.interrupt();
    assertEquals(log + ":two\nthree\n", tails.poll(10, TimeUnit.SECONDS));
    // The interrupt after stopTailing lets the thread leave its sleep, so join returns within its
    // ten-second timeout.
    tailer.stopTailing();
    tailer.interrupt();
    tailer.join(10000);
    assertFalse(tailer.isAlive());
  }
}
