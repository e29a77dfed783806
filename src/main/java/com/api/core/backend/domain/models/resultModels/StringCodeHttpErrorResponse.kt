/*
 * Error body whose code is a string rather than an integer, compared and hashed by code and
 * message.
 */
package com.api.core.backend.domain.models.resultModels

class StringCodeHttpErrorResponse : HttpErrorResponseBase() {
    override val code: String? = null
    override val message: String? = null


    override fun toString(): String {
        return "StringCodeHttpErrorResponse(code=$code, message=$message)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An HttpErrorResponse holding the same values never counts as equal, since it fails this
        // type check.
        if (other !is StringCodeHttpErrorResponse) return false

        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return (code?.hashCode() ?: 0) * 31 + (message?.hashCode() ?: 0)
    }

}
