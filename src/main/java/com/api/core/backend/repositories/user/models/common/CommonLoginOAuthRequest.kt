/*
 * Carries a token, a user id and a captcha string, all non-null and read-only, as a value
 * compared, hashed and printed over those three in constructor order.
 */
package com.api.core.backend.repositories.user.models.common

class CommonLoginOAuthRequest(val token: String, val userId: String, val captcha: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonLoginOAuthRequest) return false

        if (token != other.token) return false
        if (userId != other.userId) return false
        if (captcha != other.captcha) return false

        return true
    }

    override fun hashCode(): Int {
        // Takes the fields in the order equals checks them, so equal requests always produce the
        // same hash.
        var result = token.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + captcha.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommonLoginOAuthRequest(token=$token, userId=$userId, captcha=$captcha)"
    }
}
