/*
 * Response carrying robot bet ids, which Gson reads from the dealIds key, plus a total;
 * toCommonResponse turns it into the shared CommonRobotBetsResponse.
 */
package com.api.core.backend.repositories.trading.models.responses

import com.api.core.backend.domain.models.resultModels.HttpResponse
import com.api.core.backend.repositories.trading.models.common.CommonRobotBetsResponse
import com.google.gson.annotations.SerializedName

data class RobotBetsResponse(
    private var result: Result?
) : HttpResponse<RobotBetsResponse.Result>() {

    data class Result(
        @field:SerializedName("dealIds")
        var robotBetIds: List<Long>,
        var total: Int
    )

    /**
     * A null result yields an empty id list and a total of zero, so callers never receive null.
     */
    fun toCommonResponse(): CommonRobotBetsResponse {
        return CommonRobotBetsResponse(
            result?.robotBetIds ?: emptyList(),
            result?.total ?: 0
        )
    }
}
