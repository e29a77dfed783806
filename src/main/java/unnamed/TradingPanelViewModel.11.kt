package unnamed

import com.api.core.backend.domain.models.resultModels.okFilter
import com.api.core.backend.repositories.trading.models.common.BetOpenedResponse
import com.api.core.backend.repositories.trading.models.common.BetResult
import com.api.core.backend.repositories.trading.models.common.CommonBetResponse
import com.api.core.backend.repositories.trading.models.common.CommonCantGetResponseError
import com.welmefen.core.backend.modelsRequest.MakeABetRequestImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// This file shows part of the class TradingPanelViewModel. This part places a bet, waits for the
// bet to open and for its result, and settles it. Members used below that are declared elsewhere:
//   suspend fun createBetFlow(request: WebSocketRequestAbstract): Flow
//   suspend fun handleBetResponse(response: CommonBetResponse, context: BetContext): BetResult
//   suspend fun handleInitialBetResponse(response: CommonBetResponse?, context: BetContext): BetResult
//   suspend fun awaitTarget(attempt: BetAttemptInfo)
//   fun onBetError(response: BetErrorResponse)
internal abstract class TradingPanelViewModel(
    private val dispatcher: TradingAssetsProvider,
    private val scope: AppDataRepository,
    private val apiClient: AccessibilityDelegateHolder,
    private val responseHandler: TradingRepository,
    private val balanceSource: TradingDefaultsProvider,
    private val awaitSettlement: OneSignalTagsForPushesUseCase,
    private val awaitBetDetails: CurrencySignProvider,
    private val clock: ClockSource,
    private val amountSource: MakeABetRequestBuilder,
) {
    private var timeDriftSeconds: Int = 0

    private val minBound = MutableStateFlow<TradeDirection?>(null)

    private val betStore: MutableStateFlow<CurrentBet?> = MutableStateFlow(null)
    private val betLimit: MutableStateFlow<TradeExpirationTime?> = MutableStateFlow(null)
    private var betMode = DialogMode.DEMO
    private var active = false

    suspend fun placeBet(request: MakeABetRequestImpl, context: BetContext): BetResult {
        val currencyFlow = flow { emitAll(scope.currencyState) }
        val betFlow = createBetFlow(request)
        // The first wait stops at an ok result that is not the opened response, or at an error. A
        // null here means nothing matched within the timeout.
        val first = awaitWithin(betFlow, BET_RESPONSE_TIMEOUT, ::resultOkNotOpenedOrError)
        val betResponse = first?.value as CommonBetResponse?
        var betResult = handleInitialBetResponse(betResponse, context)
        if (betResponse is BetOpenedResponse) {
            if (betMode == DialogMode.DEMO) clock.handleExperimentTrigger(AbPushExperiment.FIRST_START_DEMO)
            // A drift of 5 seconds makes the second wait 5 seconds longer than
            // BET_RESPONSE_TIMEOUT.
            val timeDrift = timeDriftSeconds.toDuration(DurationUnit.SECONDS)
            // Seconds from the response are scaled to milliseconds, e.g. an open time of 1700
            // becomes 1700000.
            val dateStart = betResponse.openTimeSeconds * 1000L
            val dateFinish = betResponse.expirationSeconds * 1000L
            // The bet is stored before its result is awaited, so it is visible while it is open.
            betStore.value = CurrentBet(
                dateStart = dateStart,
                dateFinish = dateFinish,
                direction = context.direction,
                currencySign = balanceSource.getCurrencySymbol(),
                currencyName = minBound.value,
                expirationInfo = betLimit.value.toString(),
                payoutRatio = betResponse.payoutRatio,
            )
            // The second wait is extended by the configured time drift.
            val mappedAgain = (timeDrift + BET_RESPONSE_TIMEOUT).let { mappedTimeout ->
                okFilter(betFlow).let {
                    // This second wait reads the same flow as the first but keeps only ok results
                    // that are not the opened response, so the result that settles the bet is what
                    // ends it.
                    awaitWithin(flow = it, timeout = mappedTimeout, predicate = ::resultOkNotOpened)
                }
            }

            val betResponseAgain = mappedAgain?.value as CommonBetResponse?
            if (betResponseAgain == null) {
                // When no result arrives in time, the bet is reported as failed and the timeout
                // attempt is awaited. The result from the initial response is then returned
                // unchanged.
                onBetError(CommonCantGetResponseError("Timeout end"))
                awaitTarget(BetAttempts.timeoutState)
            } else {
                betResult = handleBetResponse(betResponseAgain, context)
            }
        }
        // The currency state is awaited only while active is set. The flag is cleared even when no
        // value arrives within the two seconds.
        if (active) {
            // Give the currency state up to two seconds before the flag is cleared.
            withTimeoutOrNull(2000L) { currencyFlow.first() }
            active = false
        }
        return betResult
    }

    companion object {
        private val BET_RESPONSE_TIMEOUT: Duration = defaultBetResponseTimeout
    }
}
