/*
 * Wraps the current app version as a request body whose single field Gson writes under
 * current_version. Equality and hashing delegate entirely to that string, so two instances with
 * the same version compare equal.
 */
package com.base.core.backend.modelsOurSideRequest.events

import com.google.gson.annotations.SerializedName

internal class EventAppVersionRequest(@SerializedName("current_version")
	                                 private val currentVersion: String) {
	override fun toString(): String =
		"EventAppVersionRequest(currentVersion=$currentVersion)"
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other?.javaClass != javaClass) return false
		
		other as EventAppVersionRequest
		
		if (currentVersion != other.currentVersion) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		return currentVersion.hashCode()
	}
}
