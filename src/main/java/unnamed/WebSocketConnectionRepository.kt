package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Remembers when the app last closed the trading socket itself (RequestExecutor.disconnect), so
 * a closed socket can be told from a lost one.
 */
class WebSocketConnectionRepository {
    private val disconnectedAt = MutableStateFlow<Long?>(null)

    /** Records a disconnect made by the app, now. */
    fun onDisconnect() {
        disconnectedAt.value = System.currentTimeMillis()
    }

    /** The time (epoch milliseconds) of the last disconnect made by the app, or null. */
    fun observe(): StateFlow<Long?> = disconnectedAt
}
