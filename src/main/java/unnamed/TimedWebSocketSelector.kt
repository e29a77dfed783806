package unnamed

import kotlin.time.Duration.Companion.minutes

/**
 * An abstraction for [WebSocketBestSelector] to store and manage the web socket
 * connection, retry count, connection scope and last time the
 * connection was checked.
 */
abstract class TimedWebSocketSelector(
    private val webSocketBestSelector: WebSocketBestSelector,
) {
    private val secondaryHolder: Lazy<Any> = lazy { webSocketBestSelector }

    private lateinit var connection: WebSocketManager

    /** The socket executor this state belongs to (it sets itself here when created). */
    var executor: WebSocketManager
        get() = connection
        set(value) {
            connection = value
        }

    /**
     * Reading webSocketConnection before connection is assigned throws, and the first value read
     * is cached afterward.
     */
    private val connectionHolder by lazy(::connection)

    internal val webSocketConnection: WebSocketManager
        get() = connectionHolder

    var retryCount = 0
    var scope: JobHandle? = null
    var lastCheckTime = -1L

    internal object TimedWebSocketSelectorExtension {
        fun TimedWebSocketSelector.isStale(): Boolean {
            val currentTime = System.currentTimeMillis()
            // Despite the name, this is true when the last check was under one minute ago; the
            // initial -1 makes it false.
            val isStale = (currentTime - lastCheckTime) < 1.minutes.inWholeMilliseconds
            return isStale
        }

        /**
         * Cancels any running scope and waits for it to finish before clearing it, so no old job
         * overlaps a new one.
         */
        suspend fun TimedWebSocketSelector.connect() {
            scope?.apply {
                cancel()
                join()

            }.run { scope = null }
        }

        fun TimedWebSocketSelector.addListener(listener: WebSocketState) {
            webSocketConnection.appDataRepository.retryFlow.addListener(listener)
        }

    }
}

/** The connection state holder the program gives the socket executor (its retry count and last message time). */
class TimedWebSocketSelectorImpl(webSocketBestSelector: WebSocketBestSelector) :
    TimedWebSocketSelector(webSocketBestSelector)
