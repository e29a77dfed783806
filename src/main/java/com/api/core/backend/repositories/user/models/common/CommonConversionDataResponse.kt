package com.api.core.backend.repositories.user.models.common

import com.google.gson.annotations.SerializedName as NamedAlias

/**
 * The aff_id, aff_track and aff_model keys from the payload are mapped to camelCase properties.
 */
data class CommonConversionDataResponse(
    @field:NamedAlias("aff_id")
    var affId: Long,
    @field:NamedAlias("aff_track")
    var affTrack: String,
    @field:NamedAlias("aff_model")
    var affModel: String
)
