package com.api.core.backend.repositories.user.models.requests

import unnamed.NamedAlias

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
