/*
 * Tracks per-work timer entries in two maps that share one lock. cancelTimer removes a work id's
 * entry from timerMap and, only when that entry existed, removes the id from timerTaskMap as well.
 * An id with no timerMap entry leaves both maps unchanged.
 */
package unnamed;

import androidx.work.RunnableScheduler;
import androidx.work.impl.utils.WorkTimer;
import java.util.Objects;

import java.util.HashMap;

public final class TimerTracker {
  static {
    WorkManagerLogger.makeLogTag("WorkTimer");
  }

  public final RunnableScheduler config;

  public final HashMap timerMap = new HashMap<>();

  public final HashMap timerTaskMap = new HashMap<>();

  public final Object lock = new Object();

  public TimerTracker(RunnableScheduler cacheConfig) {
    config = cacheConfig;
  }

  public final void cancelTimer(WorkGenerationalId workGenerationalId) {
    // Holding lock makes the two removals for one id a single step for any other code that also
    // synchronizes on lock.
    synchronized (lock) {
      WorkTimer.WorkTimerRunnable timeoutTask = (WorkTimer.WorkTimerRunnable) timerMap.remove(workGenerationalId);
      if (timeoutTask != null) {
        WorkManagerLogger logger = WorkManagerLogger.getInstance();
        Objects.toString(workGenerationalId);
        logger.getClass();
        timerTaskMap.remove(workGenerationalId);
      }
    }
  }
}
