package com.api.core.backend.repositories.trading.models.common

/**
 * How a bet ended. A closed position is a [Win] or a [Loose] with its profit (payout minus amount,
 * negative on a loss) or [Equal] (refunded); [Retry] asks the trading flow to place the bet again
 * and [NoResult] stands for a bet that got no outcome.
 */
sealed class BetResult {

    data class Win(val profit: Double) : BetResult()

    data class Loose(val profit: Double) : BetResult()

    data object Equal : BetResult()

    data object Retry : BetResult()

    data object NoResult : BetResult()
}

/** A bet could not be placed because the trade's subscriptions or replies were not complete ([message]). */
class CommonCantGetResponseError(message: String) : BetErrorResponse(message, null)
