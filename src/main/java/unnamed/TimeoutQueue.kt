package unnamed

/**
 * The watchdog's side of AsyncTimeout's queue (okio's awaitTimeout): called with the
 * AsyncTimeout class monitor held.
 */
object TimeoutQueue {
    /**
     * Removes and returns the node at the head of the queue once its deadline has passed, waiting
     * for it as needed. Returns null when the wait was cut short (a node was inserted at the front
     * or the deadline is still ahead), and the head sentinel itself when the queue stayed empty for
     * the idle timeout, which tells the watchdog to exit.
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun awaitTimeout(): AsyncTimeout? {
        val lock = AsyncTimeout::class.java as Object
        val node = AsyncTimeout.head!!.next
        if (node == null) {
            val startNanos = System.nanoTime()
            lock.wait(AsyncTimeout.IDLE_TIMEOUT_MILLIS)
            return if (AsyncTimeout.head!!.next == null &&
                System.nanoTime() - startNanos >= AsyncTimeout.IDLE_TIMEOUT_NANOS
            ) {
                AsyncTimeout.head
            } else {
                null
            }
        }
        var waitNanos = node.timeoutAt - System.nanoTime()
        if (waitNanos > 0) {
            val waitMillis = waitNanos / 1_000_000L
            waitNanos -= waitMillis * 1_000_000L
            lock.wait(waitMillis, waitNanos.toInt())
            return null
        }
        AsyncTimeout.head!!.next = node.next
        node.next = null
        return node
    }
}
