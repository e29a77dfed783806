/*
 * Marks the screen as fully drawn and then runs and discards the queued callbacks, with the flag
 * and the list both guarded by one lock.
 */
package unnamed

import java.util.ArrayList
import java.util.concurrent.Executor

class FullyDrawnReporter(
    executor: androidx.activity.BfFwtwZHT3luCnJBF85iVAqvAtoin,
    reportFullyDrawn: ReportFullyDrawnCallback
) {
    val executor: Executor = executor
    val reportFullyDrawn: () -> Unit = reportFullyDrawn
    val lock: Any = Any()  // lock for synchronization between `isFullyDrawnReported` and `callbacks`
    val callbacks: ArrayList<() -> Unit> = ArrayList()
    var isFullyDrawnReported: Boolean = false

    fun onFullyDrawn() {
        synchronized(lock) {
            isFullyDrawnReported = true
            // Callbacks run while the lock is held, so a slow callback blocks any other code
            // waiting on that lock.
            callbacks.forEach { callback ->
                callback()
            }
            // Clearing means a repeated onFullyDrawn call does not run the same callbacks again.
            callbacks.clear()
        }
    }
}
