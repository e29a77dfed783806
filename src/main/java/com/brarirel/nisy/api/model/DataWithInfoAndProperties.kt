/*
 * Holds one tracked event as a kotlinx.serialization record, mapping each Kotlin property to a
 * snake_case JSON key through @SerialName so the Kotlin names can differ from the wire format.
 */
package com.brarirel.nisy.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * No field has a default, so decoding fails when any key is missing; user_properties and
 * event_properties stay untyped JSON rather than parsed types.
 */
@Serializable
data class DataWithInfoAndProperties(
    @SerialName("event_id") val eventId: String,
    @SerialName("event_type") val eventType: String,
    @SerialName("tracker_id")  val trackerId: String,
    @SerialName("identity") val identity: IdentityInfo,
    @SerialName("user_properties") val properties: Map<String, JsonElement>,
    @SerialName("event_properties") val eventProperties: JsonElement,
    @SerialName("device") val deviceInfo: DeviceInfo,
    @SerialName("location") val location: LocationInfo,
    @SerialName("language") val language: String,
    @SerialName("platform") val platform: String,
    @SerialName("app_name") val appName: String,
    @SerialName("current_app_version") val currentAppVersion: String ,
    @SerialName("nisy_sdk_version") val currentLibraryVersion: String ,
    @SerialName("session_id") val sessionId: Long,
    @SerialName("utc_time") val utcTime: String,
)
