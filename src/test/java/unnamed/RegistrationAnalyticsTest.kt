/*
 * Registers a new e-mail account through a RegisterUseCaseImpl wired by hand over a fresh
 * BackendSession, then checks the analytics events that the session's backend recorded. The config
 * and executor are loaded before wiring, and RegistrationFlow reports through an analytics
 * reporter over the same backend. Alongside registration, a coroutine waits for a session and
 * starts OptionsBalanceSubscriber, which loads the account's currency. The asserted currency
 * depends on that load. Once registration returns ResultOk, the test waits for
 * success_registration and compares its properties with the config, the session's currency, the
 * screen and the e-mail method.
 */
package unnamed

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultOk
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
 * The analytics step as the program creates it: the e-mail registration (RegisterUseCaseImpl)
 * with RegistrationFlow as its AnalyticsUseCase and AppRepositoryImpl as its tutorial skip. A new
 * account started from the registration screen is reported as a registration (not a login): the
 * marketing "register" event, success_registration with the config's affiliate and country, the
 * user's currency (the step waits for it: the app's balance updater loads it once the user is
 * in), the screen and the sign-in method, and the new-registration push experiment.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationAnalyticsTest {
    /**
     * Made in start and closed in stop, so each test begins with a new signed-out session.
     */
    private lateinit var session: BackendSession
    /**
     * Runs the balance subscriber; stop cancels it so it does not outlive the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Before
    fun start() {
        session = BackendSession.signedOut()
    }

    @After
    fun stop() {
        scope.cancel()
        session.close()
    }

    @Test
    fun aNewEmailAccountIsReportedAsARegistration() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val appData = session.appData
        // Loaded before registering, because the asserted aff_id "1" and country "US" are expected
        // from the config.
        session.loadConfig()
        session.newExecutor()
        val users = session.userRepository()
        val params = EmptyStub()
        val form = LoginFormState()
        val preferences = MemoryPreferences()
        val reporter = analyticsReporter(session.backend, preferences)
        val triggered = mutableListOf<Experiment>()
        // Records every experiment it is handed so the test can compare the full list; execute
        // does nothing.
        val tags = object : OneSignalTagsForPushesUseCase {
            override suspend fun handleExperimentTrigger(experiment: Experiment) { triggered += experiment }
            override suspend fun execute() {}
        }
        // Only built, with no lifecycle calls; it serves as UpdatesManager's activity argument.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val marketing = SessionEventReporter(
            appData, reporter, UpdatesManager(context, activity, LastAppVersionPreference(preferences), ApplicationVersionProvider(context)),
            ActivationStateHolder(appData), SentToMarketingIdsUseCase(preferences),
        )
        val analytics = RegistrationFlow(
            appData, reporter, NoAdIds, TrackingScreen.REGISTRATION.value, params, marketing, ActivationStateHolder(appData), tags
        )
        // execute is overridden to return buildRegisterRequest, so the registration sends the
        // request this form and these parameters produce.
        val request = object : RegisterAndLoginUseCase(params, appData, NoAdIds, form, users) {
            override suspend fun execute() = buildRegisterRequest()
        }
        // One instance is shared by RegisterUseCaseImpl and UserSessionManager.
        val addUser = UserRepositoryUseCase(users, appData)
        val registration = RegisterUseCaseImpl(
            request,
            ClearDataUseCase2(appData),
            NewTokenSaver(params, appData),
            AppDataInitializer(appData, InitializeExecutorUseCase(session.executor)),
            session.profileRefresh(users),
            addUser,
            UserSessionManager(users, appData, params, LocalExperiment(), addUser),
            SaveConversionUseCase(session.executor, appData),
            analytics,
            object : SuccessRegisterUseCase { override suspend fun invoke() = ResultOk(Unit) as CommonResult<*> },
            AppRepositoryImpl(appData),
            params,
        )

        // the balances (the real account's currency), as the app's updater loads them once the user is in
        val currencies = CurrencyInfoRepositoryImpl(CurrencyDataSourceImpl(session.backendApi, appData, Provider { session.executor }), session.requests)
        val accountMode = AccountModeSelectionUseCase()
        val currencySign = CurrencyInfoProvider(appData, accountMode, CurrentRealAccountPreference(preferences), currencies)
        // Suspends until the first non-null session, meaning the user is in, and only then starts
        // the subscriber that loads the currency.
        scope.launch {
            appData.sessionFlow.first { it != null }
            OptionsBalanceSubscriber(
                appData, users, CurrencyViewModel2(currencies, appData, reporter),
                AssetsRepositoryImpl(session.executor, WebSocketRequestIdProvider()), currencySign,
                GetBetMinMaxValuesUseCase(appData, CurrencyInfoLoader(appData, users, currencies, currencySign)),
            ).start()
        }

        // Bounded at 30 seconds, so a wait that never ends fails the test instead of hanging it.
        val registered = withTimeout(30_000) { registration.register(EMAIL, PASSWORD) }
        assertTrue("$registered", registered is ResultOk)

        // Waits for the backend to record a success_registration event, then reads that event's
        // event_properties.
        val event = awaitValue("success_registration") {
            session.backend.analyticsEvents().firstOrNull { it["event_type"].asString == "success_registration" }
        }["event_properties"].asJsonObject
        assertEquals("1", event["aff_id"].asString)
        assertEquals("US", event["country"].asString)
        // The reported currency must equal the session's currency code in upper case.
        assertEquals(appData.sessionFlow.value!!.currencyCode.uppercase(), event["currency"].asString)
        assertEquals(TrackingScreen.REGISTRATION.value, event["place"].asString)
        assertEquals(AuthMethod.EMAIL_AUTH.value, event["method"].asString)
        val types = session.backend.analyticsEvents().map { it["event_type"].asString }
        // Together these checks show a registration: the marketing register event is present and
        // no success_login was sent.
        assertTrue("$types", "register" in types && "success_login" !in types)
        // Exactly one trigger, the new-registration push experiment.
        assertEquals(listOf<Experiment>(AbPushExperiment.NEW_REGISTRATION), triggered)
    }

    /**
     * Fixed credentials used for the account created by the test.
     */
    private companion object {
        const val EMAIL = "new-trader@example.com"
        const val PASSWORD = "secret1"
    }
}
