package com.api.core.backend.repositories.trading.models.common

/**
 * A page of the trading history ("history-positions"): the page size asked for and the closed
 * positions on it, newest first.
 */
data class CommonTradingHistory(
    val limit: Int,
    val value: List<CommonTradingHistoryPosition>,
) {
    /**
     * One closed position: its times (milliseconds), the amount staked and its currency, the
     * direction (call/put), the profit the server reports (null when it reports none), the asset
     * and option ids, the quotes it opened and closed at and the payout percent.
     */
    data class CommonTradingHistoryPosition(
        val id: String,
        val openTime: Long,
        val closeTime: Long,
        val amount: Double?,
        val currency: String?,
        val direction: String?,
        val profitAmount: Double?,
        val assetId: Int?,
        val betId: Long,
        val betValueStart: Double,
        val betValueEnd: Double,
        val profitPercent: Int?,
    )
}
