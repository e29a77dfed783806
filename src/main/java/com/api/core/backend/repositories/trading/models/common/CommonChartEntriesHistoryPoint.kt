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
}
