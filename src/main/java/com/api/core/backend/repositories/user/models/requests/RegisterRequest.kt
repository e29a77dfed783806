package com.api.core.backend.repositories.user.models.requests

import com.google.gson.annotations.SerializedName

/**
 * The primary constructor is private, so callers must use the secondary constructor, which fixes
 * isMobile to 1. SerializedName supplies the wire names for isMobile, deviceId and countryId in place
 * of the property names.
 */
data class RegisterRequest private constructor(
    val email: String,
    val password: String,
    val language: String,
    val clientType: String?,
    val subId: String?,
    @SerializedName("is_mobile") val isMobile: Int?,
    val currencyCode: String,
    val affId: String?,
    val captcha: String?,
    val afftrack: String?,
    val trackToken: String?,
    @SerializedName("touch_id") val deviceId: String?,
    @SerializedName("country_id") val countryId: Int?
) {
    // Registration is always sent as coming from a mobile client.
    constructor(
        email: String,
        password: String,
        language: String,
        clientType: String?,
        subId: String?,
        currencyCode: String,
        affId: String?,
        captcha: String?,
        afftrack: String?,
        trackToken: String?,
        deviceId: String?,
        countryId: Int?
    ) : this(
        email,
        password,
        language,
        clientType,
        subId,
        1,
        currencyCode,
        affId,
        captcha,
        afftrack,
        trackToken,
        deviceId,
        countryId
    )

    companion object
}
