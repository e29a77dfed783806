package com.api.core.backend.repositories.trading.models.common

/**
 * One live quote of an asset: the asset id, its time in milliseconds, the close price and the
 * quote's id.
 */
data class CommonChartEntryPoint(
    val activeId: String,
    val at: Long,
    val close: Float,
    val id: Long
) {
    /** The id of the candle the quote belongs to (its id: a live quote is the open candle). */
    val candleId: Long get() = id
}
