/*
 * Immutable non-data class pairing user and balance IDs with an instrument type, so equality is by
 * reference.
 */
package com.api.core.backend.domain.models.requestModels

import com.api.core.backend.repositories.trading.models.common.CommonCommissionChangedRequest

class CommonOptionsUpdateRequest(
    val userId: Long,
    val balanceId: Long,
    val instrumentType: CommonCommissionChangedRequest.InstrumentType
)
