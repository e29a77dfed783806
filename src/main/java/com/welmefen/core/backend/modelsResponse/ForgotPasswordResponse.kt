/*
 * Converts a password-reset reply into its common form using only the message field, and turns a
 * null message into an empty string.
 */
package com.welmefen.core.backend.modelsResponse

import com.api.core.backend.repositories.user.models.common.CommonForgotPasswordResponse

class ForgotPasswordResponse {
    private var code: String? = ""
    private var message: String? = ""

    fun toCommonForgotPasswordResponse(): CommonForgotPasswordResponse {
        return CommonForgotPasswordResponse(result = message ?: "")
    }
}
