/*
 * Holds the OAuth login payload: the caller's access token plus an app key fixed in the class,
 * serialized as access_token and app_key.
 */
package com.welmefen.core.backend.modelsRequest

import com.google.gson.annotations.SerializedName

class LoginOAuthRequestImpl(
    @field:SerializedName("access_token")
    private val token: String
) {
    @field:SerializedName("app_key")
    private val clientId: String = "YOUR_GOOGLE_OAUTH_CLIENT_ID.apps.googleusercontent.com"

    companion object
}
