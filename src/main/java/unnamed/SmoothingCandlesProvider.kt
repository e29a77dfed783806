/*
 * Smooths a live two-valued chart position. Each createSession call moves the smoothed rate, price
 * and timestamp a tenth of the way toward their targets and emits them as a DualValueCandleEntry.
 * The targets come from targetState and the base class's state, and added entries are ignored.
 * release clears the price target and the smoothed price, so the next session reseeds from fresh
 * values.
 */
package unnamed

class SmoothingCandlesProvider(cachedCandlesProviderBase: QueuePair) : CandleRateSmoother(cachedCandlesProviderBase) {

    val targetState: MutableValueFlow<Float> = FlowFactory.mutableFlowOf(Float.NaN)
    val smoothedState: ChatStateFlow<Float> = ChatStateFlow(targetState)
    var smoothedPrice: Float = Float.NaN

    override fun release() {
        super.release()
        targetState.value = Float.NaN
        smoothedPrice = Float.NaN
    }

    override fun addEntry(entry: CandleEntry) {
        // Entries are ignored by this provider
    }

    override fun createSession(): DualValueCandleEntry {
        // EMPTY is returned until the rate, a non-negative timestamp and a non-NaN smoothed state
        // all exist.
        if (!java.lang.Float.isNaN(rate.value) && timestamp.value >= 0L && !java.lang.Float.isNaN(smoothedState.value)) {
            if (java.lang.Float.isNaN(smoothedRate)) {
                smoothedRate = targetRateState.value
            }
            if (java.lang.Float.isNaN(smoothedPrice)) {
                smoothedPrice = targetState.value
            }
            if (smoothedTimestamp < 0L) {
                smoothedTimestamp = timestampState.value
            }

            // The timestamp closes a tenth of the gap on each call: smoothed 1000 with target 2000
            // gives 1100, then 1190.
            smoothedTimestamp += (0.1f * (timestampState.value - smoothedTimestamp)).toLong()

            smoothedRate = GeneralUtils.lerpScaled(targetRateState.value, smoothedRate, 0.1f, smoothedRate)

            smoothedPrice = GeneralUtils.lerpScaled(targetState.value, smoothedPrice, 0.1f, smoothedPrice)

            return DualValueCandleEntry(smoothedRate, smoothedPrice, smoothedTimestamp)
        }
        return DualValueCandleEntry.EMPTY
    }
}

/**
 * The stochastic chart's live position (RobotChartPresenter's and StochIndicatorChart's input): this
 * provider's sessions are DualValueCandleEntry points, the two-valued entries the stochastic chart draws.
 */
typealias StochChartPositionProvider = SmoothingCandlesProvider
