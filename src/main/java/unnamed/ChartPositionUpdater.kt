/*
 * Runs one simulated bet at a time. makeBet hands off to updateChartPosition, which stores a
 * pending CurrentBet, raises the loading flag and waits the configured delay. It then compares the
 * provider's current startPosition with the bet's start value to choose a ForwardMove or
 * BackwardMove, and sends that move to betEvents. The finally block clears the pending bet and the
 * flag even if the wait is cancelled. A call made while a bet is pending returns at once.
 */
package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ChartPositionUpdater(
    private val stubCurrentChartPositionProvider: ChartPositionDelegate
) {
    /**
     * A rendezvous channel, so send suspends until a betEvents collector takes the move, and the
     * bet stays pending until then.
     */
    private val positionChannel = Channel<PositionMove>()
    private val loadingState = FlowFactory.create(false)
    /**
     * Also guards against overlapping bets: it is set before the delay and cleared in finally.
     */
    private var pendingPosition: CurrentBet? = null

    /** The settled bets' moves, each taken by one collector (BetPlacementController's betEvents). */
    val betEvents: Flow<PositionMove> = positionChannel.receiveAsFlow()
    /** True while a bet is pending (BetPlacementController's betState). */
    val betState: StateFlow<Boolean> = loadingState
    /** The pending bet, null when none (the screen's stake text). */
    val currentBet: CurrentBet? get() = pendingPosition

    /** Places a stub bet in [direction] at the price [amount] (BetPlacementController's makeBet). */
    suspend fun makeBet(direction: TradeDirection, amount: Double) = updateChartPosition(direction, amount)

    suspend fun updateChartPosition(direction: TradeDirection, amount: Double) {
        // Only one position is tracked at a time
        if (pendingPosition != null) return
        val now = System.currentTimeMillis()
        // Deadline is now plus betDelayMillis; the Duration round-trip keeps the value, e.g. 5000
        // ms stays 5000.
        val deadline = System.currentTimeMillis() + BetController2.run {
            val delayMillis: Long = TimeConstants.betDelayMillis
            delayMillis.toDuration(DurationUnit.MILLISECONDS).inWholeMilliseconds
        }
        val position = CurrentBet(
            now,
            deadline,
            15,
            "$",
            direction,
            "",
            amount,
        )
        loadingState.value = true
        pendingPosition = position
        try {
        // If cancelled here, the send is skipped but finally still resets the state.
        delay(BetController2.run { TimeConstants.betDelayMillis })
        // A positive delta means the price rose after the bet started.
        val priceDelta = stubCurrentChartPositionProvider.startPosition.value - position.betValueStart
        val adjustedDelta = position.priceValue
        // CALL_UP with a rise or PUT_DOWN with a fall pays 82% of priceValue, e.g. 100.0 gives
        // 82.0. Any other case, including a delta of 0, gives minus priceValue, e.g. -100.0.
        val move = when (position.direction) {
            TradeDirection.CALL_UP -> if (priceDelta > 0) {
                ForwardMove(adjustedDelta * 0.82f)
            } else {
                BackwardMove(-adjustedDelta.toFloat())
            }

            TradeDirection.PUT_DOWN -> if (priceDelta < 0) {
                ForwardMove(adjustedDelta * 0.82f)
            } else {
                BackwardMove(-adjustedDelta.toFloat())
            }
        }
        positionChannel.send(move)
        } finally {
            pendingPosition = null
            loadingState.value = false
        }
    }
}
