/*
 * HTTP response shape whose data payload is an empty Data class.
 */
package com.welmefen.core.backend.abstractModels.http

internal data class ErrorHttpPlatformResponse(
    private val data: Data? = null
) : HttpPlatformResponse<ErrorHttpPlatformResponse.Data>() {

    internal class Data
}
