/*
 * Replays loaded history points as chart candles, stepping a fixed amount per call and looping at
 * the end, while the other ChartPosition members pass straight to the wrapped position.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

class ChartPositionTracker(
    currentChartPosition: ChartPosition,
    getCandlesHistoryLocalUseCase: PointsHistoryLoader
) : ChartPosition {
    val getCandlesHistoryUseCase: PointsHistoryLoader = getCandlesHistoryLocalUseCase
    val currentPosition: ChartPosition =
        currentChartPosition
    val candlesLazy = kotlin.lazy {
        getCandlesHistoryUseCase.loadPointsHistory()
    }
    var lastIndex = 0
    var startTime: Long? = null
    var progress = 0.0
    var timestamp = 0L
    override fun createSession(): ChartCandle {
        if (startTime == null) {
            timestamp = System.currentTimeMillis()
            startTime = System.currentTimeMillis()
            progress = 0.0
        }
        return advancePoint()
    }

    fun advancePoint(): ChartCandle {
        // Each call adds 17 to progress, and ratio equals progress*4/(size*1000). With 100 points,
        // ratio reaches 1 at progress 25000, after about 1471 calls. pointIndex maps ratio onto
        // 0..lastIndex, so ratio 0.5 gives index 49.
        val ratio = progress / candlesLazy.value.size * 4 / 1000
        val pointIndex = (ratio * candlesLazy.value.lastIndex).toInt()
        progress += 17.0

        if (ratio > 1) {
            // Past the end of the history: start over from the first point
            startTime = System.currentTimeMillis()
            progress = 0.0
            // Recurses at most once: with progress back at 0, ratio is 0 on the retry.
            return advancePoint()
        } else {
            if (pointIndex != lastIndex) {
                lastIndex = pointIndex
                // Advances 3000 ms only when the point index changes, so calls that land on the
                // same point share a timestamp.
                timestamp += 3000L
            }
        }
        return ChartCandle(
            timestamp,
            candlesLazy.value[pointIndex].toFloat()
        )

    }

    /**
     * Progress is not cleared here; the next createSession call resets it because startTime is null.
     */
    override fun release() {
        startTime = null
        timestamp = 0
        lastIndex = 0
    }

    override fun getPrimary(): StateFlow<Long> {
        return currentPosition.getPrimary()
    }

    override fun setVolume(coeff: Float) {
        currentPosition.setVolume(coeff)
    }

    override fun getSecondary(): StateFlow<Float> {
        return currentPosition.getSecondary()
    }

    override fun setPosition(ms: Long) {
        currentPosition.setPosition(ms)
    }
}
