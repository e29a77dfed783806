package unnamed

/**
 * A chart point with two values at one time: [value] (the line's own, as [CandleEntry]'s) and [rate]
 * (the second line: the stochastic's other line, the smoothed price beside the smoothed rate).
 * [EMPTY] (time -1, NaN values) stands for "no point yet".
 */
class DualValueCandleEntry(value: Float, @JvmField val rate: Float, timestamp: Long) : CandleEntry(timestamp, value) {

    companion object {
        @JvmField
        val EMPTY = DualValueCandleEntry(Float.NaN, Float.NaN, -1L)
    }
}
