package com.api.core.backend.repositories.trading.models.common

/**
 * The server refused a bet because its asset cannot be traded now (closed, suspended or another
 * pair-unavailable status: 4102-4104, 4115, 4117, 4119).
 */
class PairUnavailableError(
    errorMessage: String?,
    status: String?
) : BetErrorResponse(errorMessage, status)
