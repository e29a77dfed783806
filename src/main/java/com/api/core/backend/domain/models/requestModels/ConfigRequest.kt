package com.api.core.backend.domain.models.requestModels

import com.google.gson.annotations.SerializedName as NamedAlias

/**
 * Request body; each NamedAlias gives the wire key, so deviceId carries androidId and adId carries
 * advertisingId.
 */
data class ConfigRequest(
    @NamedAlias("package_name")
    private val packageName: String,
    @NamedAlias("app_version")
    private val appVersion: String,
    @NamedAlias("locale_language_code")
    private val localeLanguageCode: String,
    @NamedAlias("is_vpn_activate")
    private val isVpnActivate: Boolean,
    @NamedAlias("is_rooted")
    private val isRooted: Boolean,
    @NamedAlias("sim_operator_name")
    private val simOperatorName: String,
    @NamedAlias("sim_country_iso")
    private val simCountryIso: String,
    @NamedAlias("network_country_iso")
    private val networkCountryIso: String,
    @NamedAlias("deviceId")
    private val androidId: String,
    @NamedAlias("adId")
    private val advertisingId: String
) {
    /**
     * Empty companion object, present so extension functions can attach to the type.
     */
    companion object
}
