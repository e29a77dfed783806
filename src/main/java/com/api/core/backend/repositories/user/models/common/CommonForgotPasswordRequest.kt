/*
 * Holds an email address and a captcha token as an immutable value that compares, hashes and
 * prints by both fields.
 */
package com.api.core.backend.repositories.user.models.common

class CommonForgotPasswordRequest(val email: String, val captchaToken: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonForgotPasswordRequest) return false
        if (email != other.email) return false
        if (captchaToken != other.captchaToken) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds both strings with multiplier 31 in the order equals checks them, so equal requests
        // always share one hash.
        var result = email.hashCode()
        result = 31 * result + captchaToken.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommonForgotPasswordRequest(email=${email}, captchaToken=${captchaToken})"
    }
}
