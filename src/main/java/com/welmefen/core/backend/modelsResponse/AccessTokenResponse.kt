/*
 * Reads the JSON access_token field and wraps it in a CommonToken, passing an empty string when
 * the field is absent.
 */
package com.welmefen.core.backend.modelsResponse

import com.api.core.backend.repositories.user.models.common.CommonToken
import com.google.gson.annotations.SerializedName

class AccessTokenResponse {
    @SerializedName("access_token")
    private var accessToken: String? = null

    fun toCommonToken(): CommonToken = CommonToken(accessToken.orEmpty())
}
