package com.welmefen.core.backend.modelsRequest

import com.google.gson.annotations.SerializedName

/**
 * Serialized fields come from the SerializedName names; clientId and redirectUrl are fixed, so only
 * code differs between instances.
 */
class ExchangeOAuthCodeRequestImpl(
        @SerializedName("code")
        private val code: String,
) {
    @SerializedName("client_id")
    private val clientId = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"

    @SerializedName("redirect_uri")
    private val redirectUrl = ""

    companion object
}
