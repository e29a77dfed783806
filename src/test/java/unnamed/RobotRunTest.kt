/*
 * Builds the robot's whole dependency graph by hand and checks that one started run trades on the
 * backend. The graph sits over one signed-in session's app data, socket executor and requests, and
 * one Preferences DataStore. It also shares a single holder, account mode, expiry monitor,
 * indicators and trading repository between the trader and the robot. The test waits for the
 * poller to offer assets, selects one and records the balance, starts the robot, then polls the
 * backend until that balance changes or 20 seconds pass. The shared scope carries the datastore,
 * the updaters and the robot, and it is cancelled before the session closes.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import androidx.test.core.app.ApplicationProvider
import com.api.core.ActivityStateProvider
import com.api.feature.analytics.reporters.ReporterApi
import java.util.Random
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The robot (RobotTrading over the trade panel TradingStateCoordinator) started against
 * the stand-in backend places a demo trade through the panel, and stops.
 */
@RunWith(RobolectricTestRunner::class)
class RobotRunTest {
    /**
     * Opened and signed in by start, closed by stop; it supplies the app data, executor, client,
     * requests and backend that the graph is built on.
     */
    private lateinit var session: BackendSession
    /**
     * Assigned only inside the block passed to BackendSession.open; the signIn call right after
     * reads it, and the robot and balance subscriber get the same instance.
     */
    private lateinit var users: UserRepository2
    /**
     * SupervisorJob keeps one failing child (poller, subscriber, datastore work, robot) from
     * cancelling the others; Dispatchers.Default runs them off the test thread that runBlocking
     * occupies.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Before
    fun start() = runBlocking {
        session = BackendSession.open("robot@example.com") { users = userRepository() }
        session.signIn(users)
    }

    @After
    fun stop() {
        // Cancelling first stops the coroutines that use the session before the session itself is
        // closed.
        scope.cancel()
        session.close()
    }

    @Test
    fun theRobotPlacesADemoTradeThroughThePanelAndStops() = runBlocking<Unit> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The DataStore runs in the shared scope, so cancelling that scope in stop also ends it;
        // every preference-backed use case below reads this one instance.
        val prefs = PreferencesRepositoryImpl(
            PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "robot.preferences_pb") }
        )
        val appData = session.appData
        val reporter = nothing<ReporterApi>()
        val accountMode = AccountModeSelectionUseCase()
        val manual = ManualAssetSelectionEnabledUseCase(prefs)
        val holder = AssetSelectionStateHolder(manual)
        val betDuration = BetDurationUseCase(prefs)
        val timeSelections = AssetExpiryMonitor(holder, betDuration)
        val indicators = ChartStreams(IndicatorCatalogue(appData, RsiIndicatorState(prefs), IndicatorsLocalDataProvider(), emptySet()))
        val assets = AssetTimeAvailabilityUseCase(appData, timeSelections, holder, indicators, betDuration, AssetUseCase(prefs))
        val currencies = CurrencyInfoRepositoryImpl(CurrencyDataSourceImpl(session.backendApi, appData, Provider { session.executor }), session.requests)
        val currencySign = CurrencyInfoProvider(appData, accountMode, CurrentRealAccountPreference(prefs), currencies)
        val tradingRepository = TradingRepositoryImpl(
            TradingSocketDataSource(session.executor, session.client, appData, session.backendApi, WebSocketRequestIdProvider()), session.requests
        )
        val defaults = TradingDefaultsProviderImpl(appData, accountMode)
        val amounts = AmountLimitProvider(appData, accountMode, TradingRealAmountPreference(prefs), DemoAmountUseCase(prefs), defaults)
        val strategySelection = StrategySelectionProvider(prefs, ExperimentsProvider())
        val strategy = StrategyAmountCalculator(amounts, timeSelections, strategySelection)
        val events = LoginFormState()
        val unsent = UnsentBetIdsUseCase(prefs, DemoBetIdsKey(), RealBetIdsKey())
        val filter = AssetFilterRepository(appData, PlayCryptoEnablementProvider())
        val assetsRepository = AssetsRepositoryImpl(session.executor, WebSocketRequestIdProvider())
        val poller = AssetsPoller(appData, reporter, assetsRepository, filter)
        val trader = TradingStateCoordinator(
            AppDataUpdatersStarter(ConnectionStateRelay(MutableStateFlow(null)), emptySet(), ReadyToStartUpdatersProvider()),
            poller, assets, timeSelections, appData, MakeABetRequestBuilder(), AccessibilityDelegateHolder(), ActivityStateProvider(),
            reporter, NextBetStateManager(), indicators, accountMode, currencySign, unsent,
            AddRobotBetIdUseCaseImpl(session.backendApi, appData, accountMode, unsent), CurrencyConverter(currencies), tradingRepository,
            nothing<OneSignalTagsForPushesUseCase>(), strategy, defaults, events, filter,
        )
        val profitLimit = ProfitLimitUseCase(prefs, IsEnabledKeyApi(), RealValueKeyApi(), MaximumDemoBalanceKey(), appData)
        val lossLimit = FeatureFlagsHolder(prefs, RealTingKeyApi(), RealTingKeyReal(), LossLimitKeyProvider())
        val robotReporter = TradingViewModel(
            appData, reporter, indicators, holder, accountMode, currencySign, strategySelection, TradingRealAmountPreference(prefs),
            DemoAmountUseCase(prefs), betDuration, profitLimit, lossLimit, OneClickDealsPreference(prefs), manual, events, context,
        )
        val notifications = Presenter(
            context, appData, timeSelections, trader, NotificationHelper2(context, MainActivityProvider()),
            AppLanguageUseCase(AppLanguagePreference(prefs)), currencySign,
        )
        val candles = HistoryCandlesService(tradingRepository)
        val summary = SummaryDirectionCalculator(
            emptySet(), candles, AppStartTimeProvider(appData, appData), RandomDirectionCalculator(Random()), assets,
            BetHistoryLoader(tradingRepository, candles, appData, assets), SummaryIndicatorDelegate(IndicatorParamsUseCase(prefs)), appData,
        )
        // The same holder, account mode, expiry monitor, trader, amounts and strategy instances
        // given to the trader and the assets use case are passed here. This lets state set on
        // them, such as the selected asset, be shared with the robot.
        val robot = RobotTrading(
            appData, events, timeSelections, trader, notifications, EventChannel(),
            RobotTradingNavigator(nothing(), reporter, object : FragmentProviderRegistry(emptyMap()) {}, ScreensProviderImpl(emptyMap(), emptyMap()), Router()),
            reporter, IndicatorRobotReporterHolder(robotReporter), TradingRuleSet(defaults, accountMode, lossLimit, profitLimit, LocalExperiment()),
            amounts, strategy, DirectionCalculatorProvider(indicators, Random(), DirectionCalculators(emptySet<Any>(), summary)), defaults,
            holder, accountMode, currencySign, betDuration, profitLimit, manual, StartedDemoTradingIdsUseCase(prefs),
            ProfitLimitWithActivationBottomSheetDataProvider(), ProfitLimitWithActivationDialogsInRowCountProvider(), users,
            WinCounterViewModel(prefs, appData, accountMode, LocalExperiment()),
        )

        // the app's updaters: the asset list and the balances' option subscriptions (isSaved)
        scope.launch { poller.start() }
        // Launched rather than awaited because start() keeps running; both updaters must run
        // alongside the test body for the asset list and balances to fill.
        scope.launch {
            OptionsBalanceSubscriber(
                appData, users, CurrencyViewModel2(currencies, appData, reporter), assetsRepository, currencySign,
                GetBetMinMaxValuesUseCase(appData, CurrencyInfoLoader(appData, users, currencies, currencySign)),
            ).start()
        }
        // Started before the wait below, which otherwise could never see a non-empty list.
        assets.startCollecting()
        // first skips empty emissions; if no assets arrive within 10 seconds, a
        // TimeoutCancellationException fails the test instead of leaving it hanging.
        val offered = withTimeout(10_000) { assets.assetsFlow.first { it.isNotEmpty() } }
        // Throws NoSuchElementException if every offered asset is binary.
        holder.selectedAssetState.value = offered.first { !it.isBinaryAsset }
        // Read with the same false argument the loop and the assertion use, so the three values
        // are comparable.
        val before = session.backend.balance(session.email, false)

        // Set before startRobot so the robot gets this test-owned scope, which stop cancels.
        robot.scopeProvider = { scope }
        robot.startRobot()
        // If the balance never changes, the loop runs about 400 rounds of 50 ms (20,000 / 50) and
        // then falls through to the assertion.
        val deadline = System.currentTimeMillis() + 20_000
        while (session.backend.balance(session.email, false) == before && System.currentTimeMillis() < deadline) {
            // Under Robolectric the main looper does not run posted work on its own; idling it
            // each round lets main-thread tasks queued by the robot or presenter run.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        robot.syncTimeDrift(false)
        // the demo balance paid the trade's amount on the backend
        assertTrue(
            "saved ${appData.isSaved.value}, run ${trader.isActive.value}, error ${robot.errorStateFlow.value}",
            session.backend.balance(session.email, false) < before
        )
        // Checked right after the balance check with no further wait, so the job must already be
        // cleared once the trade has gone through.
        assertTrue(robot.robotJob == null)
    }
}
