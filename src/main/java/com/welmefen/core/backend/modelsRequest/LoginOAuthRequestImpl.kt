package com.welmefen.core.backend.modelsRequest

import com.google.gson.annotations.SerializedName as NamedAlias

/**
 * Pairs an access token with a fixed app_key client id.
 */
class LoginOAuthRequestImpl(
    @field:NamedAlias("access_token")
    private val token: String
) {
    @field:NamedAlias("app_key")
    private val clientId: String = "YOUR_GOOGLE_OAUTH_CLIENT_ID.apps.googleusercontent.com"

    companion object
}
