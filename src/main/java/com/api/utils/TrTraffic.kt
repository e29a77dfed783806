package com.api.utils

import com.google.gson.annotations.SerializedName as NamedAlias

/**
 * affiliateId is a Long, unlike the String affiliate_id in CookieUrlParams; land and refChannel
 * default to fixed strings.
 */
data class TrTraffic(
    @NamedAlias("affiliate_id")
    val affiliateId: Long,
    @NamedAlias("affiliate_channel")
    val affiliateChannel: String,
    @NamedAlias("affiliate_channel2")
    val affiliateChannel2: String,
    @NamedAlias("land")
    val land: String = "affiliate-new-form",
    @NamedAlias("ref_channel")
    val refChannel: String = "affiliate",
)
