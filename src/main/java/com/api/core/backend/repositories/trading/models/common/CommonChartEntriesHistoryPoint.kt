package com.api.core.backend.repositories.trading.models.common

/**
 * One candle of an asset's history: its id, end time, lowest, highest and close price.
 */
data class CommonChartEntriesHistoryPoint(
    val id: Long,
    val to: Long,
    val min: Float,
    val max: Float,
    val close: Float
) {
    /** The candle's time (its end). */
    val time: Long get() = to

    /** The candle's value (its close). */
    val value: Float get() = close

    /** The candle's time and close under the names the bet result chart (ChartDataLoader) reads: its x is its time. */
    val timestamp: Long get() = to
    val x: Long get() = to
    val closeValue: Float get() = close
}
