/*
 * Request body of three required strings, where only token is public and readable outside the
 * class.
 */
package com.api.core.backend.repositories.user.models.requests

import com.google.gson.annotations.SerializedName

class LoginOAuthRequest(
    @SerializedName("token")
    val token: String,
    private val userId: String,
    private val captcha: String
)
{
    companion object
}
