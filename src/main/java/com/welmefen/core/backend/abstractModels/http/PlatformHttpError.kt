package com.welmefen.core.backend.abstractModels.http

import com.google.gson.annotations.SerializedName as NamedAlias

/**
 * Only code is public; field and message stay private to the instance.
 */
internal data class PlatformHttpError(
    @NamedAlias("field")
    private val field: String?,

    @NamedAlias("message")
    private val message: String?,

    @NamedAlias("code")
    val code: String?
)
