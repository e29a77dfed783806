/*
 * Request model pairing a token string with a DuoAuthType value for an SMS send.
 */
package com.api.core.backend.repositories.user.models.common

import com.api.core.backend.domain.models.requestModels.DuoAuthType

data class CommonDuoAuthSendSmsRequest(
    var token: String,
    var type: DuoAuthType
)
