package unnamed

import com.api.core.ActivityStateProvider
import com.api.core.backend.repositories.trading.models.common.BetClosedResponse
import com.api.core.backend.repositories.trading.models.common.BetErrorResponse
import com.api.core.backend.repositories.trading.models.common.BetResult
import com.api.core.backend.repositories.trading.models.common.LowLiquidityError
import com.api.feature.analytics.reporters.ReporterApi
import com.base.core.backend.modelsOurSideRequest.events.EventBetRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class TradingPanelViewModel(
    val dispatcher: TradingAssetSelector,
    val apiClient: AccessibilityDelegateHolder,
    val tradingRepository: TradingRepository,
    val scope: TokenUseCoordinator,
    val eventRouter: PreferredItemFinder,
    val activityState: ActivityStateProvider,
    val reporter: ReporterApi,
    val balanceProvider: BackPressState,
    val payoutRecord: AccountModeSelectionUseCase,
    val awaitBetDetails: CurrencySignProvider,
    val betSender: AddRobotBetIdUseCase,
    val clock: Tag,
    val accountRepository: StrategyAmountCalculator,
    val awaitHandle: MutableStateFlow<Boolean>,
    val auditLog: AppDataStore,
    val amountSource: AmountSource,
    val activeFlag: StateFlow<Boolean>,
    val amount: MutableStateFlow<Boolean>,
    val attemptState: StateFlow<Boolean>,
    val owner: MutableStateFlow<Boolean>,
    val betLedger: MutableStateFlow<Boolean>,
    val cacheWriter: MutableStateFlow<Boolean>,
    val betOpenedFlow: StateFlow<Boolean>,
    val errorChannel: AppDataStore,
    val timeoutFlow: StateFlow<TradingInfo?>,
) {
    lateinit var deviceInfo: DeviceDetails

    // Состояние
    var activeJob: JobHandle? = null
    var currentParams: BetContext? = null
    var retryCount = 0

    suspend fun processClosedBet(closedResponse: BetClosedResponse) {
        // Any mode other than REAL, including a null value, is reported as DEMO.
        val betType = if (payoutRecord.accountMode.value == AccountMode.REAL) {
            EventBetRequest.BetType.REAL
        } else {
            EventBetRequest.BetType.DEMO
        }
        // Throws if currentParams is null or is not a RequestParams; the caller must set it before
        // a close arrives.
        val requestId = (currentParams!! as RequestParams).requestId

        // A null amount ends the method silently, so no "deal_done" event is reported for this
        // bet.
        val amountString = BetEventSender.calculateAmount(
            clock = clock,
            asset = awaitBetDetails.getCurrencyCode(false),
            requestId = requestId
        ) ?: return

        // Берем value из Flow
        val strategy = awaitAnalyticsValue(accountRepository.strategySelectionUseCase.getDelay())

        val properties = EventBetRequest.Properties(
            sum = AmountConverter.toMinorUnits(amountString),
            result = when (closedResponse.result) {
                BetResult.Retry -> EventBetRequest.Properties.BetResult.STANDOFF
                BetResult.NoResult -> EventBetRequest.Properties.BetResult.STANDOFF
                is BetResult.Loose -> EventBetRequest.Properties.BetResult.LOSE
                is BetResult.Win -> EventBetRequest.Properties.BetResult.WIN
                BetResult.Equal -> EventBetRequest.Properties.BetResult.STANDOFF
            }.value,
            timeLeft = (strategy.toAnalyticsField()),
            dealId = (this.timeoutFlow.value?.tradingId?.toString() ?: "null"),
            deviceUid = deviceInfo.getDeviceId(),
        )

        reporter.report(
            eventId = "deal_done",
            payload = EventEncoder.encode(EventBetRequest(
                event = betType.value,
                properties = properties,
            ))
        )
    }

    /**
     * Always returns null: low liquidity is never retried, unlike codes 4103 and 4104.
     */
    suspend fun handleLowLiquidity(error: LowLiquidityError): BetResult.Retry? {
        onBetError(error)

        // Cancelling the active job before awaitTarget keeps it from running alongside the error
        // handling.
        activeJob?.cancel(null)

        awaitTarget(
            info = ReasonedError("LOW_LIQUIDITY_ERROR")
        )

        return null
    }

    suspend fun handleBetError(response: BetErrorResponse): BetResult.Retry? {
        // Only codes "4103" and "4104" are retried, and only while retryCount is below 3, so at
        // most three Retry results are returned; retryCount is never reset here, so the budget is
        // shared by every later error on this instance.
        if (response.code == "4103" || response.code == "4104") {
            if (retryCount < 3) {
                retryCount++
                return BetResult.Retry
            } else {
                // Retries are exhausted: from here the path matches the non-retryable branch.
                onBetError(response)

                val reason = response.message

                activeJob?.cancel(null)

                awaitTarget(
                    info = ReasonedError(reason)
                )

                return null
            }
        } else {
            onBetError(response)

            val reason = response.message

            activeJob?.cancel(null)

            awaitTarget(
                info = ReasonedError(reason)
            )

            return null
        }
    }

}
