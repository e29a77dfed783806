/*
 * Eases a chart point toward the latest targets. setPosition and setVolume store the targets in
 * state flows. Each createSession call then moves the smoothed pair a tenth of the way toward them
 * and appends the result to the shared candle queue. release restores the -1 and NaN sentinels, so
 * smoothing restarts from the next targets.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

//moves rate from prev value to value
open class CandleRateSmoother (cachedCandlesProvider: QueuePair) : ChartPosition {

    private val candlesCache = cachedCandlesProvider

    protected val timestampState = FlowFactory.createStateFlow(-1L)
    protected val timestamp = timestampState.asStateFlow()

    protected val targetRateState = FlowFactory.createStateFlow(Float.NaN)
    protected val rate = targetRateState.asStateFlow()

    protected var smoothedTimestamp = -1L
    protected var smoothedRate = Float.NaN

    override fun createSession(): CandleEntry {
        // Until both targets are set, EMPTY is returned and the queue is untouched.
        if (rate.value.isNaN() || timestamp.value < 0) return CandleEntry.EMPTY

        // The first valid call seeds the smoothed values with the targets, so the first entry
        // equals them.
        if (smoothedRate.isNaN()) smoothedRate = targetRateState.value

        if (smoothedTimestamp < 0) smoothedTimestamp = timestampState.value

        // A truncated 10% step: smoothed 1000 and target 2000 give 1100, but a gap under 10 gives
        // 0 and the timestamp stalls.
        smoothedTimestamp += ((timestampState.value - smoothedTimestamp) * 0.1f).toLong()
        smoothedRate = GeneralUtils.lerpScaled(targetRateState.value, smoothedRate, 0.1f, smoothedRate)

        val entry = CandleEntry(smoothedTimestamp, smoothedRate)

        // The entry is returned either way, but only a positive timestamp with a finite rate is
        // queued.
        if (smoothedTimestamp > 0 && !smoothedRate.isInfinite() && !smoothedRate.isNaN()) {
            addEntry(entry)
        }

        return entry
    }

    open fun addEntry(entry: CandleEntry) {
        val queue = candlesCache.queue
        // Removing before adding caps the queue at 105000 entries.
        while(queue.size >= 105000) queue.removeFirst()
        queue.add(entry)
    }

    override fun release() {
        timestampState.value = -1L
        targetRateState.value = Float.NaN
        smoothedTimestamp = -1L
        smoothedRate = Float.NaN
    }

    final override fun getPrimary(): StateFlow<Long> = timestamp

    final override fun setPosition(timestamp: Long) {
        timestampState.value = (timestamp)
    }

    final override fun getSecondary(): StateFlow<Float> = rate

    final override fun setVolume(rate: Float) {
        targetRateState.value = (rate)
    }
}
