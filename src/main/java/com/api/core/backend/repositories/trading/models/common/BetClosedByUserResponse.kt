package com.api.core.backend.repositories.trading.models.common

/**
 * A position the user closed (sold) before expiry: the ids of the options it closed.
 */
data class BetClosedByUserResponse(
    val optionId: List<Long>
) : CommonBetResponse
