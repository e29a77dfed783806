package com.api.core.backend.repositories.trading.models.common

/**
 * The server refused a bet because the user has as many open trades as allowed. The reply mapper
 * (ErrorBetResponse.toCommon) maps no status code to this kind yet: it knows insufficient funds
 * (4100) and the pair-unavailable codes; the trading panel handles it.
 */
class LimitOpenTradesResponse(
    errorMessage: String?,
    status: String?
) : BetErrorResponse(errorMessage, status)
