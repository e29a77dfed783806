/*
 * Emits a trade direction when a value changes sign between before and after, first storing the
 * last MACD and signal values with the timestamp.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PutDownOrCallUpSuspendLambda(private val owner: BaseIndicatorStrategy) {
    suspend operator fun invoke(
        state: FlowCollector<TradeDirection>,
        before: Double,
        after: Double,
        output: MacdOutput,
        timestamp: Long
    ) {
        // Last index per params.count, clamped to 0 when count is zero or below.
        val maxIndex = owner.params.count - 1
        val pair = Pair(
            doubleArrayOf(
                output.macd[if (maxIndex < 0) 0 else maxIndex],
                output.signal[if (maxIndex < 0) 0 else maxIndex]
            ),
            timestamp
        )
        // Comparisons are strict, so before 0.5 and after 0 emit nothing.
        if (before > 0 && after < 0) {
            owner.lastData.value = pair
            state.emit(TradeDirection.PUT_DOWN)
        } else if (before < 0 && after > 0) {
            owner.lastData.value = pair
            state.emit(TradeDirection.CALL_UP)
        }
    }
}
