package unnamed

import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import com.tinder.scarlet.retry.LinearBackoffStrategy
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** Where the websocket client republishes its connection events for whoever listens. */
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

    init {
        eventBusProvider = MutableSharedFlow(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    override fun connect(url: String, lifecycle: LifecycleRegistry) {
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .pingInterval(30, TimeUnit.SECONDS)
            .build()
        service = Scarlet.Builder()
            .webSocketFactory(OkHttpSocketFactory(client, url))
            .lifecycle(lifecycle)
            .backoffStrategy(LinearBackoffStrategy(RECONNECT_DELAY_MS))
            .addMessageAdapterFactory(messageAdapterFactoryProvider.get())
            .addStreamAdapterFactory(FlowStreamAdapterFactory())
            .build()
            .create(ResponseObserver::class.java)
    }

    override operator fun invoke(): ResponseObserver =
        service ?: throw IllegalStateException("The websocket client is not connected yet")

    private companion object {
        const val RECONNECT_DELAY_MS = 3000L
    }
}
