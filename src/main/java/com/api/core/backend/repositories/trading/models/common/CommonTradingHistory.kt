package com.api.core.backend.repositories.trading.models.common

/**
 * One page of closed positions ("history-positions"): the page limit and its positions.
 */
data class CommonTradingHistory(
    val limit: Int,
    val value: List<CommonTradingHistoryPosition>
) {

    /**
     * One closed position. Times are the server's open and close times; amount, currency,
     * direction, asset id and profit percent (payout percent minus 100) come from the option event
     * and are null when the reply has none; profitAmount is the position's pnl; betValueStart and
     * betValueEnd are the open and close quotes.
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
        val profitPercent: Int?
    )
}
