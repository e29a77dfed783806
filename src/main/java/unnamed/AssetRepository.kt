package unnamed

import com.api.core.backend.repositories.assets.models.PlatformAssetApi

/**
 * Holds the platform's tradable assets; the assets poller hands it every fresh list.
 */
interface AssetRepository {
    suspend fun refreshAssets(assets: List<PlatformAssetApi>)
}
