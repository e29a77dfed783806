package com.api.core.backend.domain.models.other

import com.google.gson.annotations.SerializedName

/**
 * Coupon fields as parsed by Gson, all nullable; the JSON key time fills timeSeconds.
 */
data class RawCouponData(
    val id: String?,
    val code: String?,
    @field:SerializedName("time")
    val timeSeconds: Long?,
    val percent: String?
) {

}
