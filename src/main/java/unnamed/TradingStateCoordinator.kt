package unnamed

import com.api.core.ActivityStateProvider
import com.api.core.backend.repositories.trading.models.common.CommonCantGetResponseError
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeout
import kotlin.time.toJavaDuration

/**
 * Trading panel that builds robot bet steps from the selected asset, amount, time and account
 * mode, and controls the session around indicator subscriptions.
 */
class TradingStateCoordinator(

    private val appDataUpdatersStarter: AppDataUpdatersStarter,
    private val assetsUpdater: AssetsPoller,
    tradingAssetsProvider: TradingAssetSelector,
    timeSelectionsProvider: TimeSelectionsProvider,
    appData: AppDataRepository,
    makeABetRequestBuilder: MakeABetRequestBuilder,
    webSocketServiceProvider: AccessibilityDelegateHolder,
    activityStateProvider: ActivityStateProvider,
    reporter: ReporterApi,
    nextBetStateManager: NextBetStateManager,
    currentIndicatorProvider: CurrentIndicatorProvider,
    accountModeSelectionUseCase: AccountModeSelectionUseCase,
    currencySignProvider: CurrencySignProvider,
    unsentBetIdsUseCase: UnsentBetIdsUseCase,
    addRobotBetIdUseCase: AddRobotBetIdUseCase,
    convertCurrencyUseCase: CurrencyConverter,
    tradingRepository: TradingRepository,
    oneSignalTagsForPushesUseCaseApi: OneSignalTagsForPushesUseCase,
    currentStrategyProvider: CurrentStrategyProvider,
    tradingDefaultsProvider: TradingDefaultsProvider,
    eventsFlowsProvider: LoginFormState,
    private val assetsManager: AssetFilterRepository
) : TradingPanelViewModel(
    tradingAssetsProvider,
    timeSelectionsProvider,
    appData,
    makeABetRequestBuilder,
    webSocketServiceProvider,
    activityStateProvider,
    reporter,
    nextBetStateManager,
    currentIndicatorProvider,
    accountModeSelectionUseCase,
    currencySignProvider,
    unsentBetIdsUseCase,
    addRobotBetIdUseCase,
    convertCurrencyUseCase,
    tradingRepository,
    oneSignalTagsForPushesUseCaseApi,
    currentStrategyProvider,
    tradingDefaultsProvider,
    eventsFlowsProvider
) {

    init {
        // The account mode (real or demo) unlocks and resets the robot's bet times for it
        DerivedFlow(appData.isEnabled, 20).onEach {
            timeSelectionsProvider.fetchItemsFiltered(it)
        }.launchIn(GlobalScope)
    }

    // Always returns ResultOk here; the nullable return type comes from the overridden signature.
    override suspend fun dispatchStep(step: Int, direction: TradeDirection): DispatchResult? {
        val delay = this.fetchUserBalance()
        // The step is the amount to bet: the run's start amount, then the strategy's clamped amount
        // (handleBetResult), the same step again on a retry.
        val amount = step
        val type = getOptionType()
        val time = handleEvent().duration
        val assetId = resolveFetchedAsset().id
        // Uses the device clock when no server time has been received yet.
        val timestamp = appData.serverTime.value ?: System.currentTimeMillis()
        // Every account mode other than REAL counts as a demo bet
        val isDemo = betMode != AccountMode.REAL

        return DispatchResult(delay, amount, type, direction, step, time, assetId, timestamp, isDemo)
    }

    suspend fun getOptionType(): RobotGameMode {
        val asset = resolveFetchedAsset()
        // Every asset that is not binary is treated as TURBO.
        return if (asset.isBinaryAsset) RobotGameMode.BINARY else RobotGameMode.TURBO
    }

    // Picks the direction from the bet history and the current asset, then dispatches the same
    // step with it.
    override suspend fun awaitTimeout(step: Int): DispatchResult? {
        val history = betHistory.first() as TradingAsset
        val isBinaryAsset = resolveFetchedAsset().isBinaryAsset
        val direction = deviceInfo.fetchCandles(
            DirectionCalculatorParams(history, handleEvent().duration.toJavaDuration(), isBinaryAsset = isBinaryAsset)
        ) as TradeDirection
        return this.dispatchStep(step, direction)
    }

    override fun awaitSignal() {
        // Starts the assets poller through the shared app-data updater starter.
        appDataUpdatersStarter.startAppDataUpdater(assetsUpdater)
    }

    override suspend fun startSession(): Boolean {

        return try {
            // Any failure other than the caller's cancellation, including running past
            // SUBSCRIPTIONS_TIMEOUT before the indicator arrives, reports a bet error, resets
            // state and returns false instead of throwing.
            withTimeout(TradingPanelViewModel.SUBSCRIPTIONS_TIMEOUT) {
                awaitIndicator()
                true
            }
        } catch (e: Throwable) {
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            this.onBetError(CommonCantGetResponseError("Haven't done all subscriptions"))
            this.resetStates()
            false
        }
    }

    override suspend fun closeSession() {
        // Returns straight away when the assets have not changed; otherwise suspends until the
        // trading assets change.
        if (!assetsManager.hasAssetsChanged()) return
        // Waits for the next emission of the trading assets
        tradingAssetsProvider.assetsFlow.drop(1).first()
    }
}
