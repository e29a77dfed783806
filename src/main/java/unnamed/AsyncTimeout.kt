package unnamed

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import okio.Timeout

/**
 * A timeout that is tracked by a shared watchdog thread.
 *
 * Subclasses should override [AsyncTimeout.timedOut] to take action when a
 * timeout occurs.
 *
 * Use [AsyncTimeout.enter] and [AsyncTimeout.exit] to schedule and
 * unschedule timeouts.
 */
open class AsyncTimeout : Timeout() {
    /** True if this node is currently in the queue.  */
    var inQueue = false

    /**
     * The next node in the linked list, or null if this is the last element, or
     * if this node is not currently in the queue.
     */
    var next: AsyncTimeout? = null

    /**
     * If scheduled, this is the time that the watchdog should time this out.
     */
    var timeoutAt: Long = 0

    open fun timedOut() {}

    /**
     * Returns an exception to be thrown when a synchronous operation is canceled
     * early for timeout, with [cause] as its cause if it isn't null.
     */
    open fun newTimeoutException(cause: IOException?): InterruptedIOException {
        val interrupted = InterruptedIOException("timeout")
        if (cause != null) {
            interrupted.initCause(cause)
        }
        return interrupted
    }

    /**
     * Schedules this timeout with the watchdog thread, starting the thread if
     * no timeout has been scheduled yet.
     */
    fun enter() {
        val timeoutNanos = timeoutNanos()
        val hasDeadline = hasDeadline()

        // This return leaves inQueue false, so the matching exit() returns false.
        if (timeoutNanos == 0L && !hasDeadline) {
            return  // No timeout and no deadline? Don't bother with the queue.
        }

        synchronized(AsyncTimeout::class.java) {
            // A second enter() without exit() throws.
            if (inQueue) throw IllegalStateException("Unbalanced enter/exit")
            inQueue = true

            if (head == null) {
                // The head is a sentinel without a timeout; the watchdog thread starts only when
                // the first sentinel is created.
                head = AsyncTimeout()
                WatchdogThread().start()
            }

            val start = System.nanoTime()
            // Example: timeout 5 s, deadline 3 s away, so timeoutAt = start + 3 s.
            if (timeoutNanos != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline. Because nanoTime can
                // wrap around, minOf() is undefined for absolute values, but meaningful for
                // relative ones.
                timeoutAt = minOf(timeoutNanos, deadlineNanoTime() - start) + start
            } else if (timeoutNanos != 0L) {
                timeoutAt = start + timeoutNanos
            } else if (hasDeadline) {
                timeoutAt = deadlineNanoTime()
            } else {
                throw AssertionError()
            }

            // Insert the node in sorted order.
            val remainingNanos = timeoutAt - start
            var prev = head!!
            while (true) {
                // Offsets from start are compared instead of absolute times, so ordering holds
                // across nanoTime wraparound. Equal offsets go after existing nodes.
                if (prev.next == null || remainingNanos < prev.next!!.timeoutAt - start) {
                    next = prev.next
                    prev.next = this
                    if (prev === head) {
                        (AsyncTimeout::class.java as Object).notify() // Wake up the watchdog when inserting at the front.
                    }
                    break
                }
                prev = prev.next!!
            }
        }
    }

    /** Returns true if the timeout occurred.  */
    fun exit(): Boolean {
        synchronized(AsyncTimeout::class.java) {
            // Returns false for a timeout that enter() never queued.
            if (!inQueue) return false
            inQueue = false
            return cancelScheduledTimeout(this)
        }
    }

    companion object {
        /**
         * 60 s is 60,000 ms, or 60,000,000,000 ns.
         */
        @JvmField
        val IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60)
        @JvmField
        val IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)

        private fun cancelScheduledTimeout(node: AsyncTimeout): Boolean {
            // Remove the node from the linked list.
            synchronized(AsyncTimeout::class.java) {
                // The walk starts at the sentinel, so head itself is never unlinked.
                var cur = head
                while (cur != null) {
                    if (cur.next === node) {
                        cur.next = node.next
                        // Clears the link so a node that enters again carries no stale successor.
                        node.next = null
                        return false
                    }
                    cur = cur.next
                }

                // The node wasn't found in the linked list: it must have timed out!
                return true
            }
        }

        /** The watchdog thread's head node. null if no timeouts have been triggered.  */
        @JvmField
        var head: AsyncTimeout? = null
    }

}
