/*
 * Conversion data whose three non-null fields Gson maps from the snake_case keys aff_id, aff_track
 * and aff_model.
 */
package com.api.core.backend.repositories.user.models.common

import com.google.gson.annotations.SerializedName

data class CommonConversionDataResponse(
    @field:SerializedName("aff_id")
    var affId: Long,
    @field:SerializedName("aff_track")
    var affTrack: String,
    @field:SerializedName("aff_model")
    var affModel: String
)
