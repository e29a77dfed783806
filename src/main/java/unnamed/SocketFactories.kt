package unnamed

import javax.inject.Provider

/**
 * The app graph's no-input factories of the trading socket's parts (AppComponent's lottie registry
 * and installed applications providers; the first commit names these holders BannerKt and
 * ContentNode, which here are other classes): each get() builds a new one; the graph scopes them.
 */
object SocketFactories {

    /** Whether the app-data updaters may start (the socket session sets it once it is ready). */
    @JvmField
    val READY_TO_START: Provider<ReadyToStartUpdatersProvider> = Provider { ReadyToStartUpdatersProvider() }

    /** The socket requests' ids. */
    @JvmField
    val REQUEST_IDS: Provider<WebSocketRequestIdProvider> = Provider { WebSocketRequestIdProvider() }
}
