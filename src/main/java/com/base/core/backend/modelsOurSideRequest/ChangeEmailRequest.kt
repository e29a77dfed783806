/*
 * Holds the body of an email-change request. Gson writes userId under the JSON key user_id and the
 * other two fields under their own names. Equality and hashing compare all three nullable fields
 * by value, and a null field adds 0 to the hash.
 */
package com.base.core.backend.modelsOurSideRequest

import com.google.gson.annotations.SerializedName

internal class ChangeEmailRequest {
	private var action: String? = null
	@SerializedName("user_id")
	private var userId: Long? = null
	private var email: String? = null
	
	companion object {}
	
	override fun toString(): String =
		"ChangeEmailRequest(action=$action, userId=$userId, email=$email)"
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other?.javaClass != javaClass) return false
		
		other as ChangeEmailRequest
		
		if (action != other.action) return false
		if (userId != other.userId) return false
		if (email != other.email) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		var result = action?.hashCode() ?: 0
		result = 31 * result + (userId?.hashCode() ?: 0)
		result = 31 * result + (email?.hashCode() ?: 0)
		return result
	}
}
