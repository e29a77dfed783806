package unnamed

import com.api.core.backend.repositories.assets.models.AssetTime
import com.api.core.backend.repositories.assets.models.PlatformAssetApi
import com.api.core.backend.repositories.assets.models.TimeAvailability

/**
 * isSelected is mutable, so equality and hashCode change when selection toggles.
 */
data class TradingAsset(
    val platformAsset: PlatformAssetApi,
    val imageUrl: String = "",
    val thumbnailId: Int = 0,
    val isDisabled: Boolean = false,
    var isSelected: Boolean = false
) {

    companion object {
        private fun formatPercent(availability: TimeAvailability): String? {
            // Yields null rather than a string when the time slot is unavailable, so callers can
            // hide the percentage; the profit is shown as stored, for example a profit of 85
            // becomes "85%".
            return if (availability.isAvailable()) "${availability.profit}%" else null
        }
    }

    /**
     * Whether the asset trades as a binary option: only its binary side is open. An asset whose
     * turbo side is open trades as turbo.
     */
    val isBinaryAsset: Boolean
        get() = platformAsset.binaryAvailability.isAvailable() && !platformAsset.turboAvailability.isAvailable()

    fun getBinaryPercent(): String? {
        return formatPercent(platformAsset.getTimeAvailability(AssetTime.Binary))
    }

    fun getTurboPercent(): String? {
        return formatPercent(platformAsset.getTimeAvailability(AssetTime.Turbo))
    }
}

/** The asset the trade panel trades, under the name its bet notifications (Presenter) read it by. */
typealias AssetContext = TradingAsset
