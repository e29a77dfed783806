/*
 * Carries device and app details as a JSON request body. Gson writes each private field under its
 * SerializedName key, because Gson reads fields by reflection and ignores Kotlin visibility. Every
 * field is non-null and has no default, so callers must supply all ten values.
 */
package com.api.core.backend.domain.models.requestModels

import com.google.gson.annotations.SerializedName

/**
 * Request body; each SerializedName gives the wire key, so deviceId carries androidId and adId carries
 * advertisingId.
 */
data class ConfigRequest(
    @SerializedName("package_name")
    private val packageName: String,
    @SerializedName("app_version")
    private val appVersion: String,
    @SerializedName("locale_language_code")
    private val localeLanguageCode: String,
    @SerializedName("is_vpn_activate")
    private val isVpnActivate: Boolean,
    @SerializedName("is_rooted")
    private val isRooted: Boolean,
    @SerializedName("sim_operator_name")
    private val simOperatorName: String,
    @SerializedName("sim_country_iso")
    private val simCountryIso: String,
    @SerializedName("network_country_iso")
    private val networkCountryIso: String,
    @SerializedName("deviceId")
    private val androidId: String,
    @SerializedName("adId")
    private val advertisingId: String
) {
    /**
     * An empty companion lets extension functions be declared on ConfigRequest.Companion.
     */
    companion object
}
