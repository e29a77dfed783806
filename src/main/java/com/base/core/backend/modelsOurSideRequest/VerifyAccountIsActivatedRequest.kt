/*
 * Carries an action and a user id as a request body, with userId serialized as user_id. Equality
 * and hashing treat both nullable fields by value.
 */
package com.base.core.backend.modelsOurSideRequest

import com.google.gson.annotations.SerializedName

internal class VerifyAccountIsActivatedRequest {
	private var action: String? = null
	@SerializedName("user_id")
	private var userId: Long? = null
	
	companion object {}
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other?.javaClass != javaClass) return false
		
		other as VerifyAccountIsActivatedRequest
		
		if (action != other.action) return false
		if (userId != other.userId) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		// For example, with both fields null the result is 31*0+0 = 0.
		var result = action?.hashCode() ?: 0
		result = 31 * result + (userId?.hashCode() ?: 0)
		return result
	}
	
	override fun toString(): String =
		"VerifyAccountIsActivatedRequest(action=$action, userId=$userId)"
}
