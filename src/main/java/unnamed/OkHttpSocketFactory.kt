package unnamed

import com.tinder.scarlet.Message
import com.tinder.scarlet.ShutdownReason
import com.tinder.scarlet.Stream
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.utils.FlowableStream
import io.reactivex.processors.PublishProcessor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * Opens the trading websocket at [url] with OkHttp for the Scarlet service: one OkHttp socket per
 * [WebSocket] Scarlet creates, its callbacks turned into Scarlet's connection events.
 */
class OkHttpSocketFactory(
    private val client: OkHttpClient,
    private val url: String,
) : WebSocket.Factory {

    override fun create(): WebSocket = OkHttpSocket()

    private inner class OkHttpSocket : WebSocket {
        private val events = PublishProcessor.create<WebSocket.Event>().toSerialized()
        @Volatile
        private var socket: okhttp3.WebSocket? = null

        override fun open(): Stream<WebSocket.Event> {
            val stream = FlowableStream(events.onBackpressureBuffer())
            socket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
                override fun onOpen(webSocket: okhttp3.WebSocket, response: Response) {
                    events.onNext(WebSocket.Event.OnConnectionOpened(webSocket))
                }

                override fun onMessage(webSocket: okhttp3.WebSocket, text: String) {
                    events.onNext(WebSocket.Event.OnMessageReceived(Message.Text(text)))
                }

                override fun onMessage(webSocket: okhttp3.WebSocket, bytes: ByteString) {
                    events.onNext(WebSocket.Event.OnMessageReceived(Message.Bytes(bytes.toByteArray())))
                }

                override fun onClosing(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
                    events.onNext(WebSocket.Event.OnConnectionClosing(ShutdownReason(code, reason)))
                }

                override fun onClosed(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
                    events.onNext(WebSocket.Event.OnConnectionClosed(ShutdownReason(code, reason)))
                    events.onComplete()
                }

                override fun onFailure(webSocket: okhttp3.WebSocket, t: Throwable, response: Response?) {
                    events.onNext(WebSocket.Event.OnConnectionFailed(t))
                    events.onComplete()
                }
            })
            return stream
        }

        override fun send(message: Message): Boolean {
            val s = socket ?: return false
            return when (message) {
                is Message.Text -> s.send(message.value)
                is Message.Bytes -> s.send(message.value.toByteString())
            }
        }

        override fun close(shutdownReason: ShutdownReason): Boolean =
            socket?.close(shutdownReason.code, shutdownReason.reason) ?: false

        override fun cancel() {
            socket?.cancel()
        }
    }
}
