package com.api.core.backend.repositories.trading.models.common

/** How a closed bet ended, as the position-changed event reports it. */
sealed class BetResult {
    /** Won: [profit] is the payout minus the amount staked. */
    data class Win(val profit: Double) : BetResult()

    /** Lost: [profit] is the payout minus the amount staked (negative). */
    data class Loose(val profit: Double) : BetResult()

    /** Closed at the price it opened at: the amount comes back. */
    object Equal : BetResult()

    /** No result: the bet is to be placed again. */
    object Retry : BetResult()
}

/** The user closed the options [optionId] before their expiry ("sold"). */
data class BetClosedByUserResponse(val optionId: List<Long>)

/** The server refused a bet because the balance is too low (status 4100). */
class InsufficientFundsResponse(errorMessage: String?, status: String?) : BetErrorResponse(errorMessage, status)

/** The server refused a bet because the asset cannot be traded now (statuses 4102-4104, 4115, 4117, 4119). */
class PairUnavailableError(errorMessage: String?, status: String?) : BetErrorResponse(errorMessage, status)

/** A bet could not be placed because the trade's subscriptions or replies were not complete ([message]). */
class CommonCantGetResponseError(message: String) : BetErrorResponse(message, null)
