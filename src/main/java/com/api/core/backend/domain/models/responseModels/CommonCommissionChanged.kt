/*
 * Reports a changed commission for one active id, tagged with the instrument type from the request
 * model.
 */
package com.api.core.backend.domain.models.responseModels

import com.api.core.backend.repositories.trading.models.common.CommonCommissionChangedRequest

data class CommonCommissionChanged(
    val instrumentType: CommonCommissionChangedRequest.InstrumentType,
    val activeId: Int,
    val commission: Int
)
