/*
 * Carries a map of optional keys to optional amounts and turns it into a CommonRecommendedDeposit
 * for ProfileResult, keeping only entries where both key and amount are present.
 */
package com.base.core.backend.modelsOurSideResponse

import com.api.core.backend.domain.models.responseModels.CommonRecommendedDeposit
import com.api.core.backend.domain.models.resultModels.HttpResponse
import unnamed.ProfileResult

data class RecommendedDepositResponse(private val result: Map<String?, Int?>?) :
    HttpResponse<Map<String?, Int?>>(), ProfileResult {
    override fun getResult() = result

    override fun getDeposits(): CommonRecommendedDeposit {
        // Entries with a missing key or amount are dropped
        return CommonRecommendedDeposit(
            (result ?: emptyMap()).filter { it.key != null && it.value != null } as Map<String, Int>
        )
    }

    internal data class Result(private val amounts: Map<String, Int>)
}
