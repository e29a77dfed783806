package unnamed

/**
 * Holds the robot screen's boolean states and exposes them as one MainScreenState, which is built
 * once when the object is constructed.
 */
class RobotViewModel(
    private val appDataRepository: AppDataRepository,
    private val robotScreenState: RobotScreenState,
    private val robotTrading: RobotTrading,
    bannerStateProvider: RobotBannerViewModel,
    experimentProviderApi: ExperimentsProviderApi,
    investmentStateProvider: RobotTradingInitializer,
    private val isShowUseCase: IsShowUseCase
) {
    /**
     * Every local state here starts as false, so the screen's first frame shows all of them off
     * until something sets them.
     */
    private val robotEnabledState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    private val tradingEnabledState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    private val autoTradeState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    private val botRunningState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    private val signalState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    private val positionOpenState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    private val profitVisibleState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    private val alertState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    private val priceLoadingState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    private val errorState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    private val syncingState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    private val refreshingState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    private val loggedInState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    private val premiumState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    private val demoState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    private val onboardingState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    private val bannerVisibleState: BooleanStateFlow = ChartValueMapper.booleanStateOf(false)
    /**
     * Banner visibility is derived from both the local flag and the provider's visibility flow, so
     * either source changing re-emits.
     */
    private val bannerState = combineFlows(
        bannerVisibleState,
        bannerStateProvider.visibilityFlow,
        VisibilityToggleContinuation(this, null, 0)
    ).toStateFlow()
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
        messageSyncFlow = LambdaFlow(MessageSyncLambda(robotEnabledState, null, this)),
        statusSyncProvider = LambdaFlow(StatusSyncLambda(robotEnabledState, null, this)),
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
        countdownFlow = LambdaFlow(
            CombineArrayLambda(
                arrayOf(robotEnabledState, investmentStateProvider.readOnlyStateFlow),
                null,
                CombineTransformLambda(this, null)
            )
        )
    )

    /**
     * Suspends for as long as stateFlow keeps emitting; run it in a coroutine scope that is
     * cancelled with the screen.
     */
    suspend fun observeState() {
        robotScreenState.stateFlow.collect(IndicatorSettingsCollector(this))
    }
}
