package unnamed

import com.api.core.backend.repositories.assets.models.PlatformAssetApi

/** The order the platform's assets are listed in: by display name, then description. */
object AssetOrdering {

    val comparator: Comparator<PlatformAssetApi> =
        compareBy<PlatformAssetApi>({ it.displayName }, { it.description })

    /**
     * Puts [assets] in that order in place when it is an array list (as filtering gives it: the
     * list the asset repository then orders by availability, a stable sort that keeps this order
     * among equals); any other list is left as it is.
     */
    fun applyOrder(assets: List<PlatformAssetApi>) {
        (assets as? ArrayList<PlatformAssetApi>)?.sortWith(comparator)
    }
}
