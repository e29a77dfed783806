package com.welmefen.core.backend.modelsRequest

import com.google.gson.annotations.SerializedName as NamedAlias

/**
 * Serialized fields come from the NamedAlias names; clientId and redirectUrl are fixed, so only
 * code differs between instances.
 */
class ExchangeOAuthCodeRequestImpl(
        @NamedAlias("code")
        private val code: String,
) {
    @NamedAlias("client_id")
    private val clientId = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"

    @NamedAlias("redirect_uri")
    private val redirectUrl = ""

    companion object
}
