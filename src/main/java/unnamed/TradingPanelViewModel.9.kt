package unnamed

import com.api.core.ActivityStateProvider
import com.api.core.backend.repositories.trading.models.common.BetClosedResponse
import com.api.core.backend.repositories.trading.models.common.BetResult
import com.api.core.backend.repositories.user.models.common.CommonUser
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

abstract class TradingPanelViewModel(
    val dispatcher: AbDispatcher,
    val eventRouter: AbEventRouter,
    val scope: AbAppScope,
    val amountSource: AbBetAmountSource,
    val apiClient: AbApiClient,
    val activityState: ActivityStateProvider,
    val reporter: ReporterApi,
    val eventEncoder: AbEventEncoder,
    val payoutRecord: AbPayoutRecord,
    val betSender: AbBetSender,
    val clock: AbClock,
    val awaitSettlement: AbAwaitSettlement,
    val heartbeat: AbHeartbeat,
    val owner: MutableStateFlow<*>,
    val auditLog: MutableSharedFlow<*>,
    val balanceProvider: Flow<*>,
    val activeFlag: StateFlow<*>,
    val amount: MutableStateFlow<*>,
    val betOpenedFlow: StateFlow<*>,
    val cacheWriter: MutableStateFlow<*>,
    val awaitHandle: MutableStateFlow<*>,
    val betLedger: MutableStateFlow<Double>,
    val attemptState: StateFlow<*>,
    val betHistory: Flow<Any>,
    val minFundsCheck: MutableStateFlow<Int>,
    val timeoutFlow: StateFlow<BetRecord?>,
    val betStore: MutableStateFlow<Map<Any, BetRecord>>,
    val betFlow: MutableStateFlow<List<BetRecord>>,
    var betMode: AbBetMode,
) {
    var activeJob: Job? = null

    var active: Boolean = false

    var retryCount: Int = 0

    // Handles a closed bet: stores its profit, reports the win or loss, adds the profit to the
    // balance and returns the bet's result.
    suspend fun settleBetResult(
        response: BetClosedResponse,
        context: BetContext,
    ): BetResult {
        awaitTarget(BetAttemptInfo)

        // Records the settled bet under the first value of betHistory, with its profit taken from
        // the response; if timeoutFlow holds no bet, the map is left as is.
        betStore.update { bets ->
            timeoutFlow.value?.let { bet ->
                bets + (betHistory.first() to bet.copy(resultProfit = response.profit))
            } ?: bets
        }

        // Appends a profit-stamped copy of the same bet to betFlow, so the list and the map get
        // the same entry.
        betFlow.update { history ->
            val bet = timeoutFlow.value
            if (bet != null) history + bet.copy(resultProfit = response.profit) else history
        }

        // These writes change the bet object held by timeoutFlow in place; the copies stored above
        // already exist and do not see them.
        timeoutFlow.value?.resultProfit = response.profit

        // A missing close rate or payout is stored as NaN rather than kept at its previous value.
        timeoutFlow.value?.betValueStart = response.closeRate ?: Double.NaN

        timeoutFlow.value?.betValueEnd = response.payout ?: Double.NaN

        // Clears the retry count, cancels the running job and resets the funds check, so the next
        // bet starts fresh.
        retryCount = 0

        activeJob?.cancel()

        minFundsCheck.value = 0

        // Every result except Loose takes the win path here, not only an explicit win.
        if (response.result !is BetResult.Loose) {
            active = true

            // Only DEMO and REAL modes trigger an experiment; any other mode reports nothing.
            when (betMode) {
                AbBetMode.DEMO -> awaitSettlement.handleExperimentTrigger(AbPushExperiment.FIRST_WIN_DEMO)
                AbBetMode.REAL -> awaitSettlement.handleExperimentTrigger(AbPushExperiment.FIRST_WIN_REAL)
                else -> Unit
            }
        } else {
            when (betMode) {
                AbBetMode.DEMO -> {
                    reporter.report(LoseReason.LOSE_DEMO)
                    // A heartbeat pulse is emitted only on a demo loss, between the two reports.
                    heartbeat.pulses.emit(Unit)
                    reporter.reportTimed(LoseReason.LOSE_DEMO_TIME)
                    awaitSettlement.handleExperimentTrigger(AbPushExperiment.FIRST_LOSE_DEMO)
                }

                AbBetMode.REAL -> {
                    reporter.report(LoseReason.LOSE_REAL)
                    reporter.reportTimed(LoseReason.LOSE_REAL_TIME)
                    awaitSettlement.handleExperimentTrigger(AbPushExperiment.FIRST_LOSE_REAL)
                }

                else -> Unit
            }
        }

        // Profit is added to the ledger for every result, so a loss must arrive as a negative
        // profit.
        betLedger.update { response.profit + it }

        // A deal is added only when the context allows it and a user is signed in.
        if (!context.skipDeal) {
            val user: CommonUser? = scope.user.value
            if (user != null) {
                addDeal(user, response.profit)
            }
        }

        processClosedBet(response)

        return response.result
    }
}
