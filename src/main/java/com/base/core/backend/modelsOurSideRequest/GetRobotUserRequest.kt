/*
 * Holds an action and a user id for a request body that Gson writes with userId as user_id. Two
 * instances are equal when both fields match, nulls included, and hashCode folds the two hashes
 * together with the multiplier 31.
 */
package com.base.core.backend.modelsOurSideRequest

import com.google.gson.annotations.SerializedName

internal class GetRobotUserRequest {
	private var action: String? = null
	@SerializedName("user_id")
	private var userId: Long? = null
	
	companion object {}
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other?.javaClass != javaClass) return false
		
		other as GetRobotUserRequest
		
		if (action != other.action) return false
		if (userId != other.userId) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		var result = action?.hashCode() ?: 0
		result = 31 * result + (userId?.hashCode() ?: 0)
		return result
	}
	
	override fun toString(): String =
		"GetRobotUserRequest(action=$action, userId=$userId)"
}
