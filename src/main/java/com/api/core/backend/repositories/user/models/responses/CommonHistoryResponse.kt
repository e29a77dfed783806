/*
 * Rank, deal count and profit of a history entry, each null when missing.
 */
package com.api.core.backend.repositories.user.models.responses

data class CommonHistoryResponse(
    private val rank: Int? = null,
    private val deals: Int? = null,
    private val profit: Double? = null
)
