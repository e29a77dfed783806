/*
 * Bundles the ad id, device id, SIM country code and experiment name; Gson writes simCountryCode
 * under the key countryCode.
 */
package com.api.core.backend.repositories.experiments.models

import com.google.gson.annotations.SerializedName

data class TestingFeaturesParamsRequest(
    @SerializedName("adId") val adId: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("countryCode") val simCountryCode: String,
    val experimentName: String
)
