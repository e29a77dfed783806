package unnamed

import com.api.core.backend.domain.models.requestModels.CommonAddDealRequest
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.repositories.trading.models.common.InsufficientFundsResponse
import com.api.core.backend.repositories.user.models.common.CommonUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.math.abs

// This file holds one section of the trading panel view model: the funds check, adding a deal
// and clock synchronisation. Members declared in other sections that this section uses:
//   suspend fun awaitTarget(info: BetAttemptInfo)
//   suspend fun fetchPayoutRatio(): Number
//   suspend fun getTimestampMillis(): Long
//   fun onBetError(response: BetErrorResponse)
//   fun reportTradingError(title: String, message: String)
//   fun resetStates()
abstract class TradingPanelViewModel(
    val apiClient: ApiClient,
    val dealHandler: DealHandler,
    val tradingDebugLogger: TradingDebugLogger,
    val errorLogger: ErrorLogger,
    val balanceLogger: BalanceLogger,
    val amountState: AmountSource,
    val tradingRepository: TradingRepository,
    val defaultsStore: TradingDefaultsProvider,
    val stateOwner: MutableStateFlow<*>,
    val state: ReadOnlyState,
    val stateSnapshot: SharedState,
    val stateEvents: EventFlow,
    val amount: MutableStateFlow<*>,
    val amountEvents: EventFlow,
    val betLedger: MutableStateFlow<*>,
    val betOpenedFlow: ReadOnlyState,
    val errorChannel: SharedState,
    val minFundsCheck: MutableStateFlow<Int>,
    val timeoutFlow: SharedState,
    val timerEvents: EventFlow
) {
    var activeJob: Job? = null
    var timeDriftSeconds: Int = 0
    var dealQuantity: Int = 0

    /**
     * Returns true when the panel was reset, so the caller should stop; false means the attempt
     * may go on.
     */
    suspend fun checkFunds(): Boolean {
        // Not enough funds: report the error and reset the panel.
        if (fetchPayoutRatio().toDouble() < getBalance(defaultsStore).toDouble()) {
            // The error is reported before the wait and the reset, so the user sees it even if the
            // panel state is cleared afterwards.
            onBetError(InsufficientFundsResponse("Insufficient funds", "Insufficient funds"))
            awaitTarget(BetAttemptInfo.InsufficientFunds)
            resetStates()
            return true
        }
        return false
    }

    suspend fun addDeal(user: CommonUser, amount: Double) {
        // The deal uses the current dealQuantity and the user's own currency and account type, not
        // values passed in.
        val request = CommonAddDealRequest(user.id, amount, dealQuantity, user.currency, user.accountType)
        val result: CommonResult = tradingRepository.addDeal(request)
        // Failures are reported, not thrown; a successful result is not used here.
        if (result is ResultError) {
            val error: CommonError = result.error
            reportTradingError("Add deal", "${error.code} ${error.text}")
        }
    }

    suspend fun syncTime(serverTimeSeconds: Long) {
        // The counter restarts at zero on every sync, so it counts whole seconds since the latest
        // sync.
        minFundsCheck.value = 0
        // The old ticker is cancelled first, so only one loop ever increments the counter.
        activeJob?.cancel(null)

        // Milliseconds become seconds by integer division, and abs drops the direction. Server 105
        // against local 102500 ms gives 105 - 102 = 3.
        timeDriftSeconds = abs(serverTimeSeconds - getTimestampMillis() / 1000).toInt()
        // This loop runs until the next syncTime cancels it.
        activeJob = GlobalScope.launch(Dispatchers.IO) {
            while (true) {
                delay(1000)
                minFundsCheck.value = minFundsCheck.value + 1
            }
        }
    }
}
