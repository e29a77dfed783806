package com.api.core.backend.repositories.user.models.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of the auth login call: the user's e-mail (sent as "identifier", like the other auth
 * requests), the password and the captcha token, which may be null.
 */
class LoginRequest(
    @SerializedName("identifier")
    private val login: String,
    @SerializedName("password")
    private val password: String,
    @SerializedName("captcha_id")
    private val captchaId: String?
)
