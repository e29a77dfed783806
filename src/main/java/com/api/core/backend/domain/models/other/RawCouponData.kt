package com.api.core.backend.domain.models.other

import com.google.gson.annotations.SerializedName as NamedAlias

data class RawCouponData(
    val id: String?,
    val code: String?,
    @field:NamedAlias("time")
    val timeSeconds: Long?,
    val percent: String?
) {

}
