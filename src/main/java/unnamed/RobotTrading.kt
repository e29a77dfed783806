package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

/**
 * The robot's trader under the name its users inject it by: AppStateProvider builds it from the
 * same providers in the same order (app data, events, trader, dialogs, navigator, reporter, robot
 * reporter, stop checker, ..., profit limit, user repository).
 */
typealias RobotTradingViewModel = RobotTrading

class RobotTrading(
    private val appData: AppDataRepository,
    private val events: LoginFormState,
    private val timeSelectionsProvider: TimeSelectionsProvider,
    private val trader: TradingPanelViewModel,
    private val notificationController: Presenter,
    val dialogsProvider: EventChannel<RobotDialogEvent>,
    private val callbacks: RobotTradingNavigator,
    private val reporter: ReporterApi,
    robotTradingReporterFactory: IndicatorRobotReporterHolder,
    private val multipleStopChecker: TradingRuleSet,
    private val currentStartAmountProvider: CurrentStartAmountProvider,
    private val currentStrategyProvider: CurrentStrategyProvider,
    private val directionCalculatorProvider: DirectionCalculatorProvider,
    private val tradingDefaultsProvider: TradingDefaultsProvider,
    currentAssetProvider: AssetSelectionStateHolder,
    private val accountModeSelectionUseCase: AccountModeSelectionUseCase,
    private val currencySignProvider: CurrencySignProvider,
    betDurationUseCase: BetDurationUseCase,
    private val profitLimitUseCase: ProfitLimitUseCase,
    private val manualAssetSelectionEnabledUseCase: ManualAssetSelectionEnabledUseCase,
    private val startedDemoTradingIdsUseCase: StartedDemoTradingIdsUseCase,
    private val profitLimitWithActivationBottomSheetDataProvider: ProfitLimitWithActivationBottomSheetDataProvider,
    private val profitLimitWithActivationDialogsInRowCountProvider: ProfitLimitWithActivationDialogsInRowCountProvider,
    val userRepository: UserRepository,
    private val winCounterForAppReview: WinCounterForAppReview
) {

    // Stops the robot and resets running state: fee flag, running flag, the connection observer
    // and robotJob. With showNotification it also replaces any pending notification with a status
    // message ("Connected to server success", the connecting progress cleared), unless the
    // notification helper is marked started.
    fun syncTimeDrift(showNotification: Boolean) {
        feeState.value = false
        trader.stopRobot()
        events.isRobotRunning.value = false
        connectionJob?.cancel()
        connectionJob = null
        if (showNotification) {
            notificationController.cancelBetJob()
            val notifier = notificationController.notificationManager
            if (!notifier.isStarted) {
                notifier.showNotification(
                    notifier.context,
                    "Connected to server success",
                    false,
                    { NotificationHelper2.resetBuilder(notifier, this) }
                )
            }
        }
        // robotJob is read and cleared before cancel, so a later startRobot already sees null and
        // can launch a new run. This holds even when stopping is called from inside the job being
        // cancelled.
        val job = robotJob
        robotJob = null
        job?.cancel()
    }

    val betDuration = betDurationUseCase.durationState
    private val feeState = MutableStateFlow(false)
    val feeStateFlow = feeState.asStateFlow()
    private val errorState = MutableStateFlow(-1)
    val errorStateFlow = errorState.asStateFlow()
    val isCancelledState = MutableStateFlow(false)
    val isCancelledStateFlow = isCancelledState.asStateFlow()
    private val demoState = MutableStateFlow(AccountMode.DEMO)
    private val priceLoading = MutableStateFlow(true)

    /** Whether the robot's prices are still loading; the robot screen's settings collector ends it once the socket is up. */
    val priceLoadingFlow = priceLoading.asStateFlow()

    fun setPriceLoading(loading: Boolean) {
        priceLoading.value = loading
    }
    val demoStateFlow = demoState.asStateFlow()
    val isTradeInProgress = trader.isTradeInProgress
    val tradeResults = trader.token
    val robotReporter = robotTradingReporterFactory.indicatorRobotTradingReporter
    val selectedAsset = currentAssetProvider.selectedAssetFlow
    val robotMessages = trader.amount
    val robotBalance = trader.minBound
    val totalProfit = trader.totalProfit
    val robotStatus = trader.betHistory

    /** Whether a run is on (startRobot sets it, syncTimeDrift clears it), as the robot's panels read it. */
    val enabled get() = feeStateFlow
    val flow get() = feeStateFlow

    /** The trader's robot status, as the robot's trading panel (RobotTradingPanelViewModel) reads it. */
    val robotStates get() = robotStatus

    /** The account the running robot trades on (set at its start), null while no run is on (the robot screen's state view model). */
    val state: StateFlow<AccountMode?> = RunningAccountModeFlow(feeStateFlow, demoStateFlow)

    /** The asset selection (the user's pick or the selector's), the robot screen's state view model's asset. */
    val backPressState = currentAssetProvider

    /**
     * When the selected account's balance is read again (AccountBalanceViewModel): the user's
     * session, whose balances each opened and settled bet changes.
     */
    val refreshAccountFlow get() = appData.sessionFlow
    var startDealsCount: Int = trader.dealsCount
    var connectionJob: Job? = null
    var startBalance: Double? = null
    var robotJob: Job? = null
    var startDemoBalance: Double? = null

    // Supplies the scope the robot's coroutines run in; null while no scope is attached.
    var scopeProvider: () -> CoroutineScope? = { null }

    private suspend fun runRobot() {
        val strategy = try {
            // With no selected asset the run ends silently, and the state set by startRobot is not
            // reset.
            val asset = selectedAsset.value ?: return
            currentStrategyProvider.getStrategy(asset)
        } catch (e: IllegalStateException) {
            // This ends the run from inside robotJob itself, which is why syncTimeDrift clears
            // robotJob before cancelling it.
            syncTimeDrift(false)
            return
        }
        trader.startRobot(
            demoStateFlow.value,
            multipleStopChecker,
            isAutoAssetSelection(),
            currentStartAmountProvider.getStartAmount(
                demoStateFlow.value
            ).toInt(),
            strategy,
            directionCalculatorProvider.getDirectionCalculator()
        )
    }

    private suspend fun observeRobotEvents(showNotification: Boolean): Nothing {
        if (showNotification) {
            val controller = notificationController
            controller.cancelBetJob()
            controller.activeJob = GlobalScope.launch(Dispatchers.IO) { controller.placeBet(this) }
        }
        // When no notification was requested there is nothing to cancel, so the first non-profit
        // event is treated as already handled.
        var isNotified = !showNotification
        // This collect never returns normally (the steps' shared flow never ends), which matches
        // the Nothing return type; the function ends only when the enclosing job is cancelled. The
        // step a previous run left in the replay is not this run's (the profit limit that stopped
        // it would stop this one at once).
        trader.tradeEvents.drop(trader.tradeEvents.replayCache.size).collect { event ->
            if (event is RequestEvent) {
                onProfitReached(event)
            } else if (!isNotified) {
                isNotified = true
                notificationController.cancelBetJob()
            }
        }
        awaitCancellation()
    }

    private suspend fun onProfitReached(event: RequestEvent) {
        val screen = events.currentFragment.value as? ScreenFragment
        val screenName = screen?.screenName ?: ""
        val openedScreen =
            if (events.isPlatformOpened.value && screenName == ScreenName.PLATFORM.value) "IQ_Opened" else screenName
        val source = if (!events.foregroundState.get()) "Background" else openedScreen
        reporter.report(AnalyticsEvent.YOU_HAVE_EARNED_SHOW, ScreenParams(source))
        showProfitLimitReached(event.profit)
        syncTimeDrift(false)
    }

    private suspend fun prepareRobot() {
        isCancelledState.value = false
        startDealsCount = trader.dealsCount
        connectionJob = startConnectionObserver()
    }

    private suspend fun saveStartedDemoTradingId() {
        val userId = appData.user.value?.id?.toString()
        val startedIds = startedDemoTradingIdsUseCase.getIds().first()
        // The id is added only once per user. Without a logged-in user nothing is saved.
        if (userId != null && !startedIds.contains(userId)) {
            startedDemoTradingIdsUseCase.update { ids -> ids + userId }
        }
    }

    private suspend fun defaultAmount(): Double {
        val mode = accountModeSelectionUseCase.accountMode.value
        return (tradingDefaultsProvider as TradingDefaultsProviderImpl).getDefaultAmount(mode)
    }

    suspend fun formatWholeAmount(amount: Long): String {
        // The Long is narrowed to Int here, so amounts outside the Int range wrap before
        // formatting.
        val value: Number = amount.toInt()
        val code = currencySignProvider.getCurrencyCode().uppercase(Locale.ROOT)
        val formatter: NumberFormat
        try {
            if (code == "DEMO") {
                formatter = NumberFormat.getCurrencyInstance()
                val symbols = DecimalFormatSymbols.getInstance()
                symbols.currencySymbol = "\u0110"
                (formatter as DecimalFormat).decimalFormatSymbols = symbols
            } else {
                formatter = NumberFormat.getCurrencyInstance()
                formatter.currency = Currency.getInstance(code)
            }
        } catch (e: IllegalArgumentException) {
            // Unknown currency code: fall back to a plain number followed by the code
            val number = (if (value !is Long && value !is Int) DecimalFormat("###,###,##0.00")
            else DecimalFormat("###,###,##0")).format(value)
            val suffix = (" " + code).uppercase(Locale.ROOT)
            return "\u202a" + BidiWrapper.wrap(number + suffix)
        }
        // Integer inputs get no fraction digits. A Double, as passed by formatAmount, keeps the
        // currency's default fraction digits.
        if (value is Long || value is Int) {
            formatter.maximumFractionDigits = 0
        }
        return "\u202a" + BidiWrapper.wrap(formatter.format(value))
    }

    suspend fun buildProfitLimitSheetData(profit: Double): ProfitLimitBottomSheetData? {
        val profitText = formatAmount(profit)
        val minAmount = (tradingDefaultsProvider as TradingDefaultsProviderImpl).getMinAmount(null).toInt()
        val limitText = formatWholeAmount(minAmount.toLong())
        val title = "+ " + profitText
        // Without an attached scope no sheet data is built. The in-a-row counter is then left
        // unchanged, because the increment comes after this return.
        val scope = scopeProvider() ?: return null
        val descriptionRes = StringResources.you_have_reached_profit_description
        // Previous count of dialogs shown in a row
        val dialogsInRow = profitLimitWithActivationDialogsInRowCountProvider.count.getAndUpdate { it + 1 }
        // The sheet's action restarts the robot through startRobot, so the same guards against
        // double start apply.
        return ProfitLimitBottomSheetData(scope, title, descriptionRes, limitText, dialogsInRow) { startRobot() }
    }

    suspend fun formatAmount(amount: Double): String {
        val value: Number = amount
        val code = currencySignProvider.getCurrencyCode().uppercase(Locale.ROOT)
        val formatter: NumberFormat
        try {
            if (code == "DEMO") {
                formatter = NumberFormat.getCurrencyInstance()
                val symbols = DecimalFormatSymbols.getInstance()
                symbols.currencySymbol = "\u0110"
                (formatter as DecimalFormat).decimalFormatSymbols = symbols
            } else {
                formatter = NumberFormat.getCurrencyInstance()
                formatter.currency = Currency.getInstance(code)
            }
        } catch (e: IllegalArgumentException) {
            // Unknown currency code: fall back to a plain number followed by the code
            val number = (if (value !is Long && value !is Int) DecimalFormat("###,###,##0.00")
            else DecimalFormat("###,###,##0")).format(value)
            val suffix = (" " + code).uppercase(Locale.ROOT)
            return "\u202a" + BidiWrapper.wrap(number + suffix)
        }
        if (value is Long || value is Int) {
            formatter.maximumFractionDigits = 0
        }
        return "\u202a" + BidiWrapper.wrap(formatter.format(value))
    }

    suspend fun startConnectionObserver(): Job? {
        markRobotStarted()
        // Suspends until the trader reports a connected state. The robot is marked as started
        // before this wait, not after.
        trader.connectionState.first { it }
        // With no scope attached, no observer is launched and null is stored as the connection
        // job.
        val scope = scopeProvider() ?: return null
        return scope.launch(Dispatchers.IO) {
            // The run's other steps go to the robot's event collector (its dialogs, the demo reset);
            // the step a previous run left in the replay is not one of them
            launch { trader.tradeEvents.drop(trader.tradeEvents.replayCache.size).filterIsInstance<BetAttemptInfo>().filter { it !is RequestEvent }.collect(EventHandler(this@RobotTrading, BooleanHolder())) }
            observeRobotEvents(false)
        }
    }

    fun startRobot(): Unit? {
        // Starts only when no run is active, an asset is selected and no trade is in progress.
        // Otherwise the call does nothing and still returns Unit.
        if (robotJob == null && selectedAsset.value != null && !isTradeInProgress.value) {
            // The account mode is fixed at start, so runRobot trades in the mode chosen here even
            // if the selection changes later.
            demoState.value = accountModeSelectionUseCase.accountMode.value
            feeState.value = true
            errorState.value = -1
            startBalance = appData.user.value?.realBalance
            startDemoBalance = appData.user.value?.demoBalance
            // If scopeProvider yields null, robotJob stays null and a later call can try again.
            // The state flags above are set either way.
            robotJob = scopeProvider()?.launch(Dispatchers.IO) {
                // Order matters: prepareRobot starts the connection observer before runRobot hands
                // control to the trader.
                prepareRobot()
                saveStartedDemoTradingId()
                runRobot()
            }
        }
        return Unit
    }

    suspend fun getProfitLimit(): Long {
        val mode = accountModeSelectionUseCase.observeAccountMode().first()
        // Any mode other than DEMO reads the real limit.
        val limit = if (mode != AccountMode.DEMO) {
            profitLimitUseCase.realValueFlow.first()
        } else {
            profitLimitUseCase.demoValueFlow.first()
        }
        if (limit != null) {
            return (limit as Number).toLong()
        }
        // With no stored limit, the default is derived: a multiplier of 5 and a default amount of
        // 10.0 give 50. The amount is truncated to Long before multiplying.
        val multiplier = appData.commonConfigFlow.awaitFirst().maxEarnDemo
        return multiplier * defaultAmount().toLong()
    }

    fun markRobotStarted() {
        val state = events
        state.isRobotRunning.value = true
        val sessions = state.robotSessions
        // Appends a new session each time, so repeated starts add entries with the trader's
        // current sessionId.
        sessions.value = sessions.value + RobotSession(trader.sessionId)
    }

    suspend fun stopWithReport(countWin: Boolean) {
        // A win counts only when requested and total profit is strictly positive.
        if (countWin && totalProfit.value.toDouble() > 0.0) {
            winCounterForAppReview.recordWinIfEligible(appData.isEnabled.value)
        }
        syncTimeDrift(true)
        val mode = accountModeSelectionUseCase.accountMode.value
        val balance = startBalance
        val demoBalance = startDemoBalance
        val multiplier = appData.commonConfigFlow.awaitFirst().maxEarnDemo
        // Computed the same way as the fallback in getProfitLimit, but it ignores any stored
        // limit.
        val profitLimit = defaultAmount().toLong() * multiplier
        robotReporter.startDeal(mode, balance, demoBalance, profitLimit)
    }

    suspend fun isAutoAssetSelection(): Boolean = !manualAssetSelectionEnabledUseCase.isEnabled().first()

    suspend fun showProfitLimitReached(profit: Double) {
        val profitText = formatAmount(profit)
        // Outside limited mode (appData.isEnabled false), the activation sheet is opened on the main
        // thread. In limited mode, a dialog shows the profit against the limit.
        if (!appData.isEnabled.value) {
            val sheetDataProvider = profitLimitWithActivationBottomSheetDataProvider
            // Returning here also skips the win count below.
            val data = buildProfitLimitSheetData(profit) ?: return
            sheetDataProvider.setData(data)
            withContext(Dispatchers.Main) { callbacks.openProfitLimitWithActivation() }
        } else {
            val limitText = formatWholeAmount(getProfitLimit())
            dialogsProvider.send(ShowProfitLimitReachedEvent(profitText, limitText))
        }
        winCounterForAppReview.recordWinIfEligible(appData.isEnabled.value)
    }

    // --- The run's events as EventHandler reads them ---
    val eventChannel get() = dialogsProvider
    val tradingPanel get() = trader
    val tokenUseCase get() = appData
    val analytics get() = reporter
    val navigator get() = callbacks
    val settleFlow get() = demoStateFlow
    val betLimit get() = startBalance
    val demoBetFlow get() = startDemoBalance
    val loadingState get() = priceLoading

    /** Ends the run (the robot stopped), with the status notification when [showNotification]. */
    fun setLoading(showNotification: Boolean) = syncTimeDrift(showNotification)

    /** The first bet opened: the connecting notification is cancelled, as observeRobotEvents does. */
    fun onInit() = notificationController.cancelBetJob()
    suspend fun onRequest(event: RequestEvent) = onProfitReached(event)
    fun errorResId(reason: String) = mapErrorToResource(reason)
    fun clearState() = syncTimeDrift(false)

    companion object {
        @JvmStatic
        fun mapErrorToResource(s: String): Int? {
            return when (s) {
                "ERROR_INACTIVE_ASSET" -> StringResources.error_inactive_asset
                "LOW_LIQUIDITY_ERROR" -> StringResources.trade_cannot_be_placed_low_liquidity
                "ERROR_EXPIRATION_INVALID" -> StringResources.error_expiration_invalid
                else -> null
            }
        }
    }
}
