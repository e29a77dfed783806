package com.api.core.backend.repositories.trading.models.common

/**
 * The server refused a bet because the balance does not cover its amount (status 4100).
 */
class InsufficientFundsResponse(
    errorMessage: String?,
    status: String?
) : BetErrorResponse(errorMessage, status)
