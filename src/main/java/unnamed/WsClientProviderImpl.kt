package unnamed

import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import com.tinder.scarlet.retry.LinearBackoffStrategy
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The websocket client's connection events (opened, message, closing, closed, failed), the latest kept. */
typealias RemoteBannerWorker = MutableSharedFlow<SocketEvent>

/**
 * The websocket client the program creates: a Scarlet service ([ResponseObserver]) over an OkHttp
 * socket to the server [connect] is given, its headers added by [interceptor], its messages read
 * and written by the Gson converter, its streams as flows.
 */
class WsClientProviderImpl(
    interceptor: Interceptor,
    messageAdapterFactoryProvider: MessageAdapterFactoryProvider,
) : ClientBuilder(interceptor, messageAdapterFactoryProvider) {

    @Volatile
    private var service: ResponseObserver? = null
    private var connectedUrl: String? = null
    private var eventsJob: Job? = null

    init {
        // The latest event is kept, so a follower that starts after the socket opened still sees it
        eventBusProvider = MutableSharedFlow(replay = 1, extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    /** Builds the client for [url] once; connecting to the same server again keeps it. */
    @OptIn(DelicateCoroutinesApi::class)
    @Synchronized
    override fun connect(url: String, lifecycle: LifecycleRegistry) {
        if (url == connectedUrl && service != null) return
        eventsJob?.cancel()
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .pingInterval(30, TimeUnit.SECONDS)
            .build()
        val created = Scarlet.Builder()
            .webSocketFactory(client.newWebSocketFactory(url))
            .lifecycle(lifecycle)
            .backoffStrategy(LinearBackoffStrategy(RECONNECT_DELAY_MS))
            .addMessageAdapterFactory(messageAdapterFactoryProvider.get())
            .addStreamAdapterFactory(FlowStreamAdapterFactory())
            .build()
            .create(ResponseObserver::class.java)
        service = created
        connectedUrl = url
        // Following starts before the lifecycle can open the socket, so no event is missed
        eventsJob = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            created.observeSocketEvent().collect { eventBusProvider.emit(it) }
        }
    }

    override operator fun invoke(): ResponseObserver =
        service ?: throw IllegalStateException("The websocket client is not connected yet")

    private companion object {
        const val RECONNECT_DELAY_MS = 3000L
    }
}
