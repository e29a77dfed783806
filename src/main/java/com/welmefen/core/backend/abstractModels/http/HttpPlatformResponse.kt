package com.welmefen.core.backend.abstractModels.http

import com.google.gson.annotations.SerializedName as NamedAlias

/**
 * errors is lateinit: reading it before deserialization fills it throws.
 */
internal abstract class HttpPlatformResponse<DATA : Any?> {

    @NamedAlias("errors")
    private lateinit var errors: List<PlatformHttpError>

    @NamedAlias("success")
    private var success: Boolean? = null
}
