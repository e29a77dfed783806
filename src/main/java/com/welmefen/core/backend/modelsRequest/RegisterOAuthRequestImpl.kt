/*
 * Builds an OAuth registration body from an access token and a country id, with Gson writing each
 * field under its snake_case name.
 */
package com.welmefen.core.backend.modelsRequest

import com.google.gson.annotations.SerializedName

class RegisterOAuthRequestImpl(token: String, countryId: Int) {

    @field:SerializedName("terms_accepted")
    private val termsAccepted: Boolean

    @field:SerializedName("app_key")
    private val clientId: String

    @field:SerializedName("accepted")
    private val accepted: List<String>

    @field:SerializedName("access_token")
    private val token: String

    @field:SerializedName("country_id")
    private val countryId: Int

    /**
     * The init block fixes everything else: terms are always marked accepted, the accepted list
     * names both terms and privacy policy, and the app key is a constant rather than a parameter.
     */
    init {
        val accepted = listOf("terms", "privacy policy")

        this.token = token
        this.clientId = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
        this.countryId = countryId
        termsAccepted = true
        this.accepted = accepted
    }

    companion object {
    }
}
