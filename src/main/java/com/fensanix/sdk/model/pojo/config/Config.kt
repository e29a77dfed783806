/*
 * Holds a site id, three host strings and an optional license flag parsed from JSON as a Response
 * subtype.
 */
package com.fensanix.sdk.model.pojo.config

import com.fensanix.sdk.model.pojo.response.Response
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter for this class; the four strings are required, and license
 * falls back to null when absent.
 */
@JsonClass(generateAdapter = true)
data class Config(
    @Json(name = "site_id")
    val siteId: String,
    @Json(name = "chatserver_host")
    val chatserverHost: String,
    @Json(name = "api_host")
    val apiHost: String,
    @Json(name = "files_host")
    val filesHost: String,
    @Json(name = "license")
    val license: Boolean? = null
) : Response()
