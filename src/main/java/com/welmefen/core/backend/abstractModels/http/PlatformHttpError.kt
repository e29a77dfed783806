/*
 * One error entry of an HTTP reply, with its field, message and code, each possibly null.
 */
package com.welmefen.core.backend.abstractModels.http

import com.google.gson.annotations.SerializedName

internal data class PlatformHttpError(
    @SerializedName("field")
    private val field: String?,

    @SerializedName("message")
    private val message: String?,

    @SerializedName("code")
    val code: String?
)
