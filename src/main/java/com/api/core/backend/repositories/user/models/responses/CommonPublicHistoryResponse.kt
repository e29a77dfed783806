/*
 * Public history entry with rank, deals and profit plus country, nickname and flag, all optional
 * and null by default.
 */
package com.api.core.backend.repositories.user.models.responses

data class CommonPublicHistoryResponse(
    private val rank: Int? = null,
    private val deals: Int? = null,
    private val profit: Double? = null,
    private val country: String? = null,
    private val nickname: String? = null,
    private val flag: String? = null
)
