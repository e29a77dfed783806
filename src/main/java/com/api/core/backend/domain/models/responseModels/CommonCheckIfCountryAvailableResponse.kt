/*
 * Carries a single mutable flag telling whether a country is available.
 */
package com.api.core.backend.domain.models.responseModels

data class CommonCheckIfCountryAvailableResponse(
    var isCountryAvailable: Boolean
)
