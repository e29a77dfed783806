/*
 * Eases a rate, a timestamp and bottom and top bounds toward their latest targets, one step per
 * createSession call. Each eased value starts unset (NaN, or a negative timestamp) and snaps to
 * its target on the first call with complete data. The bound targets live in state flows, and
 * availability is checked through ChatStateFlow wrappers around them. release resets the bounds so
 * that the next session snaps again rather than easing from stale values.
 */
package unnamed

// class: SmoothCandlesProvider
class SmoothCandlesProvider(cachedCandlesProviderBase: QueuePair) : CandleRateSmoother(cachedCandlesProviderBase) {
    private val bottomState: MutableValueFlow<Float>
    private val bottomSmoother: ChatStateFlow<Float>
    private var bottomValue: Float
    private val topState: MutableValueFlow<Float>
    private val topSmoother: ChatStateFlow<Float>
    private var topValue: Float

    init {
        // NaN marks a bound as not yet known; createSession treats a NaN eased bound as unseeded.
        val nanValue = Float.NaN
        bottomState = ChartValueMapper.createStateFlow(nanValue)
        bottomSmoother = ChatStateFlow(bottomState)
        bottomValue = nanValue
        topState = ChartValueMapper.createStateFlow(nanValue)
        topSmoother = ChatStateFlow(topState)
        topValue = nanValue
    }

    /**
     * Clears both bound targets and eased bounds to NaN; createSession then returns EMPTY until
     * bounds are present again.
     */
    override fun release() {
        super.release()
        val nanValue = Float.NaN
        bottomState.value = nanValue
        topState.value = nanValue
        bottomValue = nanValue
        topValue = nanValue
    }

    override fun addEntry(entry: CandleEntry) {}

    /**
     * Moves the smoothed values one step toward their current targets.
     *
     * @return the smoothed values, or [ColorTripleContinuation.EMPTY] if data is not yet
     *         available.
     */
    override fun createSession(): ColorTripleContinuation {
        // A NaN rate or bound, or a negative timestamp, means the data is incomplete.
        val hasValues = !rate.value.toFloat().isNaN() && timestamp.value.toLong() >= 0 &&
                !bottomSmoother.value.toFloat().isNaN() && !topSmoother.value.toFloat().isNaN()
        if (!hasValues) return ColorTripleContinuation.EMPTY
        // Seeding each unset value from its target avoids easing from NaN, which would keep it NaN
        // forever.
        if (smoothedRate.isNaN()) {
            smoothedRate = targetRateState.value.toFloat()
        }
        if (bottomValue.isNaN()) {
            bottomValue = bottomState.value.toFloat()
        }
        if (topValue.isNaN()) {
            topValue = topState.value.toFloat()
        }
        if (smoothedTimestamp < 0) {
            smoothedTimestamp = timestampState.value.toLong()
        }
        // Moves the timestamp 10% of the gap, truncated toward zero: for target 1000 and smoothed
        // 900 it becomes 910, and a gap of 9 gives 0.9, which truncates to 0.
        smoothedTimestamp += ((timestampState.value.toLong() - smoothedTimestamp) * 0.1f).toLong()
        smoothedRate = GeneralUtils.lerpScaled(targetRateState.value.toFloat(), smoothedRate, 0.1f, smoothedRate)
        bottomValue = GeneralUtils.lerpScaled(bottomState.value.toFloat(), bottomValue, 0.1f, bottomValue)
        topValue = GeneralUtils.lerpScaled(topState.value.toFloat(), topValue, 0.1f, topValue)
        val entry = ColorTripleContinuation(smoothedTimestamp, smoothedRate, bottomValue, topValue)
        // The entry is returned either way; it is only passed to addEntry when the timestamp is
        // positive and the rate is finite.
        if (smoothedTimestamp > 0 && smoothedRate.isFinite()) {
            addEntry(entry)
        }
        return entry
    }
}
