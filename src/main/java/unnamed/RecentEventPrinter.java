/*
 * Lifecycle listener that, on start, prints each log record in the bound context's origin list
 * that is under 300 ms old. stop only clears the started flag.
 */
package unnamed;

import java.util.ArrayList;

public abstract class RecentEventPrinter extends ContextBoundBase implements LifecycleListener {
  public boolean started = false;

  @Override
  public final void start() {
    // The flag is set before the null check, so isStarted reports true even when nothing is
    // printed.
    started = true;
    if (context == null) {
      return;
    }

    // Prints only the records made within the last 300 ms.
    long currentTime = System.currentTimeMillis();
    ArrayList<LogNode> logNodes =
        (ArrayList<LogNode>) context.context.getOrigin();
    for (LogNode logNode : logNodes) {
      LogRecord logRecord = (LogRecord)logNode;
      long differenceMs = currentTime - Long.valueOf(logRecord.timestamp).longValue();
      // The check is strict: with now at 10,000, a record at 9,800 is printed, but one at 9,700
      // (exactly 300 ms) is skipped.
      boolean isRecent = (differenceMs < 300L);
      if (isRecent) {
        StringBuilder append = new StringBuilder();
        RecordPrinter.appendRecord(append, "", logRecord);
        System.out.print(append);
      }
    }
  }

  @Override
  public final boolean isStarted() {
    return started;
  }

  @Override
  public final void stop() {
    started = false;
  }
}
