package unnamed

import com.api.core.backend.repositories.assets.models.PlatformAssetApi
import com.api.core.backend.repositories.assets.models.TimeAvailability

/**
 * The asset of a default trading configuration (DirectionResolver.defaultConfig) before any
 * platform asset is known: no id or name, other group, tradable for neither time.
 */
class AssetOptions : PlatformAssetApi() {
    override val id: Int get() = 0
    override val group: AssetGroup get() = AssetGroup.Other
    override val description: String get() = ""
    override val displayName: String get() = ""
    override val binaryAvailability: TimeAvailability get() = TimeAvailability(null)
    override val turboAvailability: TimeAvailability get() = TimeAvailability(null)
}
