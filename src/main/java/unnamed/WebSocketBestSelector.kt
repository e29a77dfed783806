package unnamed

/**
 * Chooses the trading server the websocket connects to, from the config's `servers_list`
 * (ServerSelector).
 */
interface WebSocketBestSelector {
    /** The chosen server's websocket address, or null until one is chosen. */
    val url: String?

    /** Loads the servers and chooses one; false when none can be used. */
    suspend fun pickBestServer(): Boolean

    /** Whether a server is chosen, so the socket has somewhere to connect. */
    fun isConnected(): Boolean = !url.isNullOrEmpty()
}

/** What a server ping sends: the server address and the app's identity for the `origin` check. */
data class SocketPingRequest(
    val url: String,
    val locale: String,
    val currencyName: String,
    val packageName: String,
    val appTimestamp: String,
)

/** A ping's answer: whether the server answered, and in how many milliseconds. */
data class SocketPingRequestSuccess(
    val isSuccess: Boolean,
    val time: Long?,
)

/** Pings one trading server (ServerSelector compares the answers). */
fun interface BaseSocketPingUseCase {
    suspend operator fun invoke(request: SocketPingRequest): SocketPingRequestSuccess
}
