package unnamed

import com.api.core.backend.repositories.trading.models.common.BetResult
import com.api.core.backend.repositories.trading.models.common.PairUnavailableError
import com.api.feature.analytics.reporters.ReporterApi

// Trading panel view model. It covers the bet settlement, retry and balance
// coroutines and the state they share.
internal abstract class TradingPanelViewModel(
    val balanceProvider: ChannelReceiverWrapper,
    val liveBetHandler: ChatStateFlow,
    val reporter: ReporterApi,
    val heartbeat: EventsFlowsProvider,
    val accountRepository: CurrentStrategyProvider,
    val dispatcher: TradingAssetsProvider,
    val eventEncoder: NextBetStateManager,
    val balanceSource: BooleanStateFlow,
    val scope: AppDataRepository,
    val betLedger: LedgerStateFlow,
    val activeFlag: FlagStateFlow,
    val amount: BooleanStateFlow,
    val owner: BooleanStateFlow,
    val awaitHandle: BooleanStateFlow,
    val betLimit: FlagStateFlow,
    val auditLog: AppDataRepository,
    val settleHandler: BooleanStateFlow,
) {
    var deviceInfo: DirectionsResult? = null

    var currentParams: BetContext? = null

    private var retryCount = 0

    var dialogMode: DialogMode? = null

    // Selects settleBet() over refreshBets() after a result comes in.
    var isSettleMode = false

    // After more than three retries the error is reported and no result is returned.
    suspend fun handlePairUnavailable(pairError: PairUnavailableError): BetResult? {
        // With the check before the increment, calls made while the count is 0 to 3 return Retry,
        // so four retries happen and the fifth call reports the error and returns null.
        if (retryCount > 3) {
            handleBetError(pairError)
            return null
        }

        awaitRetryDelay()
        // The count rises only after the delay finishes, so a cancelled delay does not use up a
        // retry.
        return BetResult.Retry.also {
            retryCount++
        }
    }

    suspend fun isBelowThreshold(refresh: Boolean): Boolean {
        val balance = getBalance(refresh)
        val minimumThreshold = sendEvent(dispatcher)

        // A balance equal to the threshold does not count as below it.
        return balance < minimumThreshold
    }

    suspend fun settleBet(result: BetResult): Boolean {
        awaitTarget(SearchSignalsEvent)

        if (isSettleMode) {
            settleBet()
        } else {
            refreshBets()
        }

        // currentParams must be set before this call or the non-null assertion throws.
        currentParams = recordSettlement(this, result, currentParams!!, deviceInfo)

        return true
    }

    /**
     * A null dialogMode, like any mode other than REAL, selects the demo balance.
     */
    suspend fun fetchUserBalance(): Long =
        when (dialogMode) {
            DialogMode.REAL -> fetchUser().realBalanceId
            else -> fetchUser().demoBalanceId
        }
}
