/*
 * Holds a token together with the DuoAuthType returned by login.
 */
package com.api.core.backend.domain.models.responseModels

import com.api.core.backend.domain.models.requestModels.DuoAuthType

data class CommonDuoAuthLoginResponse(
    var token: String,
    var type: DuoAuthType
)
