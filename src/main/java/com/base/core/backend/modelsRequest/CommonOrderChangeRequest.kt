/*
 * Request data pairing a user id with an instrument type taken from
 * CommonCommissionChangedRequest.
 */
package com.base.core.backend.modelsRequest

import com.api.core.backend.repositories.trading.models.common.CommonCommissionChangedRequest

data class CommonOrderChangeRequest(
    private val userId: Long,
    private val instrumentType: CommonCommissionChangedRequest.InstrumentType
)
