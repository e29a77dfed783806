package unnamed

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.app_data.models.CommonConfigRequest
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import javax.inject.Provider
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.TradingBackend

/**
 * The start (issue 6) through StartupCoordinator and its route, with the stand-in backend's config
 * loaded: a new user (no token) has the session reset and is sent to the tutorial, then, with the
 * tutorial passed and the account selection not allowed, to the registration; the start's
 * currencies (job 21) are the config's, the demo entry first. The session reset is recorded
 * (AppStartupOrchestrator, the LogoutManager the program creates, is still left out).
 */
@RunWith(RobolectricTestRunner::class)
class StartupRouteTest {

    private class Logout : LogoutManager {
        val resets = mutableListOf<Boolean>()
        override val updateJob = mutableListOf<suspend () -> Unit>()
        override fun logout(byUser: Boolean) {}
        override suspend fun initialize(needDetach: Boolean) {
            resets += needDetach
        }
    }

    private class NoLink<T>(override val key: DeeplinkDestination) : KeyedHandler<DeeplinkDestination, T> {
        override suspend fun handle(data: T) = error("no link is opened at the start")
    }

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val preferences = MemoryPreferences()
    private val logout = Logout()
    private lateinit var backend: TradingBackend
    private lateinit var appData: AppDataRepository
    private lateinit var currencies: CurrencyFetcher
    private lateinit var coordinator: StartupCoordinator

    @Before
    fun start() = runBlocking {
        backend = TradingBackend.start()
        System.setProperty(BackendHost.PROPERTY, backend.httpUrl())
        val retrofit = backendRetrofit()
        val backendApi = retrofit.create(BackendApi::class.java)
        val auth = retrofit.create(UserApiService::class.java)
        val requests = object : RequestApi {}
        appData = AppDataRepository(AppHttpDataSource(backendApi, NetworkVersionDependencies(ConnectionStatusProvider(context), ApplicationVersionProvider(context)), requests), requests)
        appData.stateA.value = (appData.getConfig(
            CommonConfigRequest("com.robot.iq", "1.0", "", "", "US", "en", false, false, true, "", "US", "US", "a1", "ad1")
        ) as ResultOk).result

        val server = object : WebSocketBestSelector {
            override val url = backend.wsUrl()
            override suspend fun pickBestServer() = true
        }
        val client = WsClientProviderImpl(Interceptor { it.proceed(it.request()) }, MessageAdapterFactoryProvider())
        val executor = WebSocketSessionManager(
            appData, LifecycleRegistry(0L), server, client,
            ReadyToStartUpdatersProvider(), TimedWebSocketSelectorImpl(server), WebSocketConnectionRepository()
        )
        val domain = DomainProvider(appData)
        val users = UserRepository2(
            UserDataSourceImpl(backendApi, auth, domain, executor, client, WebSocketRequestIdProvider()),
            AppContext(auth, domain, requests, backendApi), requests, appData,
        )
        val reporter = AnalyticsReporterImpl(
            NisyReporter(context, backend.httpUrl().trimEnd('/'), "tracker-token"), ConfigEventsProvider(),
            FirebaseAnalyticsManager(context), DailySentEventsPreference(preferences),
            Amplitude(Configuration(apiKey = "test", context = context, optOut = true)), ApplicationVersionProvider(context),
        )
        val repository = CurrencyInfoRepositoryImpl(CurrencyDataSourceImpl(backendApi, appData, Provider { executor }), requests)
        currencies = CurrencyViewModel2(repository, appData, reporter)
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        coordinator = StartupCoordinator(
            context, logout, appData,
            object : AppDataSource(appData) {
                override suspend fun loadData() = false
                override suspend fun observe(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) {}
                override suspend fun refresh() {}
            },
            reporter,
            SessionEventReporter(
                appData, reporter, UpdatesManager(context, activity, LastAppVersionPreference(preferences), ApplicationVersionProvider(context)),
                AppDataHolder2(appData), SentToMarketingIdsUseCase(preferences),
            ),
            DeeplinkHandler(
                logout, emptySet(), NoLink(DeeplinkDestination.NAVIGATE_TO_PLATFORM), NoLink(DeeplinkDestination.NAVIGATE_TO_SUPPORT_CHAT)
            ),
            emptySet(), emptySet(),
            TutorialPassedValueUseCase(preferences), ShownFlagUseCase(preferences), SelectAccountScreenPassedUseCase(preferences),
            GetUserUseCase(users, appData),
            InitializeExecutorUseCase(executor), AllFeaturesEnabled(), StubShownUseCase(preferences),
            object : OneSignalTagsForPushesUseCase {
                override suspend fun handleExperimentTrigger(experiment: Experiment) {}
                override suspend fun execute() {}
            },
            currencies, WelcomeChatPassedUseCaseApi(preferences), ExperimentsProvider(),
            PostOnboardingPassedUseCase(preferences), PostOnboardingLocalExperiment(),
        )
    }

    @After
    fun stop() {
        System.clearProperty(BackendHost.PROPERTY)
        backend.close()
    }

    private suspend fun route(): OnboardingStep = kotlinx.coroutines.coroutineScope {
        val routing = async { coordinator.startupRouteCoroutine() }
        withTimeout(5_000) { coordinator.navigator.receive() }.also { routing.await() }
    }

    @Test
    fun aNewUserGoesToTheTutorialThenToTheRegistration() = runBlocking {
        // No token: the user needs a session, without asking the server
        assertTrue(coordinator.hasValidToken())
        assertEquals(OnboardingStep.OLD_ONBOARDING, route())
        assertEquals(listOf(false), logout.resets)

        // The stand-in's config allows the account selection screen, but only once the platform
        // screen was shown: with the tutorial passed the route falls through to the registration
        TutorialPassedValueUseCase(preferences).save(true)
        assertEquals(OnboardingStep.REGISTRATION, route())

        assertTrue(currencies.fetchCurrencies())
        assertEquals(listOf("DEMO", "USD"), appData.resultFlow.value!!.currency.map { it.code })
        assertEquals(true, currencies.signalChannel.receive())
    }
}
