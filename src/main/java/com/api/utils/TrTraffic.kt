/*
 * Traffic attribution record whose JSON keys come from SerializedName rather than the Kotlin
 * property names.
 */
package com.api.utils

import com.google.gson.annotations.SerializedName

data class TrTraffic(
    @SerializedName("affiliate_id")
    val affiliateId: Long,
    @SerializedName("affiliate_channel")
    val affiliateChannel: String,
    @SerializedName("affiliate_channel2")
    val affiliateChannel2: String,
    @SerializedName("land")
    val land: String = "affiliate-new-form",
    @SerializedName("ref_channel")
    val refChannel: String = "affiliate",
)
