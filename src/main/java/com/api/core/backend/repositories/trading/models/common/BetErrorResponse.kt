package com.api.core.backend.repositories.trading.models.common

/**
 * The server refused a bet: its message and status code; subclasses name specific codes
 * (insufficient funds, pair unavailable).
 */
open class BetErrorResponse(
    val errorMessage: String?,
    val status: String?
) : CommonBetResponse {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as BetErrorResponse
        return errorMessage == other.errorMessage && status == other.status
    }

    override fun hashCode(): Int = (errorMessage?.hashCode() ?: 0) * 31 + (status?.hashCode() ?: 0)

    override fun toString(): String = "${javaClass.simpleName}(errorMessage=$errorMessage, status=$status)"
}
