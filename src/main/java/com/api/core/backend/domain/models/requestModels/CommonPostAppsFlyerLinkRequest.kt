/*
 * Three private, required and mutable device and instance identifiers.
 */
package com.api.core.backend.domain.models.requestModels

data class CommonPostAppsFlyerLinkRequest(
    private var appsFlyerDeviceId: String,
    private var deviceId: String,
    private var firebaseAppInstanceId: String
)
