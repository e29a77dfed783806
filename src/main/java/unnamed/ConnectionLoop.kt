package unnamed

import android.util.Log
import `j$`.util.Objects as DesugaredObjects
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import java.util.Objects
import kotlinx.coroutines.isActive

/**
 * Handles a [WebSocketEvent] for a [TimedWebSocketSelector]: updates its retry count and state,
 * and opens or closes its connection.
 *
 * @property stateHolder [TimedWebSocketSelector] holding the state of the websocket connection.
 * @param completion [Continuation] to complete the coroutine.
 */
class ConnectionLoop(
    val stateHolder: TimedWebSocketSelector,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
    var event: Any? = null

    public final override fun invokeSuspend(any: Any?): Any? {
        var woVar: WebSocketManager
        var z = true
        val selector = stateHolder

        val str = event as WebSocketEvent
        val isMessage = str is ConstantValue
        if (!isMessage) {
            Objects.toString(str)
        }
        val webSocketManager = selector.connection

        if (str is ConnectionOpenedEvent) {
            selector.retryCount = 0
            selector.connection.isConnecting = true
            selector.addListener(WebSocketState.OPEN)
            woVar = selector.connection
            woVar.initialize(this)
            woVar = selector.connection
            woVar.flushPendingMessages(this)
            webSocketManager.isConnecting = z

        } else if (str is ConstantValue) {

            val webSocket = str.any
            var entry = (webSocket as? BinaryMessage)?.let {
                String(it.bytes, Encodings.UTF8)
            } ?: webSocket.toString()

            // The text is split into chunks of 1000, but nothing is done with them.
            for (chunk in StringSplitter.split(1000, entry) as ArrayList<String>) {
            }
            selector.retryCount = 0
            selector.lastCheckTime = System.currentTimeMillis()
            val job = selector.pendingJob
            if (job == null || job.isCancelled) {
                val selector3 = selector
                val launch = CoroutineLauncher.launch(
                    CoroutineDispatchers2.IO,
                    DispatcherProvider.DEFAULT,
                    null,
                    ConnectionLoopBody(selector3, null),
                    2
                )
                selector.pendingJob = launch
            }
            else {
                val job2 = selector.pendingJob
                if (job2 != null && job2.isActive()) {
                    job2.cancel()
                    val selector4 = selector
                    val launch = CoroutineLauncher.launch(
                        CoroutineDispatchers2.IO,
                        DispatcherProvider.DEFAULT,
                        null,
                        ConnectionLoopBody(selector4, null),
                        2
                    )
                    selector.pendingJob = launch
                }
            }
            selector.addListener(WebSocketState.CONNECT)
            webSocketManager.isConnecting = z

        } else if (str is ConnectionFailedEvent) {
            selector.retryCount += 1
            woVar = selector.connection
            selector.addListener(WebSocketState.FAILED_ONCE)
            if (selector.retryCount < 3) {
                webSocketManager.isConnecting = false
            } else {
                val name = (selector.settings as SocketSettings).name
                Log.e("DISCONNECT", name ?: "")
                selector.retryCount = 0
                woVar = selector.connection
                woVar.reconnect(this)
                selector.addListener(WebSocketState.FAILED)
                selector.retryConnection(this)
                webSocketManager.isConnecting = false
            }
        } else if (str is ConnectionClosingEvent) {
            selector.retryCount = 0
            woVar = selector.connection
            woVar.reconnect(this)
            selector.addListener(WebSocketState.CLOSE)
            selector.retryConnection(this)
            webSocketManager.isConnecting = false
        } else if (str is ConnectionClosedEvent) {
            selector.retryCount = 0
            woVar = selector.connection
            woVar.reconnect(this)
            selector.addListener(WebSocketState.CLOSE)
            selector.retryConnection(this)
            webSocketManager.isConnecting = false
        } else {
            webSocketManager.isConnecting = false
        }
        return Unit

    }

    override fun invoke(obj: Any?, continuation: Continuation<Any?>): Any? {
        return (create(obj as WebSocketEvent, continuation) as ConnectionLoop).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val loop = ConnectionLoop(stateHolder, completion)
        loop.event = value
        return loop
    }
}
