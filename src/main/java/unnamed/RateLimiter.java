/*
 * Keeps a single-thread executor whose bounded queue is sized from the configured maximum rate,
 * and a level from 0 to 100 that tracks how long that queue stays full or not full. enqueueReport
 * sends each report to the dispatcher as a highest-priority event together with a callback bound
 * to this limiter. computeLevel updates level and lastUpdateTime in place on each call, so its
 * result depends on when it was last called.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RateLimiter {

  public final double baseRate;
  public final ArrayBlockingQueue queue;
  public final ThreadPoolExecutor executor;
  public final long intervalMillis;
  public final int queueCapacity;
  public final double maxRatePerSecond;
  public final ArrayBuilder callback;
  public final ReportTransport dispatcher;
  public int level;
  public long lastUpdateTime;

  /**
   * Конструктор ограничителя скорости
   *
   * @param config конфигурация
   */
  public RateLimiter(ReportTransport dispatcher, RateSettings config, ArrayBuilder callback) {

    this.maxRatePerSecond = config.maxRate;
    this.baseRate = config.baseRate;
    // The config gives seconds; storing milliseconds means, for example, 60 becomes 60000.
    this.intervalMillis = 1000L * config.intervalSeconds;
    this.dispatcher = dispatcher;

    this.callback = callback;
    // The maximum rate is truncated toward zero, e.g. 10.7 gives a capacity of 10;
    // ArrayBlockingQueue throws IllegalArgumentException for a capacity below 1.
    queueCapacity =
        (int)
            this
                .maxRatePerSecond;
    queue = new ArrayBlockingQueue(queueCapacity);
    // One thread with zero keep-alive runs tasks one at a time, at most queueCapacity more can
    // wait, and further submissions go to the executor's default rejection handler.
    executor =
        new ThreadPoolExecutor(
            1, 1, 0L, TimeUnit.MILLISECONDS, queue);

    level = 0;
    lastUpdateTime = 0L;
  }

  public void enqueueReport(PendingReport report, TaskCompletionSource tcs) {
    String identifier = report.identifier;
    Log.isLoggable("FirebaseCrashlytics", 3);

    // Every report goes out at HIGHEST priority wrapped with its payload, and the dispatcher
    // receives a callback carrying this limiter, tcs and the report.
    Priority priority = Priority.HIGHEST;
    ReportPayload data = report.payload;
    ReportEvent event = new ReportEvent(data, priority);
    ReportCallback reportCallback = new ReportCallback(6, this, tcs, report);
    dispatcher.schedule(event, reportCallback);
  }

  // Уровень растёт, пока очередь заполнена, и падает, пока в ней есть место,
  // на единицу за каждый прошедший интервал.
  public int computeLevel() {
    // The first call starts the clock at the current time, so it counts zero steps and returns the
    // current level.
    if (lastUpdateTime == 0L) {
      lastUpdateTime = System.currentTimeMillis();
    }

    long now = System.currentTimeMillis();
    long elapsed = now - lastUpdateTime;
    // Whole intervals since the last change, e.g. intervalMillis 60000 and 150000 ms elapsed give
    // 2 steps; an interval of 0 from config makes this division throw ArithmeticException.
    int steps = (int)(elapsed / this.intervalMillis);
    // queue.size() counts only waiting tasks, not the one the worker thread is running.
    boolean queueFull = this.queue.size() == this.queueCapacity;
    int candidate;
    if (queueFull) {
      candidate = this.level;
      int maxLevel = 100;
      // For example, level 98 plus 5 steps is capped at 100.
      candidate = Math.min(maxLevel, candidate + steps);
    } else {
      candidate = this.level;
      int minLevel = 0;
      // For example, level 3 minus 5 steps stops at 0.
      candidate = Math.max(minLevel, candidate - steps);
    }

    int nextLevel = candidate;
    // The timestamp moves only when the level changes: while the level holds, for instance at 100
    // with the queue still full, elapsed time keeps adding up, so once the queue drains all those
    // intervals are subtracted at once.
    if (this.level != nextLevel) {
      this.level = nextLevel;
      this.lastUpdateTime = System.currentTimeMillis();
    }

    return nextLevel;
  }
}
