/*
 * Converts a forgot-password reply into either a login response or a password-reset result built
 * from its token.
 */
package com.api.core.backend.repositories.user.models.responses

import com.api.core.backend.repositories.user.models.common.CommonForgotPasswordResponse
import unnamed.ProfileResult

class CommonForgotResponse : ProfileResult {
    var code: String? = null
    var method: String? = null
    var token: String? = null

    /**
     * The token fills both the ssid and token slots, so the login's session token is this token.
     */
    fun toLoginResponse(): CommonLoginResponse = CommonLoginResponse(code, token, method, token)

    override fun toResult(): Any {
        return CommonForgotPasswordResponse(token ?: "")
    }
}
