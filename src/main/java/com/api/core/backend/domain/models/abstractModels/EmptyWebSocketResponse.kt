/*
 * Response model whose only field, message, drives equality, hashing and text form; a null message
 * hashes to 0, and two instances with null messages compare equal.
 */
package com.api.core.backend.domain.models.abstractModels

class EmptyWebSocketResponse {
    private var message: Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyWebSocketResponse) return false
        if (message != other.message) return false
        return true
    }


    override fun hashCode(): Int {
        return message?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "EmptyWebSocketResponse(message=$message)"
    }


}
