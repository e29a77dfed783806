/*
 * Pairs a CommonAssets value with a raw message string.
 */
package com.api.core.backend.repositories.assets.models

data class CommonAssetsWithRaw(
    val commonAssets: CommonAssets,
    val rawMessage: String
)
