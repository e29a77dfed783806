/*
 * Pairs a Scarlet WebSocket with its Disposable; toString prints it as Session.
 */
package unnamed
import com.tinder.scarlet.WebSocket

data class WebSocketSession(
    val webSocket: WebSocket,
    val webSocketDisposable: Disposable
) {
    override fun toString(): String =
        "Session(webSocket=$webSocket, webSocketDisposable=$webSocketDisposable)"
}
