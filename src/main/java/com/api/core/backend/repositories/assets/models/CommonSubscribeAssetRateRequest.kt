/*
 * Request payload with optional lists of modes and asset ids, either possibly null.
 */
package com.api.core.backend.repositories.assets.models

data class CommonSubscribeAssetRateRequest(
    var mode: List<String>?,
    var assetId: List<Int>?
)
