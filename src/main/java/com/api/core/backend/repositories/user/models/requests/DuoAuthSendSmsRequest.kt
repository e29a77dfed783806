/*
 * Request body of a method name and token, mapped from a shared login request by fromCommon.
 */
package com.api.core.backend.repositories.user.models.requests

import com.api.core.backend.domain.models.requestModels.CommonDuoAuthLoginRequest
import java.util.Locale

class DuoAuthSendSmsRequest(
    private val method: String,
    private val token: String
)
{
    companion object
    {
        fun fromCommon(commonDuoAuthLoginRequest: CommonDuoAuthLoginRequest): DuoAuthSendSmsRequest
        {
            return DuoAuthSendSmsRequest(
                method = commonDuoAuthLoginRequest.type.value.lowercase(
                    Locale.ENGLISH
                ),
                token = commonDuoAuthLoginRequest.token
            )
        }
    }
}
