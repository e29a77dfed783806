package com.api.core.backend.repositories.user.models.requests

import com.google.gson.annotations.SerializedName as NamedAlias

/**
 * Token and code are required, while email and password are optional.
 */
class LoginDuoAuthRequest(
    @NamedAlias("token")
    private val token: String,
    @NamedAlias("code")
    private val code: String,
    private val email: String?,
    private val password: String?
)
{
    companion object
}
