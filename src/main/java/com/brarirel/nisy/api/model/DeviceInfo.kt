/*
 * Describes a device as JSON via kotlinx.serialization, mapping each property to the key in its
 * SerialName, with screen details nested in ScreenInfo.
 */
package com.brarirel.nisy.api.model

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Despite its "android" default, os_name must appear in decoded input; every field accepts null.
 */
@Serializable
data class DeviceInfo(
    @SerialName("id")
    val deviceId: String?,
    @Required
    @SerialName("os_name")
    val platform: String? = "android",
    @SerialName("type")
    val deviceType: String?,
    @SerialName("family")
    val deviceFamily: String?,
    @SerialName("carrier")
    val carrier: String?,
    @SerialName("os_version")
    val OS: String?,
    @SerialName("screen")
    val screen: ScreenInfo?,
)
