/*
 * Holds a server reply with optional details and maps it to a CommonDefaultResponse.
 */
package com.api.core.backend.domain.models.responseModels

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.HttpResponse

data class DefaultResponse(
    private val result: Message?
) : HttpResponse<DefaultResponse.Message>() {

    /**
     * The message falls back to status, then to an empty string; a null code becomes the
     * UnexpectedError value.
     */
    fun toCommonDefaultResponse() =
        CommonDefaultResponse(
            result?.details ?: status ?: "",
            code ?: CommonError.Codes.UnexpectedError.value
        )

    data class Message(
        val details: String?,
    )
}
