package unnamed

import com.api.core.ActivityStateProvider
import com.api.core.backend.repositories.trading.models.common.BetResult
import kotlinx.coroutines.flow.MutableStateFlow

abstract class TradingPanelViewModel(
    private val dispatcher: TradingAssetSelector,
    private val eventRouter: PreferredItemFinder,
    private val scope: TokenUseCoordinator,
    private val activityState: ActivityStateProvider,
    private val awaitBetDetails: CurrencySignProvider,
    private val awaitSettlement: ConfigMarker,
    private val amountSource: AmountSource,
    private val apiClient: AccessibilityDelegateHolder,
    private val balanceSource: TradingDefaultsProvider,
) {

    private val activeFlag = MutableStateFlow(false)
    private val attemptState = MutableStateFlow(0)
    private var retryCount = 0

    private val amount = MutableStateFlow("")
    private val minBound = MutableStateFlow(0.0)
    private val owner = MutableStateFlow(Duration())
    private val betOpenedFlow = MutableStateFlow(OpenedState.NotOpen)
    private val betHistory = BackPressState<TradingAsset>()
    private val balanceProvider = BalanceLoader<TradingAsset?, TradingAsset>(TradingAsset())
    private val awaitHandle = MutableStateFlow(BetPlacedResult())
    private var activeSlot: BetCalculatorListener = SlotSyncManager()
    private val betLedger = BetLedger(amountSource)
    private val auditLog = AppDataStore(activityState)

    // A retry is dispatched right away; any other result picks the next direction and a wait time first.
    open suspend fun handleBetResult(
        result: BetResult,
        context: BetContext,
        calculator: DeviceDetails,
    ): Any? {
        return when (result) {
            // A retry reuses the step and direction already in the context, so no calculation or
            // wait is done; the context must be a RequestParams or the cast throws.
            BetResult.Retry -> dispatchStep(
                (context as RequestParams).step,
                context.direction,
            )

            else -> {
                val uiSelectedPair = betHistory.awaitFlowValue()
                // Duration comes from the first handleEvent call, while the binary flag is read
                // from a second, separate call.
                val uiTimeSelection = handleEvent()
                val betDuration = uiTimeSelection.duration
                // This cast also throws if the context is not a RequestParams.
                val newPoint = (context as RequestParams).direction
                val uiNewTimeSelection = handleEvent()
                val calcParams = DirectionCalculatorParams(
                    asset = uiSelectedPair,
                    betDuration = betDuration,
                    previousBetResult = result,
                    newPoint = newPoint,
                    isBinaryAsset = uiNewTimeSelection.isBinaryAsset,
                )
                val tradeDirection = calculator.calculate(calcParams)

                val minMillis = activeSlot.computeTimeout(
                    result,
                    resolveAssetTime().toPercentage(),
                )
                val interval = this.apiClient.awaitBetEvent().toInt()

                val queueCloseTime = fetchPayoutRatio().toInt()

                val closeTimeMillis = this.apiClient.awaitCloseEvent().toInt()

                // The delay is clamped: the smallest of the queue close time, close time and
                // computed timeout, but never below the bet event interval. Example: interval 500,
                // queue 3000, close 2000, timeout 1200 gives 1200; a timeout of 100 gives 500.
                val maxDelay = maxOf(
                    interval,
                    minOf(queueCloseTime, minOf(closeTimeMillis, minMillis)),
                )

                // The clamped delay is stored on the slot before dispatch, so the slot holds the
                // wait actually used.
                activeSlot.setTimeout(maxDelay)

                dispatchStep(maxDelay, tradeDirection)
            }
        }
    }
}
