package com.api.core.backend.repositories.trading.models.common

/**
 * The server accepted a bet: its id, creation and expiration times (seconds), amount, asset id and
 * the strike price it opened at.
 */
data class BetOpenedResponse(
    val betId: Long,
    val created: Long,
    val expiration: Long,
    val amount: Int,
    val assetId: String,
    val strikeValue: Double
) : CommonBetResponse
