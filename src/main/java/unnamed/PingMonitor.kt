/*
 * Keeps a socket, timing settings, a logger, a main-looper handler, and ping and timeout tasks
 * that each hold this monitor.
 */
package unnamed

import android.os.Handler
import android.os.Looper

internal class PingMonitor(
    private val ws: SocketConnection,
    private val timeoutMillis: Long,
    private val intervalMillis: Long,
    private val logger: EventLogger,
) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val pingTask = IndexedTask(this, 22)
    private val timeoutTask = IndexedCallback(this, 28)
}
