package unnamed

import androidx.test.core.app.ApplicationProvider
import com.api.core.backend.repositories.user.models.common.CommonToken
import com.api.core.backend.repositories.user.models.requests.LoginRequest
import com.api.core.backend.repositories.user.models.requests.RegisterRequest
import com.google.gson.Gson
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.TradingBackend

/** Retrofit on the app's HTTP APIs, pointed at the stand-in backend through [BackendHost]'s setting. */
fun backendRetrofit(client: OkHttpClient = OkHttpClient()): Retrofit = Retrofit.Builder()
    .baseUrl(BackendHost.baseUrl("https://api.example/"))
    .client(client)
    .addConverterFactory(GsonConverterFactory.create(Gson()))
    .build()

/**
 * The setup the socket tests share: the stand-in backend, the app's HTTP APIs pointed at it, a
 * registered user logged in (the token in AppDataRepository) and the app's socket executor kept
 * connected to the backend's websocket.
 */
class BackendSession private constructor(val backend: TradingBackend, val email: String) {
    private val retrofit: Retrofit = backendRetrofit(toBackend())
    val backendApi: BackendApi = retrofit.create(BackendApi::class.java)
    val auth: UserApiService = retrofit.create(UserApiService::class.java)
    lateinit var requests: RequestApi
    lateinit var appData: AppDataRepository
    lateinit var client: WsClientProviderImpl
    lateinit var executor: WebSocketSessionManager

    /**
     * A new executor on a socket to the backend's websocket URL, kept connected; [beforeConnect]
     * runs once the executor exists, before it connects.
     */
    suspend fun connect(beforeConnect: BackendSession.() -> Unit = {}) {
        newExecutor()
        beforeConnect()
        executor.maintainConnection()
    }

    /** A new socket executor for the backend's websocket URL, not connected yet. */
    fun newExecutor() {
        val server = object : WebSocketBestSelector {
            override val url = backend.wsUrl()
            override suspend fun pickBestServer() = true
        }
        client = WsClientProviderImpl(Interceptor { it.proceed(it.request()) }, MessageAdapterFactoryProvider())
        executor = WebSocketSessionManager(
            appData, LifecycleRegistry(0L), server, client, ReadyToStartUpdatersProvider(),
            TimedWebSocketSelectorImpl(server), WebSocketConnectionRepository()
        )
    }

    /** The app's full auth and avatar URLs (hosts of the config's domain) sent to the stand-in server on this machine. */
    private fun toBackend(): OkHttpClient {
        val local = backend.httpUrl().toHttpUrl()
        return OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            val url = chain.request().url.newBuilder().scheme(local.scheme).host(local.host).port(local.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }).build()
    }

    /** The app's user repository over this session's APIs and socket (build it before [connect]). */
    fun userRepository(): UserRepository2 {
        val domain = DomainProvider(appData)
        return UserRepository2(
            UserDataSourceImpl(backendApi, auth, domain, executor, client, WebSocketRequestIdProvider()),
            AppContext(auth, domain, requests, backendApi),
            requests,
            appData,
        )
    }

    fun close() = runBlocking {
        if (::executor.isInitialized) executor.disconnect()
        System.clearProperty(BackendHost.PROPERTY)
        backend.close()
    }

    companion object {
        /** Opens a session for [email]; the socket is authorised when it returns. */
        suspend fun open(
            email: String,
            requests: (BackendSession) -> RequestApi = { object : RequestApi {} },
            beforeConnect: BackendSession.() -> Unit = {},
        ): BackendSession {
            val session = signedOut(email, requests)
            session.backendApi.register(RegisterRequest(email, "secret1", "en", null, null, "USD", null, null, null, null, null, null))
            val login = session.auth.login(LoginRequest(email, "secret1", null), session.backend.httpUrl() + "api/v2/login")
            session.appData.tokenFlow.value = login.toResult() as CommonToken
            session.connect(beforeConnect)
            assertEquals(true, withTimeout(10_000) { session.appData.invoiceState.first { it != null } })
            return session
        }

        /** The stand-in backend and the app's data over its APIs, with no one signed in and no socket executor yet. */
        fun signedOut(
            email: String = "",
            requests: (BackendSession) -> RequestApi = { object : RequestApi {} },
        ): BackendSession {
            val backend = TradingBackend.start()
            System.setProperty(BackendHost.PROPERTY, backend.httpUrl())
            val session = BackendSession(backend, email)
            session.requests = requests(session)
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            session.appData = AppDataRepository(
                AppHttpDataSource(
                    session.backendApi,
                    NetworkVersionDependencies(ConnectionStatusProvider(context), ApplicationVersionProvider(context)),
                    session.requests
                ),
                session.requests
            )
            return session
        }
    }
}
