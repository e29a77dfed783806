package com.api.core.backend.repositories.user.models.requests

import com.google.gson.annotations.SerializedName as NamedAlias

/**
 * Body of the auth login call: the user's e-mail (sent as "identifier", like the other auth
 * requests), the password and the captcha token, which may be null.
 */
class LoginRequest(
    @NamedAlias("identifier")
    private val login: String,
    @NamedAlias("password")
    private val password: String,
    @NamedAlias("captcha_id")
    private val captchaId: String?
)
