package com.fensanix.sdk.model.pojo.file

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The chat server's permission to upload one file: where to send it ([url]) and the signed
 * policy fields the upload form carries.
 */
@JsonClass(generateAdapter = true)
data class AccessResponse(
    @Json(name = "ok") val isOk: Boolean = false,
    @Json(name = "url") val url: String,
    @Json(name = "date") val date: String,
    @Json(name = "policy") val policy: String,
    @Json(name = "credential") val credential: String,
    @Json(name = "algorithm") val algorithm: String,
    @Json(name = "signature") val signature: String,
    @Json(name = "key") val key: String,
)
