package unnamed

import com.tinder.scarlet.lifecycle.LifecycleRegistry
import okhttp3.Interceptor
import kotlinx.coroutines.flow.MutableSharedFlow

abstract class ClientBuilder(
    val interceptor: Interceptor,
    val messageAdapterFactoryProvider: MessageAdapterFactoryProvider
) {
    /**
     * Must be assigned before first read, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var eventBusProvider: MutableSharedFlow<SocketEvent>

    /** Builds the websocket client for [url]; it stays connected while [lifecycle] is started. */
    abstract fun connect(url: String, lifecycle: LifecycleRegistry)

    /** The Scarlet service of the client [connect] built. */
    abstract operator fun invoke(): ResponseObserver
}

/** The websocket client provider, under the name the data sources inject it by. */
typealias WsClientProvider = ClientBuilder
