package com.api.core.backend.repositories.trading.models.common

/** The balance's open trades: the page size asked ([limit]) and how many are open ([total]). */
data class CommonActiveTrades(
    val limit: Int,
    val total: Int
) {
    fun activeTradesCount(): Int = total
}
