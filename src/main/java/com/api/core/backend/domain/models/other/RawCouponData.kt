package com.api.core.backend.domain.models.other

import unnamed.NamedAlias

data class RawCouponData(
    val id: String?,
    val code: String?,
    @field:NamedAlias("time")
    val timeSeconds: Long?,
    val percent: String?
) {

}
