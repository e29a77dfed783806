package unnamed

import com.api.core.backend.repositories.trading.models.common.BetClosedByUserResponse
import com.api.core.backend.repositories.trading.models.common.BetClosedResponse
import com.api.core.backend.repositories.trading.models.common.BetErrorResponse
import com.api.core.backend.repositories.trading.models.common.BetOpenedResponse
import com.api.core.backend.repositories.trading.models.common.CommonBetResponse
import com.api.core.backend.repositories.trading.models.common.InsufficientFundsResponse
import com.api.core.backend.repositories.trading.models.common.LimitOpenTradesResponse
import com.api.core.backend.repositories.trading.models.common.LowLiquidityError
import com.api.core.backend.repositories.trading.models.common.PairUnavailableError
import com.api.core.backend.repositories.trading.models.common.VerificationErrorResponse
import com.api.core.backend.repositories.user.models.common.CommonUser
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

abstract class TradingPanelViewModel(
    val dispatcher: TradingAssetSelector,
    val scope: TokenUseCoordinator,
    val settleHandler: AppDataStore,
    val activeFlag: StateFlow<List<AssetSymbol>>?,
    val balanceProvider: BackPressState,
    val heartbeat: LoginFormState,
    val auditLog: AppDataStore,
    val amount: MutableStateFlow<LiveIndicator>,
    val responseHandler: TradingRepository,
    val accountRepository: StrategyAmountCalculator,
    val owner: MutableStateFlow<BehaviorChecker>,
    val clock: Tag,
    val reporter: ReporterApi,
    val errorChannel: AppDataStore,
    val cacheWriter: MutableStateFlow<List<String>>,
    val awaitHandle: MutableStateFlow<Int>,
    val betLedger: MutableStateFlow<List<Long>>,
    val liveBetHandler: StateFlow<List<BettingBet>>
) {

    /**
     * Compared against BetClosedByUserResponse.userIds; while it stays 0, only a close listing id
     * 0 matches.
     */
    var currentUserId: Long = 0
    var activeJob: JobHandle? = null

    /**
     * Suspends until the session flow emits, then takes that one user and stops collecting.
     */
    suspend fun fetchUser(): CommonUser = scope.sessionFlow.first()

    // Routes a bet response to its handler; returns the handler's result, or null when there is none.
    suspend fun handleBetResponse(response: CommonBetResponse, sd: BetContext): Any? {
        // The specific error types are checked before BetErrorResponse, since a when branch
        // matches in order and the first match wins.
        when (response) {
            is BetClosedResponse -> return handleBetClosed(response, sd)

            is BetClosedByUserResponse -> {
                // Only a close that names the current user's id stops the active job and emits
                // MismatchDetected; closes for other users fall through to the null return.
                if (response.userIds.contains(currentUserId)) {
                    this.activeJob?.cancel()
                    this.awaitTarget(MismatchDetected)
                }
            }

            is InsufficientFundsResponse -> {
                // Cancel the active job before reporting the error, so the job cannot run on after
                // the bet has failed.
                this.activeJob?.cancel()
                this.onBetError(response)
                this.awaitTarget(DragAction)
            }

            is VerificationErrorResponse -> {
                this.activeJob?.cancel()
                this.onBetError(response)
                this.awaitTarget(LoginSuccess)
            }

            is LimitOpenTradesResponse -> {
                this.activeJob?.cancel()
                this.onBetError(response)
                this.awaitTarget(TabSelected)
            }

            is PairUnavailableError -> {
                return handlePairUnavailable(response)
            }

            is LowLiquidityError -> {
                return handleLowLiquidity(response)
            }

            is BetErrorResponse -> {
                return handleBetError(response)
            }

            is BetOpenedResponse -> {

            }
        }
        return null
    }

    suspend fun getBalance(isDemo: Boolean): Double {
        val user = fetchUser()
        // Picks the demo or the real balance from the same fetched user.
        return if (isDemo) user.demoBalance else user.realBalance
    }

    suspend fun refreshBets() {
        // Rebuilds the form from the current list state first, then sends the next indicator state
        // to errorChannel.
        dispatcher.buildLeaveBetForm(dispatcher.listState.value)
        this.errorChannel.send(dispatcher.indicatorState.first())
    }

    /**
     * Forwards the target to settleHandler; it does not wait for that target to be reached.
     */
    suspend fun awaitTarget(target: TokenUseTarget) {
        settleHandler.send(target)
    }
}
