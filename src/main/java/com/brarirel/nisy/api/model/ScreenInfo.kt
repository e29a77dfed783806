package com.brarirel.nisy.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The device's screen in pixels and its density. */
@Serializable
data class ScreenInfo(
    @SerialName("width") val width: Int,
    @SerialName("height") val height: Int,
    @SerialName("density") val density: Float,
)
