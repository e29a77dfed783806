/*
 * Models a JSON reply with an "ok" flag, default false, and an optional "error_list" of strings.
 */
package com.fensanix.sdk.model.pojo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class Response(
    @Json(name = "ok")
    open val isOk: Boolean = false,
    @Json(name = "error_list")
    open val errorList: List<String>? = null
)
