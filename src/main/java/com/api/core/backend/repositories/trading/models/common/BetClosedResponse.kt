package com.api.core.backend.repositories.trading.models.common

/**
 * A bet expired: its option id, the outcome (win, loose or equal), the profit (payout minus
 * amount) and the quotes it opened and closed at.
 */
data class BetClosedResponse(
    val optionId: Long,
    /** The outcome, a BetResult (Win, Loose or Equal). */
    val betResult: Any?,
    val profitPrice: Double,
    val openPrice: Double,
    val closePrice: Double
) : CommonBetResponse
