package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Does nothing while a run is pending; otherwise waits the configured delay and then processes.
 */
fun Throttle.throttledBlock(): suspend CoroutineScope.() -> Unit = {
    if (running.compareAndSet(false, true)) {
        try {
            // A call arriving during this delay is dropped, not queued, so only one process runs per
            // window.
            delay((appData as ThrottleConfig).delayMillis)
            process()
        } finally {
            running.getAndSet(false)
        }
    }
}
