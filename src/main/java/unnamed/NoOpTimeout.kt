/*
 * An okio Timeout whose setters ignore their values and whose throwIfReached never throws.
 */
package unnamed

import java.util.concurrent.TimeUnit

import okio.Timeout

internal class NoOpTimeout : Timeout() {
  override fun timeout(timeout: Long, unit: TimeUnit): Timeout = this

  override fun throwIfReached() {}

  override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout = this
}
