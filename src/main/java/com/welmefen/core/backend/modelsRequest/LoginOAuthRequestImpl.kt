package com.welmefen.core.backend.modelsRequest

import unnamed.NamedAlias

/**
 * Pairs an access token with a fixed app_key client id.
 */
internal class LoginOAuthRequestImpl(
    @field:NamedAlias("access_token")
    private val token: String
) {
    @field:NamedAlias("app_key")
    private val clientId: String = "YOUR_GOOGLE_OAUTH_CLIENT_ID.apps.googleusercontent.com"

    companion object
}
