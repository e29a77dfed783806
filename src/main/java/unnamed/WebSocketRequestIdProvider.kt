package unnamed

import java.util.concurrent.atomic.AtomicLong

/**
 * Gives each websocket request its own request id, so its reply can be told from the replies to
 * other requests of the same kind.
 */
class WebSocketRequestIdProvider {

    fun provideRequestId(): String = last.incrementAndGet().toString()

    private companion object {
        // One counter for every provider: two providers made in the same moment give no id twice.
        val last = AtomicLong(System.currentTimeMillis())
    }
}
