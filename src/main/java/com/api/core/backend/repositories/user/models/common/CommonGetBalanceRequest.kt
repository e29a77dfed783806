/*
 * Wraps a private token string whose equality, hash and printed form all come from that token
 * alone, so requests with the same token match as map or set keys.
 */
package com.api.core.backend.repositories.user.models.common

class CommonGetBalanceRequest(private val token: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonGetBalanceRequest) return false

        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }

    override fun toString(): String {
        return "CommonGetBalanceRequest(token=${token})"
    }
}
