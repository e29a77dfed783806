package unnamed

import androidx.test.core.app.ApplicationProvider
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.requests.RegisterRequest
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.TradingBackend

/**
 * Job 3, the e-mail registration through the app's registration use case (RegisterUseCaseImpl)
 * against the stand-in server: the register request (the base request the register step builds),
 * the old data cleared, the new session saved (NewTokenSaver) and opened on the socket, the
 * profile, our server's user added with the install's conversion. The request's country lookup
 * (ContinuationOwner's) and the steps no class implements yet (analytics, the registration's end,
 * the tutorial skip) are recorded in [ran].
 */
@RunWith(RobolectricTestRunner::class)
class EmailRegistrationTest {
    private lateinit var backend: TradingBackend
    private lateinit var appData: AppDataRepository
    private lateinit var executor: WebSocketSessionManager
    private lateinit var registration: RegisterUseCaseImpl
    private lateinit var form: LoginFormState
    private val params = EmptyStub()
    private val ran = mutableListOf<String>()

    private fun step(name: String) = suspend { ran += name; ResultOk(Unit) as CommonResult<*> }

    @Before
    fun start() = runBlocking {
        backend = TradingBackend.start()
        System.setProperty(BackendHost.PROPERTY, backend.httpUrl())
        val retrofit = backendRetrofit(toBackend())
        val backendApi = retrofit.create(BackendApi::class.java)
        val auth = retrofit.create(UserApiService::class.java)
        // Someone registered with the e-mail the test tries twice.
        backendApi.register(RegisterRequest(TAKEN, PASSWORD, "en", null, null, "USD", null, null, null, null, null, null))
        val requests = object : RequestApi {}
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        appData = AppDataRepository(
            AppHttpDataSource(backendApi, NetworkVersionDependencies(ConnectionStatusProvider(context), ApplicationVersionProvider(context)), requests),
            requests
        )
        val server = object : WebSocketBestSelector {
            override val url = backend.wsUrl()
            override suspend fun pickBestServer() = true
        }
        val client = WsClientProviderImpl(Interceptor { it.proceed(it.request()) }, MessageAdapterFactoryProvider())
        executor = WebSocketSessionManager(
            appData, LifecycleRegistry(0L), server, client, ReadyToStartUpdatersProvider(),
            TimedWebSocketSelectorImpl(server), WebSocketConnectionRepository()
        )
        val domain = DomainProvider(appData)
        val users = UserRepository2(
            UserDataSourceImpl(backendApi, auth, domain, executor, client, WebSocketRequestIdProvider()),
            AppContext(auth, domain, requests, backendApi),
            requests,
            appData,
        )
        val preferences = MemoryPreferences().apply { values.value = mapOf("user_email" to "", "platform_id" to "") }
        val ids = object : SubIdProvider {
            override fun getAndroidId() = "android-id"
            override fun getAdvertisingId(): String? = null
            override suspend fun getAppSetId(): String? = null
        }
        form = LoginFormState()
        val request = object : RegisterAndLoginUseCase(params, appData, ids, form, users) {
            override suspend fun execute() = buildRegisterRequest()
        }
        val addUser = UserRepositoryUseCase(users, appData)
        registration = RegisterUseCaseImpl(
            request,
            ClearDataUseCase2(appData),
            NewTokenSaver(params, appData),
            AppDataInitializer(appData, InitializeExecutorUseCase(executor)),
            ProfileRefreshUseCase(
                appData, context, EmailUseCase(preferences), PlatformIdUseCase(preferences), users,
                CurrentAvatarUrlFlowSource(UserAvatarFetcher(users, appData)),
            ),
            addUser,
            UserSessionManager(users, appData, params, LocalExperiment(), addUser),
            SaveConversionUseCase(executor, appData),
            object : AnalyticsUseCase { override suspend fun invoke() = step("analytics")() },
            object : SuccessRegisterUseCase { override suspend fun invoke() = step("success")() },
            object : SkipTutorialUseCase { override suspend fun invoke() = step("skipTutorial")() },
            params,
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

    @After
    fun stop() = runBlocking {
        executor.disconnect()
        System.clearProperty(BackendHost.PROPERTY)
        backend.close()
    }

    @Test
    fun aTakenEmailIsRefusedAndANewOneIsRegisteredSignedInAndAddedToOurServer() = runBlocking {
        val refused = withTimeout(20_000) { registration.register(TAKEN, PASSWORD) }
        assertEquals(498, (refused as ResultError).error.code)
        // The flow stopped at the register request: no session, nothing after it ran.
        assertNull(appData.tokenFlow.value)
        assertEquals(emptyList<String>(), ran)

        val registered = withTimeout(30_000) { registration.register(EMAIL, PASSWORD) }
        assertTrue("$registered", registered is ResultOk)
        assertTrue(params.isNewUser)
        // The register request's session is the app's, and the socket is authorised with it.
        assertEquals(params.token, appData.tokenFlow.value!!.token)
        assertEquals(true, appData.invoiceState.value)
        assertEquals(AuthState.REGISTERED, form.passwordInput.tryReceive().getOrNull())
        // The profile is the new user's, and our server now knows them.
        assertEquals(EMAIL, appData.sessionFlow.value!!.email)
        assertEquals(true, appData.hasUser.value)
        assertEquals(EMAIL, appData.shortUser.value!!.email)
        assertEquals(listOf("analytics", "success", "skipTutorial"), ran)
    }

    private companion object {
        const val EMAIL = "new-trader@example.com"
        const val TAKEN = "taken@example.com"
        const val PASSWORD = "secret1"
    }
}
