/*
 * Holds minimum and maximum bet values, read from the JSON keys min and max.
 */
package com.api.core.backend.domain.models.responseModels

import com.google.gson.annotations.SerializedName

data class CommonMinMaxBet(
    @SerializedName(value = "min")
    var min: Double,
    @SerializedName(value = "max")
    var max: Double
)
