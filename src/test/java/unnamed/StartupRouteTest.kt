package unnamed

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import javax.inject.Provider
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start through StartupCoordinator and its route, with the stand-in backend's config
 * loaded: a new user (no token) has the session reset and is sent to the tutorial, then, with the
 * tutorial passed and the account selection not allowed, to the registration; the start's
 * currencies are the config's, the demo entry first. The session reset is recorded
 * (AppStartupOrchestrator, the LogoutManager the program creates, is still left out).
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class StartupRouteTest {

    private class NoLink<T>(override val key: DeeplinkDestination) : KeyedHandler<DeeplinkDestination, T> {
        override suspend fun handle(data: T) = error("no link is opened at the start")
    }

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val preferences = MemoryPreferences()
    private val logout = RecordingLogout()
    private lateinit var session: BackendSession
    private lateinit var appData: AppDataRepository
    private lateinit var currencies: CurrencyFetcher
    private lateinit var coordinator: StartupCoordinator

    @Before
    fun start() = runBlocking {
        session = BackendSession.signedOut()
        appData = session.appData
        session.loadConfig()
        // The config's stub is off (is_show_stub false): the flag ConfigLoader clears.
        StubShownUseCase(preferences).save(false)
        session.newExecutor()
        val executor = session.executor
        val users = session.userRepository()
        val reporter = analyticsReporter(session.backend, preferences)
        val repository = CurrencyInfoRepositoryImpl(CurrencyDataSourceImpl(session.backendApi, appData, Provider { executor }), session.requests)
        currencies = CurrencyViewModel2(repository, appData, reporter)
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        coordinator = StartupCoordinator(
            context, logout, appData,
            CurrencyViewModel(appData, currencies),
            reporter,
            SessionEventReporter(
                appData, reporter, UpdatesManager(context, activity, LastAppVersionPreference(preferences), ApplicationVersionProvider(context)),
                ActivationStateHolder(appData), SentToMarketingIdsUseCase(preferences),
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
    fun stop() = session.close()

    private suspend fun route(): OnboardingStep = kotlinx.coroutines.coroutineScope {
        val routing = async { coordinator.startupRouteCoroutine() }
        withTimeout(5_000) { coordinator.navigator.receive() }.also { routing.await() }
    }

    /**
     * The start as the launch screen's third step runs it (preloadImages -> initializeApp): for a
     * new user the socket is opened without a session, the start waits for it, then runs its jobs
     * side by side; the route sends the tutorial and the start returns once all have ended.
     */
    @Test
    fun theStartOpensTheSocketThenRoutesANewUserToTheTutorial() {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val step = scope.async { coordinator.navigator.receive() }
        val start = scope.async { coordinator.preloadImages(scope) }
        val looper = shadowOf(Looper.getMainLooper())
        try {
            val until = System.currentTimeMillis() + 15_000
            // The route runs on the main thread (the test's): its looper is turned while the start goes on
            while (!start.isCompleted && System.currentTimeMillis() < until) {
                looper.idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
            assertTrue("the start returned", start.isCompleted)
            start.getCompleted()
            assertTrue("the socket is open", appData.connectionState.value in setOf(ConnectionStatus.OPEN, ConnectionStatus.CONNECT))
            assertEquals(OnboardingStep.OLD_ONBOARDING, step.getCompleted())
            assertEquals(listOf(false), logout.resets)
            assertEquals(true, coordinator.shownState.value)
        } finally {
            scope.cancel()
        }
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
