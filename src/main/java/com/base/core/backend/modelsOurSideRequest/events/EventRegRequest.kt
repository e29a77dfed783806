/*
 * Has the same fields as the login event, but equals checks javaClass first, so a registration
 * request never equals a login request even when their fields are identical.
 */
package com.base.core.backend.modelsOurSideRequest.events

internal class EventRegRequest(private val platformId: Long, private val email: String) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other?.javaClass != javaClass) return false
		
		other as EventRegRequest
		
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
		"EventRegRequest(platformId=$platformId, email=$email)"
}
