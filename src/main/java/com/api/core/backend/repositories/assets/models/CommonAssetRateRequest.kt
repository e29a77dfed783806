/*
 * Request payload pairing a nullable integer id with a nullable mode string.
 */
package com.api.core.backend.repositories.assets.models

data class CommonAssetRateRequest(
    var id:Int?,
    var mode: String?
)
