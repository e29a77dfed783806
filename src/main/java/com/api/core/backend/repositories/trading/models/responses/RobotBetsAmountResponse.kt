/*
 * Response whose private, nullable integer result makes it an HttpResponse of Int.
 */
package com.api.core.backend.repositories.trading.models.responses

import com.api.core.backend.domain.models.resultModels.HttpResponse

data class RobotBetsAmountResponse(
    private var result: Int?
) : HttpResponse<Int>()
