/*
 * Bundles platform assets with their group translation entries in one value.
 */
package com.api.core.backend.repositories.assets.models

data class CommonAssets(
    val assets: List<PlatformAssetApi>,
    val groupTranslation: List<CommonGroupTranslation>
)
