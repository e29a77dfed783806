/*
 * Adapts a flat asset record to PlatformAssetApi. The id, display name and description come from
 * assetId, symbol and name, and the group is always Other. Each availability wraps its profit only
 * while its matching active flag is set.
 */
package unnamed

import com.api.core.backend.repositories.assets.models.PlatformAssetApi
import com.api.core.backend.repositories.assets.models.TimeAvailability
import kotlin.ranges.LongRange

data class PlatformAssetImpl(
    val assetId: Int,
    val profit: Int?,
    val minBet: Int,
    val maxBet: Int,
    val name: String,
    val symbol: String,
    override val image: String,
    val hasInvalidName: Boolean,
    val schedule: List<LongRange>,
    val isAssetActive: Boolean,
    val binaryProfit: Int?,
    val binarySchedule: List<LongRange>,
    val isBinaryActive: Boolean,
) : PlatformAssetApi() {

    override val id: Int get() = assetId

    override val group: PlatformAssetApi.AssetGroup get() = PlatformAssetApi.AssetGroup.Other

    override val displayName: String get() = symbol

    override val description: String get() = name

    /**
     * An inactive asset yields TimeAvailability(null) even when a profit is stored. For example,
     * isAssetActive=false with profit=80 gives null.
     */
    override val turboAvailability: TimeAvailability get() =
        TimeAvailability(
            if (isAssetActive) {
                profit
            } else {
                null
            }
        )

    /**
     * The binary mode follows the same rule using its own flag and profit, independent of the
     * turbo fields.
     */
    override val binaryAvailability: TimeAvailability get() =
        TimeAvailability(
            if (isBinaryActive) {
                binaryProfit
            } else {
                null
            }
        )
}

/** The asset model the asset replies build (AssetResponse.toModel), under the name they use. */
typealias PlatformAsset = PlatformAssetImpl
