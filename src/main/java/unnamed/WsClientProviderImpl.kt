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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.lang.reflect.Proxy
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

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
        built.value = created
        connectedUrl = url
        // Following starts before the lifecycle can open the socket, so no event is missed
        eventsJob = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            created.observeSocketEvent().collect { eventBusProvider.emit(it) }
        }
    }

    override operator fun invoke(): ResponseObserver = service ?: awaiting

    /** The client [connect] built, for the streams asked for before it (see [awaiting]). */
    private val built = MutableStateFlow<ResponseObserver?>(null)

    /**
     * The service as asked for before the socket connects (the executor queues the requests until
     * then, a reply waits or the executor's 10 s time-out answers): a stream follows the client
     * [connect] builds once it is built, a send is refused; once built, each call goes to it.
     */
    @Suppress("UNCHECKED_CAST")
    private val awaiting: ResponseObserver by lazy {
        Proxy.newProxyInstance(ResponseObserver::class.java.classLoader, arrayOf(ResponseObserver::class.java)) { _, method, args ->
            val current = service
            when {
                method.declaringClass == Any::class.java -> method.invoke(this, *args.orEmpty())
                current != null -> method.invoke(current, *args.orEmpty())
                method.returnType == java.lang.Boolean.TYPE -> false
                else -> flow { emitAll(method.invoke(built.filterNotNull().first(), *args.orEmpty()) as Flow<Any?>) }
            }
        } as ResponseObserver
    }

    private companion object {
        const val RECONNECT_DELAY_MS = 3000L
    }
}
