/*
 * Carries three string identifiers as a request body. Gson writes appInstanceId as app_instance_id
 * and keeps tid and cid under their own names. All three are non-null, so equals compares them
 * directly and hashCode chains their hashes with the multiplier 31, without null checks.
 */
package com.base.core.backend.modelsOurSideRequest.events

import com.google.gson.annotations.SerializedName

internal class EventGoogleAnalyticRequest(private val tid: String,
                                          private val cid: String,
                                          @SerializedName("app_instance_id")
	                                     private val appInstanceId: String) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other?.javaClass != javaClass) return false
		
		other as EventGoogleAnalyticRequest
		
		if (tid != other.tid) return false
		if (cid != other.cid) return false
		if (appInstanceId != other.appInstanceId) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		var result = tid.hashCode()
		result = 31 * result + cid.hashCode()
		result = 31 * result + appInstanceId.hashCode()
		return result
	}
	
	override fun toString(): String =
		"EventGoogleAnalyticRequest(tid=$tid, cid=$cid, appInstanceId=$appInstanceId)"
}
