/*
 * Immutable pair of a dev key and a device ID, both private.
 */
package com.api.core.backend.domain.models.requestModels

data class CommonConversionDataRequest(
    private val devKey: String,
    private val deviceId: String
)
