package unnamed

import com.api.core.backend.repositories.trading.models.common.BetErrorResponse
import kotlinx.coroutines.channels.Channel

// This file excerpts TradingPanelViewModel. It covers bet settlement, payout ratio lookup,
// timestamps and bet error reporting. Members used here and declared elsewhere in the class:
// suspend fun refreshBets()
// suspend fun fetchUser(): CommonUser
// fun reportTradingError(code: String, message: String)
// suspend fun handleEvent(): TradeSelection
abstract class TradingPanelViewModel(
    private val dispatcher: TradingAssetSelector,
    private val scope: AppDataRepository,
    private val amountSource: MakeABetRequestBuilder,
    private val awaitBetDetails: CurrencySignProvider,
    private val clock: ClockSource,
    private val accountRepository: CurrentStrategyProvider,
    private val balanceSource: TradingDefaultsProvider,
    private val owner: BooleanStateFlow,
    private val statusFlag: BooleanStateFlow,
    private val readyFlag: BooleanStateFlow,
    private val activeFlag: ChatStateFlow,
    private val betHistory: ChannelReceiverWrapper,
    private val errorChannel: Channel,
    private val settleHandler: Channel,
    private val liveBetHandler: ChatStateFlow,
    val auditLog: Channel,
    private val balanceProvider: ChannelReceiverWrapper,
) {

    /**
     * Defaults to REAL, so fetchPayoutRatio reads realBalance until the mode is changed.
     */
    var betMode: DialogMode = DialogMode.REAL

    /**
     * Settles only when the selection from handleEvent still matches the current asset; on a
     * mismatch the bets are refreshed and nothing is sent to settleHandler.
     */
    suspend fun settleBet() {
        val currentAsset = dispatcher.currentAssetState.first()
        val currentSelection = handleEvent()
        if (!dispatcher.matches(currentAsset, currentSelection)) {
            refreshBets()
            return
        }
        settleHandler.send(currentAsset)
    }

    /**
     * Falls back to the device clock when scope.action holds no value, so this returns null only
     * if scope.action.value's type allows it and the fallback is bypassed.
     */
    fun getTimestampMillis(): Long? {
        return scope.action.value ?: System.currentTimeMillis()
    }

    fun onBetError(response: BetErrorResponse) {
        reportTradingError(
            response.code,
            response.message
        )
    }

    /**
     * Despite the name, this returns the user's balance for the active betMode: realBalance in
     * REAL mode, demoBalance in every other mode.
     */
    suspend fun fetchPayoutRatio(): Double {
        val user = fetchUser()
        return if (betMode == DialogMode.REAL) user.realBalance else user.demoBalance
    }
}
