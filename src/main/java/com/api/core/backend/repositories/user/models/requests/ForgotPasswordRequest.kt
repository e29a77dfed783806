package com.api.core.backend.repositories.user.models.requests

import com.api.core.backend.repositories.user.models.common.CommonForgotPasswordRequest
import com.google.gson.annotations.SerializedName

/**
 * The email is sent under the key "identifier"; the captcha token may be null.
 */
class ForgotPasswordRequest(
    @SerializedName("identifier")
    private val email: String,
    private val captchaToken: String?
)
{
    companion object {
        /** The recovery request the auth server takes, from the app's common one. */
        fun fromCommon(request: CommonForgotPasswordRequest) =
            ForgotPasswordRequest(request.email, request.captchaToken)
    }
}
