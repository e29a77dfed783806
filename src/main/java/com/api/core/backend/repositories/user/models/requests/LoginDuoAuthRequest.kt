/*
 * Gson request body pairing a required token and code with a nullable email and password.
 */
package com.api.core.backend.repositories.user.models.requests

import com.google.gson.annotations.SerializedName

class LoginDuoAuthRequest(
    @SerializedName("token")
    private val token: String,
    @SerializedName("code")
    private val code: String,
    private val email: String?,
    private val password: String?
)
{
    companion object
}
