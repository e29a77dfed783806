/*
 * Holds one required session token string, private to the class.
 */
package com.api.core.backend.repositories.user.models.responses

data class CommonSessionTokenResponse(
    private val token: String
)
