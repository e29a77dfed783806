package com.api.core.backend.repositories.user.models.requests

import unnamed.NamedAlias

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
