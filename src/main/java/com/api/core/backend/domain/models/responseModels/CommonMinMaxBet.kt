package com.api.core.backend.domain.models.responseModels

import com.google.gson.annotations.SerializedName as NamedAlias

/**
 * Bet limits read from the "min" and "max" fields.
 */
data class CommonMinMaxBet(
    @NamedAlias(value = "min")
    var min: Double,
    @NamedAlias(value = "max")
    var max: Double
)
