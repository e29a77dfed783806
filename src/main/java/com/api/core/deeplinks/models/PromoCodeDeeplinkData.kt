/*
 * Gson fills the JSON key "time" into timeSeconds; the other fields match their names. All four
 * are private.
 */
package com.api.core.deeplinks.models

import com.google.gson.annotations.SerializedName

data class PromoCodeDeeplinkData(
    private val id: String,
    private val code: String,
    @field:SerializedName("time") private val timeSeconds: Long,
    private val percent: String,
)
