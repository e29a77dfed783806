/*
 * Base for HTTP platform replies, holding the errors list and success flag under their JSON names.
 */
package com.welmefen.core.backend.abstractModels.http

import com.google.gson.annotations.SerializedName

internal abstract class HttpPlatformResponse<DATA : Any?> {

    @SerializedName("errors")
    private lateinit var errors: List<PlatformHttpError>

    @SerializedName("success")
    private var success: Boolean? = null
}
