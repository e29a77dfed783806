/*
 * Login reply whose fields toResult reduces to a single session CommonToken.
 */
package com.api.core.backend.repositories.user.models.responses

import com.api.core.backend.repositories.user.models.common.CommonToken
import unnamed.ProfileResult

data class CommonLoginResponse(
    val code: String?,
    val ssid: String?,
    val method: String?,
    val token: String?
) : ProfileResult {
    override fun toResult(): CommonToken {
        // Prefers ssid, then token, then an empty string; for example, a null ssid and token "abc"
        // give CommonToken("abc").
        return CommonToken(ssid ?: token ?: "")
    }

    /** The session token the login gives (see [toResult]). */
    fun toCommonToken(): CommonToken = toResult()

    companion object {
        private val emptyResponse = CommonLoginResponse(null, null, null, null)
    }
}
