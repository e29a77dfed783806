/*
 * Runs one of three jobs picked by taskType, casting data to the object that job needs. Type 0
 * flushes a RealWriter, type 1 evicts idle connections from a ConnectionPool, and any other type
 * writes one frame for a WriterOwner. Type 1 returns 0, -1 or a wait in nanoseconds. The others
 * return only 0 or -1.
 */
package unnamed

import java.io.IOException

class WorkerTask(
  val taskType: Int,
  name: String,
  val data: Any?,
) : NamedTask(name, true) {
  /**
   * Builds a type-2 task named after the session with " writer" added.
   */
  constructor(session: WriterOwner) : this(2, "${session.name} writer", session)

  override fun runTask(): Long {
    return when (taskType) {
      0 -> {
        val writer = data as RealWriter
        synchronized(writer) {
          if (!writer.ready || writer.done) return -1L
          try {
            writer.flushBuffer()
          } catch (e: IOException) {
            // A failed flush is only recorded, and the pending-frame step still runs.
            writer.hasWriteError = true
          }
          try {
            // Pending frames are sent, and the count is reset, only once the buffer is empty.
            if (writer.isBufferEmpty()) {
              writer.emitPendingFrames()
              writer.pendingCount = 0
            }
          } catch (e: IOException) {
            writer.hasFlushError = true
            writer.errorCause = ClickableSpanHelper.wrap(SkippingSink())
          }
          return -1L
        }
      }
      1 -> {
        val pool = data as ConnectionPool
        val now = System.nanoTime()
        var inactiveCount = 0
        var activeCount = 0
        // Holds the longest idle time seen so far. Starting at MIN_VALUE lets the first idle
        // connection become the candidate.
        var earliestExpiry = Long.MIN_VALUE
        var earliestConnection: RealConnection? = null
        for (conn in pool.connections) {
          synchronized(conn) {
            // A connection with a positive prune result counts as in use and is never chosen for
            // eviction.
            if (pool.pruneConnection(conn, now) > 0) {
              activeCount++
              return@synchronized
            }
            inactiveCount++
            val idleTime = now - conn.idleAtNanos
            if (idleTime > earliestExpiry) {
              earliestExpiry = idleTime
              earliestConnection = conn
              return@synchronized
            }
            return@synchronized
          }
        }
        val evictAfter = pool.keepAliveNanos
        when {
          earliestExpiry >= evictAfter || inactiveCount > pool.maxIdle -> {
            val victim = earliestConnection!!
            synchronized(victim) {
              val isIdle = victim.allocations.isEmpty()
              // Returns 0 without evicting if the victim has gained allocations or its idle time
              // has changed since the scan.
              if (!isIdle || victim.idleAtNanos + earliestExpiry != now) return 0L
              victim.noNewExchanges = true
              pool.connections.remove(victim)
            }
            CharsetHelper.closeQuietly(victim.socket!!)
            if (pool.connections.isEmpty()) {
              pool.cleanupTask.cancel()
            }
            0L
          }
          // For example, with keepAliveNanos at 300 s and a longest idle time of 100 s, this
          // returns 200 s.
          inactiveCount > 0 -> evictAfter - earliestExpiry
          activeCount > 0 -> evictAfter
          else -> -1L
        }
      }
      else -> {
        val session = data as WriterOwner
        try {
          if (session.writeFrame()) 0L else -1L
        } catch (e: IOException) {
          // The failure goes to the session, and the task still returns -1.
          session.reportFailure(e, null)
          -1L
        }
      }
    }
  }
}
