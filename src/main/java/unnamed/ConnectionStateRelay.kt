package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Where the socket's connection events (OPEN, CONNECT, FAILED_ONCE, FAILED, CLOSE) are posted:
 * each becomes the repository's connection state, which the executor's requests check.
 */
class ConnectionStateRelay(private val state: MutableStateFlow<ConnectionStatus?>) {
    fun addListener(listener: WebSocketState) {
        state.value = listener
    }

    /** Sets the connection state to [status] (null: no connection event yet; a robot run starts over). */
    fun reset(status: ConnectionStatus?) {
        state.value = status
    }
}
