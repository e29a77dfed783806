package unnamed

import com.fensanix.sdk.model.pojo.socket.SocketMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The chat socket's messages of types the SDK does not handle, kept in arrival order for the chat list. */
class UnsupportedRepository {
    private val state = MutableStateFlow<List<SocketMessage>>(emptyList())

    val messages: StateFlow<List<SocketMessage>> get() = state

    fun addMessage(message: SocketMessage) {
        state.value = state.value + message
    }
}
