/*
 * Keeps only assets whose schedule window covers the current time and whose matching active flag
 * is set, then orders them. hasAssetsChanged rebuilds that list from assetsFlow through crypto
 * filtering, transformAssets and prepareAssets. It compares the result with the last replacement
 * list on the bus and calls refreshAssets only when they differ.
 */
package unnamed

import com.api.core.backend.repositories.assets.models.PlatformAssetApi

class AssetFilterRepository(
    appDataRepository: AppDataRepository,
    cryptoEnablementProvider: CryptoEnablementProvider
) : CryptoAssetRepository(appDataRepository, cryptoEnablementProvider) {

    fun hasActiveWindow(
        windows: List<LongRange>
    ): Boolean {
        // The session value and the system clock are both divided by 1000 to match window bounds
        // in seconds, e.g. 90500 becomes 90.
        val now = (
            appData.sessionStateFlow
                .value
                ?: System.currentTimeMillis()
            ) / 1000

        // Both ends are inclusive; an empty list gives false.
        return windows.any { window ->
            now in window.start..window.last
        }
    }

    override fun transformAssets(
        assets: List<PlatformAssetApi>
    ): List<PlatformAssetApi> {

        // Each item is cast to PlatformAssetImpl, which throws for other types; the filtered list
        // is also passed to AssetOrdering.applyOrder.
        return assets.filter { item ->

            val asset = item as PlatformAssetImpl

            (
                hasActiveWindow(
                    asset.schedule
                ) &&
                    asset.isAssetActive
            ) ||
                (
                    hasActiveWindow(
                        asset.binarySchedule
                    ) &&
                        asset.isBinaryActive
                )
        }.also { AssetOrdering.applyOrder(it) }
    }

    suspend fun
        hasAssetsChanged():
        Boolean {

        // Returns false when there is no previous list to compare against (the last assets
        // replaced on the bus).
        val oldAssets =
            AppEvents.Tokens.ReplaceAssets
                .value
                ?: return false

        val rawAssets =
            assetsFlow.value.toMutableList()

        val newAssets =
            prepareAssets(
                transformAssets(
                    filterCryptoAssets(rawAssets)
                )
            )

        // Order matters: the same assets in a new order count as changed, and checking the size
        // first keeps indexing in bounds.
        val changed =
            newAssets.size !=
                oldAssets.assets.size ||
                newAssets.indices.any { i ->
                    newAssets[i] !=
                        oldAssets.assets[i]
                }

        if (changed) {
            refreshAssets(newAssets)
        }

        return changed
    }

    override fun prepareAssets(
        assets: List<PlatformAssetApi>
    ): MutableList<PlatformAssetApi> {

        return assets
            .sortedWith(
                compareBy(
                    { it.binaryAvailability.isAvailable() },
                    { it.turboAvailability.isAvailable() }
                )
            )
            .toMutableList()
    }
}
