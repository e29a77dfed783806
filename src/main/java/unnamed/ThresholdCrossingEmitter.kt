/*
 * Turns successive pairs of indicator values into trade signals: on a crossing inside an extreme
 * zone, it stores the current pair with its time in the indicator's candle state and then emits a
 * direction; otherwise nothing is emitted.
 */
package unnamed

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

class ThresholdCrossingEmitter(
    private val stateHolder: StochasticIndicator,
) : SuspendLambda(6), SignalTransform {
    // Emits PUT_DOWN when the order of the two values flips downwards while all of them are above 80,
    // and CALL_UP when it flips upwards while all of them are below 20.
    override suspend fun collect(
        emitter: FlowCollector<TradeDirection>,
        previousPair: Pair<Number, Number>,
        currentPair: Pair<Number, Number>,
        input: CombinedInput,
        time: Long,
    ) {
        // Built from the current pair, not the previous one, and used only when a branch matches.
        val previousCandles = Pair(
            doubleArrayOf(currentPair.first.toDouble(), currentPair.second.toDouble()),
            time
        )

        // Example: previous (85, 82) and current (83, 86) are all above 80, and the first value
        // goes from above the second to below it, giving PUT_DOWN; the bounds are strict, so a
        // value of exactly 80 or 20 fails.
        when {
            (previousPair.first.toDouble() > 80 &&
                    previousPair.second.toDouble() > 80 &&
                    currentPair.first.toDouble() > 80 &&
                    currentPair.second.toDouble() > 80 &&
                    previousPair.first.toDouble() > previousPair.second.toDouble() &&
                    currentPair.first.toDouble() < currentPair.second.toDouble()) -> {
                stateHolder.candleState.processCandles(previousCandles)
                emitter.emit(TradeDirection.PUT_DOWN)
            }
            (previousPair.first.toDouble() < 20 &&
                    previousPair.second.toDouble() < 20 &&
                    currentPair.first.toDouble() < 20 &&
                    currentPair.second.toDouble() < 20 &&
                    previousPair.first.toDouble() < previousPair.second.toDouble() &&
                    currentPair.first.toDouble() > currentPair.second.toDouble()) -> {
                stateHolder.candleState.processCandles(previousCandles)
                emitter.emit(TradeDirection.CALL_UP)
            }
        }
    }
}
