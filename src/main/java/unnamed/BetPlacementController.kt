/*
 * Relays balance and bet data for a bet screen: two background coroutines copy balances and bet
 * events into shared flows, and placing a bet first emits a lowered balance, then delegates.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class BetPlacementController(
    val stubBalanceUseCase: BalanceUseCase,
    val stubMakeBetUseCase: ChartPositionUpdater
) : BetController3 {

    /**
     * Has no replay, so a value emitted while nothing collects is lost.
     */
    val balanceState = MutableSharedFlow<Float>()
    override val balanceFlow: BalanceStateWrapper = BalanceStateWrapper(merge(balanceState, stubBalanceUseCase.balance))
    
    val pendingBetState = MutableSharedFlow<PositionMove>()
    override val betEvents = stubMakeBetUseCase.betEvents
    override val betState = stubMakeBetUseCase.betState

    init {
        CoroutineDispatchers.scope.launch(AppDispatchers.background) {
            stubBalanceUseCase.balance.collectLatest { currentValue ->
                balanceState.emit(currentValue)
            }
        }

        CoroutineDispatchers.scope.launch(AppDispatchers.background) {
            stubMakeBetUseCase.betEvents.collectLatest { betInfo ->
                pendingBetState.emit(betInfo)
            }
        }
    }

    override suspend fun deductAndPlaceBet(direction: TradeDirection, memoryAllocateWithLogging: Double) {
        // The deduction is a fixed 15 whatever the amount: 100.0 becomes 85.0.
        val newBalance = stubBalanceUseCase.balance.value.toFloat() - 15f
        // Emitted before makeBet, so observers see the lowered balance first.
        balanceState.emit(newBalance)
        stubMakeBetUseCase.makeBet(direction, memoryAllocateWithLogging)
    }
}
