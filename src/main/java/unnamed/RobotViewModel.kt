package unnamed

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Holds the robot screen's boolean states and exposes them as one MainScreenState, which is built
 * once when the object is constructed.
 */
class RobotViewModel(
    internal val appDataRepository: AppDataRepository,
    private val robotScreenState: RobotScreenState,
    internal val robotTrading: RobotTrading,
    bannerStateProvider: RobotBannerViewModel,
    experimentProviderApi: ExperimentsProviderApi,
    investmentStateProvider: RobotTradingInitializer,
    internal val isShowUseCase: IsShowUseCase
) {
    /**
     * Every local state here starts as false, so the screen's first frame shows all of them off
     * until something sets them.
     */
    internal val robotEnabledState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    internal val tradingEnabledState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    internal val autoTradeState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    internal val botRunningState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    internal val signalState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    internal val positionOpenState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    internal val profitVisibleState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    internal val alertState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    internal val priceLoadingState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    internal val errorState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    internal val syncingState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    internal val refreshingState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    internal val loggedInState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    internal val premiumState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    internal val demoState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    internal val onboardingState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    internal val bannerVisibleState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    /**
     * Banner visibility is derived from both the local flag and the provider's visibility flow, so
     * either source changing re-emits.
     */
    private val bannerState = combine(
        bannerVisibleState,
        bannerStateProvider.visibilityFlow
    ) { showRobot, bannerLook ->
        // VisibilityToggleContinuation's case 0: both shown and the platform already shown once
        // (the flow is read only when both are).
        showRobot && bannerLook != null && isShowUseCase.flow().first()
    }
    /**
     * The cast throws ClassCastException at construction if the provider is not an
     * ExperimentsProviderImpl; the flag is read once and never refreshed.
     */
    internal val experimentEnabled =
        (experimentProviderApi as ExperimentsProviderImpl).getExperiment(RobotExperiment.CURRENT_INVESTMENT).enabled
    /**
     * The message, status and countdown flows all derive from robotEnabledState, so toggling it
     * updates all three.
     */
    val screenState = MainScreenState(
        // robotEnabledState passed on while the experiment is off (FlagToggleContinuation's order 0),
        // and while it is on (any other order)
        messageSyncFlow = flow { robotEnabledState.collect(FlagToggleContinuation(this, this@RobotViewModel, 0)) },
        statusSyncProvider = flow { robotEnabledState.collect(FlagToggleContinuation(this, this@RobotViewModel, 1)) },
        tradingEnabledFlow = tradingEnabledState,
        autoTradeFlow = autoTradeState,
        robotFlow = botRunningState,
        signalFlow = signalState,
        tradeFlow = positionOpenState,
        profitVisibleFlow = profitVisibleState,
        frequencyFlow = alertState,
        balanceFlow = priceLoadingState,
        loadingFlow = errorState,
        errorFlow = syncingState,
        chartFlow = refreshingState,
        indicatorFlow = loggedInState,
        // the only state that starts out as true
        themeFlow = ChartValueMapper.booleanStateOf(true),
        accountFlow = premiumState,
        drawerFlow = demoState,
        dialogVisibility = onboardingState,
        bannerVisibilityFlow = bannerState,
        countdownFlow = combineTransform(
            robotEnabledState,
            investmentStateProvider.readOnlyStateFlow
        ) { shown, states -> emitWelcomeMessageState(this@RobotViewModel, this, shown, states) }
    )

    /** Whether each of the robot screen's parts is shown, under the name the screen reads it by. */
    val visibility: MainScreenState get() = screenState

    /**
     * Suspends for as long as stateFlow keeps emitting; run it in a coroutine scope that is
     * cancelled with the screen.
     */
    suspend fun observeState() {
        robotScreenState.state.collect(IndicatorSettingsCollector(this))
    }
}
