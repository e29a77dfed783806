package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Where the socket's connection events (OPEN, CONNECT, FAILED_ONCE, FAILED, CLOSE) are posted:
 * each becomes the repository's connection state, which the executor's requests check.
 */
class ConnectionStateRelay(private val state: MutableStateFlow<ConnectionStatus?>) {
    /** The connection state the events set (null: none yet), as the main activity's network banner reads it. */
    val flow: StateFlow<ConnectionStatus?> get() = state

    fun addListener(listener: WebSocketState) {
        state.value = listener
    }

    /** Sets the connection state to [status] (null: no connection event yet; a robot run starts over). */
    fun reset(status: ConnectionStatus?) {
        state.value = status
    }
}
