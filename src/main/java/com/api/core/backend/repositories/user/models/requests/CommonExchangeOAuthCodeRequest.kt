/*
 * Wraps one required server auth code string as a request model.
 */
package com.api.core.backend.repositories.user.models.requests

data class CommonExchangeOAuthCodeRequest(
    val serverAuthCode: String
)
