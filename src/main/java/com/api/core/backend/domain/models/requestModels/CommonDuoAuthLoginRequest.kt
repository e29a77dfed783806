/*
 * Two-factor login request holding a code, a token, a type and optional credentials.
 */
package com.api.core.backend.domain.models.requestModels

data class CommonDuoAuthLoginRequest(
    var code: String,
    var token: String,
    var type: DuoAuthType,
    var email: String?,
    var password: String?
) {

    /**
     * Token-only form: code is set to an empty string, and email and password to null.
     */
    constructor(
        token: String,
        type: DuoAuthType
    ) : this("", token, type, null, null)

}
