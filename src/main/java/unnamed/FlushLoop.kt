/*
 * Requests one delayed flush: waits the configured flush interval, then sends a FLUSH message
 * through the EventSink's sink.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class FlushLoop(
    private val channel: EventSink
) {
    suspend fun run(scope: CoroutineScope) {
        if (!scope.isActive) return
        // Skips when disabled or when a flush is already pending, so repeated calls don't stack
        // flushes.
        if (!channel.isEnabled || channel.isFlushing) return

        channel.isFlushing = true
        try {
            val interval = channel.storage.configurationData.flushInterval
            delay(interval)
            channel.sink.send(EventMessage(EventMessageType.FLUSH, null))
        } finally {
            // Reset in finally so cancellation during delay doesn't leave the flag set and block
            // later runs.
            channel.isFlushing = false
        }
    }
}
