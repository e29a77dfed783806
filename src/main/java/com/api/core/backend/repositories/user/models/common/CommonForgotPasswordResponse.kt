/*
 * Wraps a single private result string: two responses are equal exactly when their strings are
 * equal, and the hash is that string's own hash.
 */
package com.api.core.backend.repositories.user.models.common

class CommonForgotPasswordResponse(private var result: String) {

    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonForgotPasswordResponse) return false

        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        return result.hashCode()
    }

    override fun toString(): String {
        return "CommonForgotPasswordResponse(result=${result})"
    }
}
