package unnamed

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.app_data.models.CommonConfig
import com.api.core.backend.repositories.app_data.models.CommonConfigRequest
import com.api.core.backend.repositories.user.models.common.CommonToken
import com.api.core.backend.repositories.user.models.requests.LoginRequest
import com.api.core.backend.repositories.user.models.requests.RegisterRequest
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.TradingBackend

/** A collaborator the test does not look at: each call does nothing (answers false or null). */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> nothing(): T = java.lang.reflect.Proxy.newProxyInstance(
    T::class.java.classLoader, arrayOf(T::class.java)
) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null } as T

/** The app's config (it carries the currencies) and the signed-in user's profile, set as the start sets them. */
suspend fun BackendSession.signIn(users: UserRepository2) {
    loadConfig()
    appData.sessionFlow.value = (users.getProfile() as ResultOk).result as com.api.core.backend.repositories.user.models.common.CommonUser
}

/** Retrofit on the app's HTTP APIs, pointed at the stand-in backend through [BackendHost]'s setting. */
fun backendRetrofit(client: OkHttpClient = OkHttpClient()): Retrofit = Retrofit.Builder()
    .baseUrl(BackendHost.baseUrl("https://api.example/"))
    .client(client)
    .addConverterFactory(GsonConverterFactory.create(Gson()))
    .build()

/** The registration of [email] the tests send (English, USD). */
fun registration(email: String, password: String = "secret1") =
    RegisterRequest(email, password, "en", null, null, "USD", null, null, null, null, null, null)

/** The app's data repository over [backendApi]. */
fun appDataOver(backendApi: BackendApi, requests: RequestApi = object : RequestApi {}): AppDataRepository {
    val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    return AppDataRepository(
        AppHttpDataSource(backendApi, NetworkVersionDependencies(ConnectionStatusProvider(context), ApplicationVersionProvider(context)), requests),
        requests
    )
}

/** The app's analytics reporter, its events sent to [backend]'s collector. */
internal fun analyticsReporter(backend: TradingBackend, preferences: PreferencesRepository = MemoryPreferences()): AnalyticsReporterImpl {
    val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    return AnalyticsReporterImpl(
        NisyReporter(context, backend.httpUrl().trimEnd('/'), "tracker-token"), ConfigEventsProvider(),
        FirebaseAnalyticsManager(context), DailySentEventsPreference(preferences),
        Amplitude(Configuration(apiKey = "test", context = context, optOut = true)), ApplicationVersionProvider(context),
    )
}

/** The events [count] or more (or those within 5 s) the backend's collector received. */
fun TradingBackend.awaitEvents(count: Int): List<JsonObject> {
    val deadline = System.currentTimeMillis() + 5000
    while (analyticsEvents().size < count && System.currentTimeMillis() < deadline) Thread.sleep(20)
    return analyticsEvents()
}

/** The router's queued commands once [count] are there (or after 5 s), the main looper run meanwhile. */
fun Router.awaitQueued(count: Int): List<List<NavigationAction>> {
    val queued = { navigationQueue.pendingActions.map { it.toList() } }
    val deadline = System.currentTimeMillis() + 5000
    while (queued().size < count && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return queued()
}

/** The first non-null [value] within 10 s, the main looper run between tries. */
fun <T : Any> awaitValue(what: String, value: () -> T?): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}

/** A device with no advertising or app-set id. */
object NoAdIds : SubIdProvider {
    override fun getAndroidId() = "android-id"
    override fun getAdvertisingId(): String? = null
    override suspend fun getAppSetId(): String? = null
}

/** A logout manager that records each session reset ([initialize]'s needDetach). */
class RecordingLogout : LogoutManager {
    val resets = mutableListOf<Boolean>()
    override val updateJob = mutableListOf<suspend () -> Unit>()
    override fun logout(byUser: Boolean) {}
    override suspend fun initialize(needDetach: Boolean) {
        resets += needDetach
    }
}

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

    /** Registers [email] on the backend. */
    suspend fun register(email: String = this.email, password: String = "secret1") = backendApi.register(registration(email, password))

    /** The backend's config, as the app asks it at the start, set as the app's config. */
    suspend fun loadConfig(): CommonConfig = (appData.getConfig(
        CommonConfigRequest("com.robot.iq", "1.0", "", "", "US", "en", false, false, true, "", "US", "US", "a1", "ad1")
    ) as ResultOk).result.also { appData.stateA.value = it }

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

    /** The app's profile sync over [users], nothing stored yet ("" each: the in-memory store hands a missing value to the update as null). */
    fun profileRefresh(users: UserRepository2): ProfileRefreshUseCase {
        val preferences = MemoryPreferences().apply { values.value = mapOf("user_email" to "", "platform_id" to "") }
        return ProfileRefreshUseCase(
            appData, ApplicationProvider.getApplicationContext(), EmailUseCase(preferences), PlatformIdUseCase(preferences), users,
            CurrentAvatarUrlFlowSource(UserAvatarFetcher(users, appData)),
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
            session.register()
            val login = session.auth.login(LoginRequest(email, "secret1", null), session.backend.httpUrl() + "api/v2/login")
            session.appData.tokenFlow.value = login.toResult() as CommonToken
            session.connect(beforeConnect)
            assertEquals(true, kotlinx.coroutines.withTimeoutOrNull(30_000) { session.appData.invoiceState.first { it != null } } ?: throw AssertionError("not authorised: state=" + session.appData.connectionState.value + " started=" + session.appData.isWebSocketStarted.value))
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
            session.appData = appDataOver(session.backendApi, session.requests)
            return session
        }
    }
}
