package unnamed

import androidx.lifecycle.viewModelScope
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RobotChartPresenter(
    private val dialogsProvider: EventChannel<*>,
    internal val callbacks: DepositScreensHolder,
    val robotTradingSettings: RobotTrading,
    val appData: AppDataRepository,
    private val reporter: ReporterApi,
    private val loadChartUseCase: ChartViewModel,
    private val unlockIndicatorsBottomSheetDataProvider: UnlockIndicatorsBottomSheetDataProvider,
    private val robotInvestmentImagesProvider: IndicatorChartSource,
    currentIndicatorProvider: CurrentIndicatorProvider,
    strategiesProvider: RobotStrategiesViewModel,
    val currentChartPositionProvider: ChartPosition,
    val currentBBPositionProvider: CurrentBBPositionProvider,
    private val chartBetProvider: ChartBetProvider,
    private val loadChartHistoryUseCase: ChartHistoryUseCase,
    private val cachedCandlesProvider: CachedCandlesProvider,
    investmentProgressDataProviderBaseApi: InvestmentProgressApi,
    currentInvestmentStateProvider: RobotTradingInitializer,
    tradingLimitsProviderApi: TradingSettingsProvider,
    directionProviderApi: RobotProgressFlow,
    investmentAssetProviderApi: InvestmentAssetProviderApi,
    investmentProfitProviderApi: InvestmentProfitProviderApi,
    investmentAmountProviderApi: InvestmentAmountProviderApi,
    investmentAccountModelProviderApi: CurrencySignStateHolder,
    private val isShowValueUseCase: IsShowUseCase,
    strategySelectionUseCase: PreferenceRepository,
    private val oneClickStopRobotUseCase: OneClickStopRobotPreference,
    experimentProviderApi: ExperimentsProviderApi,
    val currentIndicatorPosition: CurrentIndicatorPosition,
    private val indicatorOutputToEntryMapper: IndicatorOutputToEntryMapper,
    val currentGraphicIndicatorProvider: CurrentGraphicIndicatorProvider,
    val currentStochChartPositionProvider: StochChartPositionProvider,
    val currentMACDPositionProvider: SmoothCandlesProvider,
    private val chartStartTimeProvider: ChartStartTimeProvider,
) : ViewModelBase() {

    // Chart data loading is started synchronously, while history loading runs in viewModelScope
    // and is cancelled when the presenter is cleared.
    override fun loadChart() {
        loadChartUseCase.loadChartData()
        viewModelScope.launch {
            loadChartHistoryUseCase.loadChart()
        }
    }

    // Read once when the presenter is built; toggling the experiment later does not change which
    // bottom sheet showIndicatorsSummary emits.
    private val isExperimentEnabled = experimentProviderApi
        .getExperiment(RobotExperiment.CURRENT_INVESTMENT)
        .enabled

    // Rendezvous channel: a send suspends until a receiver takes the event.
    private val channel = Channel<RobotTradeEvent>()
    val betState = chartBetProvider.betState
    val betAmountState = chartBetProvider.betAmountState

    val candlesState = loadChartHistoryUseCase.value

    private val chartScreenState = MutableStateFlow(ChartScreenState(ChartScreenMode.DEFAULT))
    val chartState = chartScreenState.asStateFlow()

    val isEmpty = MutableStateFlow(false)

    /** Whether the chart is shown (the line-chart fragment sets it when it starts while the robot trades). */
    val chartVisible = java.util.concurrent.atomic.AtomicBoolean(false)

    /** The open bet now (the chart bet provider's), null while none is open: the investment chart's controllers ask for it on each point. */
    val currentBet = betState.stateIn(viewModelScope, DispatcherSet.sharingStarted, null)

    /** Whether the indicator shown has a value to draw (the investment part sets it on each chart frame). */
    val hasIndicatorFlag = MutableStateFlow(false)

    // receiveAsFlow delivers each back press to only one collector, not to all of them.
    internal val backPressChannel = Channel<Unit>()
    private val backPresses = backPressChannel.receiveAsFlow()

    val stepsFlow = isEmpty
        .asSteps()
        .toStepFlow()

    val accountModeFlow = investmentAccountModelProviderApi.currencySignState
    val progressFlow =
        investmentProgressDataProviderBaseApi.progressState
    val assetFlow = investmentAssetProviderApi.assetFlow

    val directionFlow: Flow<String?> = directionProviderApi.progressFlow

    val indicatorFlow = currentIndicatorProvider.secondaryValues

    // Starts from an empty string so collectors have a value before the indicator provider emits.
    internal val indicatorValueState =
        indicatorFlow
            .asSteps()
            .stateIn(viewModelScope, DispatcherSet.sharingStarted, "")

    // Starts from a default CurrencyAmount until the first amount arrives.
    internal val amountState = investmentAmountProviderApi.amountFlow
        .stateIn(viewModelScope, DispatcherSet.sharingStarted, CurrencyAmount())

    val readOnlyStateFlow = currentInvestmentStateProvider.readOnlyStateFlow
    val indicatorStates = currentInvestmentStateProvider.indicatorStates

    val balanceState = investmentProfitProviderApi.balanceState
    private val lossLimitState = tradingLimitsProviderApi.lossLimitState
    private val profitLimitState = tradingLimitsProviderApi.profitLimitState

    // Uses the profit limit as the amount but takes currency and ISO code from the balance, so the
    // limit is shown in the account's currency. Emits nothing until both sources have emitted
    // once.
    val limitsFlow = combine(balanceState, profitLimitState) { account, profit ->
        CurrencyAmount(profit, account.currency, account.currencyIso)
    }

    // Picks the stored strategy's card from the current list; when none matches, falls back to the
    // first entry. An empty list makes first() throw, so the strategies flow must never emit an
    // empty list.
    internal val strategyFlow = strategySelectionUseCase.getStrategyConfig()
        .combine(strategiesProvider.strategiesFlow) { strategy, strategyList ->
            strategyList.asSequence()
                .find { it.modelStrategy == strategy }
                ?: strategyList.first()
        }

    internal val strategyStepsFlow = strategyFlow.asSteps()
        .toStepRunner()

    val isEnabledState = appData.isEnabled.asStateFlow()

    /** Starts a run (ClickDispatcher's start; RobotTrading.startRobot). */
    fun startRobotTrading() {
        robotTradingSettings.startRobot()
    }

    /**
     * Stops the run (the active robot's stop button, ClickDispatcher's stop): at once, its wins
     * counted, with the one-click stop on; else the stop confirmation (STOP_CONFIRMATION) opens
     * over the screen and stops it when confirmed.
     */
    suspend fun stopRobotTrading() {
        if (oneClickStopRobotUseCase.get() == true) {
            robotTradingSettings.stopWithReport(true)
        } else {
            callbacks.dialogScreensProvider
                .getFragment(OptionsBottomSheetFragment::class.java, ScreenName.STOP_CONFIRMATION.value)
                .also { callbacks.router.navigateTo(it, false) }
        }
    }

    fun showActivationAccount() {
        callbacks.goActivationAccountScreen(ChatTarget.CURRENT_INVESTMENT)
    }

    // Returns null for indicator types without a marker view, so callers must handle the absence
    // of a marker.
    fun createGraphicView(): ChartView? =
        when (currentGraphicIndicatorProvider.indicatorType()) {
            IndicatorType.Stochastic -> StochasticMarkerView(currentGraphicIndicatorProvider.context)
            IndicatorType.MACD -> MacdChart(currentGraphicIndicatorProvider.context)
            IndicatorType.CCI -> CciMarkerView(currentGraphicIndicatorProvider.context)
            IndicatorType.BBands -> MarkerChartView(currentGraphicIndicatorProvider.context)
            else -> null
        }

    // With the experiment on, the sheet shows the summary as unlocked and its action activates
    // indicators; otherwise it shows the unlock variant, which opens the indicators screen.
    fun showIndicatorsSummary() {
        if (isExperimentEnabled) {
            unlockIndicatorsBottomSheetDataProvider.emit(
                UnlockIndicatorsData(
                    imageUrl = IndicatorChartSource.buildChartUrl("summary"),
                    titleRes = Strings.indiciator_summary,
                    descriptionRes = Strings.indicators_summary_text,
                    action = { callbacks.activateIndicators(reporter){} },
                    newLayout = true
                )
            )

        } else {
            unlockIndicatorsBottomSheetDataProvider.emit(
                UnlockIndicatorsData(
                    imageUrl = IndicatorChartSource.buildChartUrl("unlock"),
                    titleRes = Strings.unlock_indicator_summary_title,
                    descriptionRes = Strings.unlock_indicator_summary_text,
                    action = { callbacks.goToIndicatorsScreen(true, reporter){} },
                    newLayout = false
                )
            )
        }
        // Navigation and the analytics event happen on both branches, after the sheet data has
        // been emitted.
        callbacks.goToIndicatorsSummaryScreen()
        reporter.trackEvent(
            AnalyticsEvent.INDICATORS_SUMMARY,
            IndicatorProperty(ChatTarget.CURRENT_INVESTMENT.value)
        )
    }

    /*
     * The investment part's (IndicatorChartFragment's) reads, over the presenter's own inputs.
     * Where the part's name was taken by another value of the presenter, that value was renamed:
     * robotTrading (the robot trading, now robotTradingSettings, the line-chart base's name),
     * backPressState (the back presses, now backPresses) and indicatorState (the indicator's
     * values, now indicatorValueState).
     */

    /** The chart's time frame: the robot's bet duration (one minute until it is known); the indicator controllers' request interval. */
    val chartStartTime: StateFlow<java.time.Duration> = robotTradingSettings.betDuration
        .map { java.time.Duration.ofSeconds(it.toLong()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, java.time.Duration.ofMinutes(1))

    /** The chart's shown window: two time frames (as the chart's auto-scroll shows them). */
    val chartEndTime: StateFlow<java.time.Duration> = chartStartTime
        .map { it.multipliedBy(2) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, java.time.Duration.ofMinutes(2))

    /** The loaded history as the price chart's points (the chart history's entries, as the platform's chart page draws them). */
    val chartHistory: Flow<CandleHistory> = (loadChartHistoryUseCase as ChartHistoryRepository).entries.map { CandleHistory(it) }

    /** The robot investment's stage: whether a run is on and whether a bet is open (null until both are known). */
    val robotTrading: StateFlow<RobotInvestorStatus?> =
        combine(robotTradingSettings.feeStateFlow, robotTradingSettings.isTradeInProgress) { running, betOpen ->
            RobotInvestorStatus(RobotInvestorState.of(running, betOpen))
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Whether the market time is hidden: while no robot run is on. */
    val backPressState: StateFlow<Boolean?> = robotTradingSettings.feeStateFlow
        .map<Boolean, Boolean?> { running -> !running }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The picked indicator's state: it has data once the indicator provider gave a value; again once
     * the picked indicator's key follows (the part picks its pane's view by that key).
     */
    val indicatorState: StateFlow<IndicatorState> = indicatorValueState
        .combine(currentGraphicIndicatorProvider.indicatorKeyFlow) { it, _ -> it }
        .map { IndicatorState(hasData = it != null && it != "") }
        .stateIn(viewModelScope, SharingStarted.Eagerly, IndicatorState(hasData = false))

    /** The chart page's events (the presenter's rendezvous channel: each one goes to one collector, which draws it). */
    val sharedFlow: Flow<RobotTradeEvent> = channel.receiveAsFlow()

    /** When the part's charts go: the robot's traded asset changed to another id (the old asset's chart no longer applies; the first asset known is no change). */
    val chartResetEvents: Flow<Unit> = robotTradingSettings.selectedAsset
        .mapNotNull { it?.platformAsset?.id }
        .distinctUntilChanged()
        .drop(1)
        .map { }

    /** The robot account's balance as the part waits for it: loading until the first balance arrives. */
    val accountBalanceLoad: Flow<AccountBalanceLoad> = accountModeFlow
        .map<Double, AccountBalanceLoad> { AccountBalanceLoad.Loaded(it) }
        .onStart { emit(AccountBalanceLoad.Loading) }
}
