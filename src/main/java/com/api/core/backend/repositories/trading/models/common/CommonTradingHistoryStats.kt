package com.api.core.backend.repositories.trading.models.common

/** The number of the balance's closed trades in the asked window (history-stats). */
data class CommonTradingHistoryStats(
    val value: Int
) {
    fun tradesCount(): Int = value
}
