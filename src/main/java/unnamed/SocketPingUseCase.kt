package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

/**
 * Pings a trading server as ServerSelector compares them: opens a websocket to the server's
 * address and closes it as soon as it is open. The answer is whether it opened and how many
 * milliseconds that took; a server that refuses or does not answer within [TIMEOUT_SECONDS] fails.
 */
object SocketPingUseCase : BaseSocketPingUseCase {
    private const val TIMEOUT_SECONDS = 5L

    private val client = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    override suspend fun invoke(request: SocketPingRequest): SocketPingRequestSuccess {
        val started = System.nanoTime()
        val opened = try {
            suspendCancellableCoroutine { answer ->
                val socket = client.newWebSocket(Request.Builder().url(request.url).build(), object : WebSocketListener() {
                    override fun onOpen(webSocket: WebSocket, response: Response) {
                        webSocket.close(1000, null)
                        if (answer.isActive) answer.resume(true)
                    }

                    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                        if (answer.isActive) answer.resume(false)
                    }
                })
                answer.invokeOnCancellation { socket.cancel() }
            }
        } catch (e: IllegalArgumentException) {
            false // not a websocket or http(s) address
        }
        val time = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - started)
        return SocketPingRequestSuccess(opened, if (opened) time else null)
    }
}
