/*
 * Wraps a response whose result, when present, carries a single Long timestamp.
 */
package com.api.core.backend.domain.models.responseModels

import com.api.core.backend.domain.models.resultModels.HttpResponse

class TimestampResponse(
    val result: Time?
) : HttpResponse<TimestampResponse.Time>() {

    data class Time(
        val timestamp: Long
    )
}
