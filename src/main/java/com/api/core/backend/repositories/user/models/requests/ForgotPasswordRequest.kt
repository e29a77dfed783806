package com.api.core.backend.repositories.user.models.requests

import com.google.gson.annotations.SerializedName as NamedAlias

/**
 * The email is sent under the key "identifier"; the captcha token may be null.
 */
class ForgotPasswordRequest(
    @NamedAlias("identifier")
    private val email: String,
    private val captchaToken: String?
)
{
    companion object
}
