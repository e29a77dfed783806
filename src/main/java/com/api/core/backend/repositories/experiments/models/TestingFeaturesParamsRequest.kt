package com.api.core.backend.repositories.experiments.models

import com.google.gson.annotations.SerializedName as NamedAlias

/**
 * simCountryCode carries the alias "countryCode", so renaming the property keeps that name;
 * experimentName has no alias.
 */
data class TestingFeaturesParamsRequest(
    @NamedAlias("adId") val adId: String,
    @NamedAlias("deviceId") val deviceId: String,
    @NamedAlias("countryCode") val simCountryCode: String,
    val experimentName: String
)
