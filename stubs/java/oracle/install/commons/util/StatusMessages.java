// Stand-in for the installer framework's collection of status messages: the error messages of an operation.
package oracle.install.commons.util;

import java.util.List;
import java.util.logging.Level;

import oracle.install.commons.util.exception.ErrorMessage;

public class StatusMessages<T extends ErrorMessage>
{
  private final List<T> messages;

  @SafeVarargs
  public StatusMessages(T... messages)
  {
    this.messages = List.of(messages);
  }

  /**
   * @return the highest level of the messages, Level.INFO when there is none
   */
  public Level getAggregateLevel()
  {
    Level aggregate = Level.INFO;
    for (T message : messages)
    {
      if (message.getLevel().intValue() > aggregate.intValue())
        aggregate = message.getLevel();
    }
    return aggregate;
  }
}
