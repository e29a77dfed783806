package com.brarirel.nisy.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Where the event was sent from, as far as the device tells: its country and time zone. */
@Serializable
data class LocationInfo(
    @SerialName("country") val country: String?,
    @SerialName("timezone") val timeZone: String?,
)
