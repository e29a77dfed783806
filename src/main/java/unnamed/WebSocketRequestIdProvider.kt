package unnamed

import java.util.concurrent.atomic.AtomicLong

/**
 * Gives each websocket request its own request id, so its reply can be told from the replies to
 * other requests of the same kind.
 */
class WebSocketRequestIdProvider {
    private val last = AtomicLong(System.currentTimeMillis())

    fun provideRequestId(): String = last.incrementAndGet().toString()
}

/** The request-id provider under the name the user data source takes it by. */
typealias ClockA = WebSocketRequestIdProvider
