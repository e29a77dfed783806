package unnamed

import com.api.core.backend.domain.models.responseModels.AccountType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/*
 * What the stub game's up/down play (ChartPositionUpdater, BetPlacementController) takes: the
 * result of a bet as a move of the coins, the bet's delay, the coins' use case and the controller's
 * interface.
 */

/** A settled stub bet's result: the coins move forward (a win) or back (a loss) by [distance]. */
sealed class PositionMove(@JvmField val distance: Float)

/** A win: the coins grow by [distance] (0.82 of the stake). */
class ForwardMove(distance: Float) : PositionMove(distance)

/** A loss: [distance] is the stake, negative. */
class BackwardMove(distance: Float) : PositionMove(distance)

/** The scope ChartPositionUpdater reads the stub bet's delay in. */
object BetController2

/** The stub game's bet times. */
object TimeConstants {
    /** How long a stub bet runs before its result (no first-commit value gives it). */
    const val betDelayMillis: Long = 5_000L
}

/** The price a stub bet is settled against: the chart position's current price. */
val ChartPositionDelegate.startPosition: StateFlow<Float> get() = getSecondary()

/** The stub game's coins: the demo account's balance the app holds (0 while it holds none). */
class BalanceUseCase(appData: AppDataRepository) {
    val balance: StateFlow<Float> = appData.amountFlow
        .map { demoCoins(it) }
        .stateIn(CoroutineDispatchers, SharingStarted.Eagerly, demoCoins(appData.amountFlow.value))

    private fun demoCoins(accounts: com.api.core.backend.domain.models.responseModels.CommonAccounts?): Float =
        accounts?.accounts.orEmpty().firstOrNull { it.type == AccountType.DEMO }?.amount?.toFloat() ?: 0f
}

/** The balance the stub game shows: the coins (BetPlacementController merges its optimistic deduction in). */
class BalanceStateWrapper(flow: Flow<Float>) : Flow<Float> by flow

/** The stub game's bet controller: the coins shown, the bets' results and state, and placing a bet. */
interface BetController3 {
    val balanceFlow: BalanceStateWrapper
    val betEvents: Flow<PositionMove>
    val betState: StateFlow<Boolean>
    suspend fun deductAndPlaceBet(direction: TradeDirection, memoryAllocateWithLogging: Double)
}
