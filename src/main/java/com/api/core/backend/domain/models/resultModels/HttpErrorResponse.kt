/*
 * Error body with an integer code and a message, compared and hashed by those two values so equal
 * bodies match as set members or map keys.
 */
package com.api.core.backend.domain.models.resultModels

class HttpErrorResponse : HttpErrorResponseBase() {
    override val code: Int? = null
    override val message: String? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpErrorResponse) return false

        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0; for example, code 404 with no message gives 404 * 31 = 12524.
        return (code?.hashCode() ?: 0) * 31 + (message?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "HttpErrorResponse(code=$code, message=$message)"
    }
}
