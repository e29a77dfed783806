/*
 * Implements ProfileResult by keeping a private map of string keys to integer deposits, reachable
 * only through toCommonMinimumDeposit.
 */
package com.base.core.backend.modelsResponse

import com.api.core.backend.domain.models.responseModels.CommonMinimumDeposit
import unnamed.ProfileResult

data class MinimumDepositResponse(
    private val deposits: Map<String, Int>
) : ProfileResult {
    /**
     * Builds a new CommonMinimumDeposit from the map on each call; the declared return type is
     * Any, so callers must cast the result.
     */
    override fun toCommonMinimumDeposit(): Any {
        return CommonMinimumDeposit(deposits)
    }
}
