package com.api.core.backend.repositories.trading.models.common

/**
 * The server refused a bet for low liquidity of its asset. The reply mapper
 * (ErrorBetResponse.toCommon) maps no status code to this kind yet: it knows insufficient funds
 * (4100) and the pair-unavailable codes; the trading panel handles it.
 */
class LowLiquidityError(
    errorMessage: String?,
    status: String?
) : BetErrorResponse(errorMessage, status)
