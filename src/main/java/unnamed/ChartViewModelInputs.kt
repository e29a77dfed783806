package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/*
 * What ChartViewModel reads of the live chart's position and of the app data's price tables.
 */

/** The live candles' length: one-second candles (the chart history is asked for in time frame 1). */
private const val CANDLE_MILLIS = 1000L

/** The chart position's current point, its time and price; null until both are known. */
fun ChartPosition.getPrice(): Flow<CandleEntry?> =
    combine(getPrimary(), getSecondary()) { time, rate ->
        if (time < 0 || rate.isNaN()) null else CandleEntry(time, rate)
    }

/** The id of the candle [time] (milliseconds) falls in: a candle's id is its start over its length. */
fun ChartPosition.getCandleIdByTime(time: Long): Long = time / CANDLE_MILLIS

/**
 * One asset's prices on the live chart, oldest first, the newest [MAX_CANDLES] kept (the chart
 * history's window of 900 one-second candles).
 */
class CandlesTable {
    private val points = ArrayDeque<CandleEntry>()

    /** A copy of the prices. */
    val candles: List<CandleEntry>
        get() = synchronized(points) { points.toList() }

    fun add(price: CandleEntry) = synchronized(points) {
        points.addLast(price)
        while (points.size > MAX_CANDLES) points.removeFirst()
    }

    companion object {
        const val MAX_CANDLES = 900
    }
}
