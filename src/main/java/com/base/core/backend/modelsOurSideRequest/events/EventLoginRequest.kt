/*
 * Holds a platform id and an email for a login event body. Neither field carries SerializedName,
 * so Gson writes them as platformId and email. Two instances are equal only when both fields
 * match.
 */
package com.base.core.backend.modelsOurSideRequest.events

internal class EventLoginRequest(private val platformId: Long, private val email: String) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other?.javaClass != javaClass) return false
		
		other as EventLoginRequest
		
		if (platformId != other.platformId) return false
		if (email != other.email) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		var result = platformId.hashCode()
		result = 31 * result + email.hashCode()
		return result
	}
	
	override fun toString(): String =
		"EventLoginRequest(platformId=$platformId, email=$email)"
}
