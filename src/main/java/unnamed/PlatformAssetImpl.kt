package unnamed

import com.api.core.backend.repositories.assets.models.PlatformAssetApi
import com.api.core.backend.repositories.assets.models.TimeAvailability

data class PlatformAssetImpl(
    val assetId: Int,
    val profit: Int?,
    val minBet: Int,
    val maxBet: Int,
    val name: String,
    val symbol: String,
    val image: String,
    val hasInvalidName: Boolean,
    val schedule: List<TimeInterval>,
    val isAssetActive: Boolean,
    val binaryProfit: Int?,
    val binarySchedule: List<TimeInterval>,
    val isBinaryActive: Boolean,
) : PlatformAssetApi() {

    override fun getId(): Int = assetId

    override fun getGroup(): PlatformAssetApi.AssetGroup = PlatformAssetApi.AssetGroup.Other

    /**
     * The symbol serves as the display name, while the full name becomes the description.
     */
    override fun getDisplayName(): String = symbol

    override fun getDescription(): String = name

    /**
     * Inactive assets report a null profit, so the turbo availability carries no payout even when
     * profit is set.
     */
    override fun getTurboAvailability(): TimeAvailability =
        TimeAvailability(
            if (isAssetActive) {
                profit
            } else {
                null
            }
        )

    /**
     * Same rule as turbo, gated by isBinaryActive and binaryProfit instead.
     */
    override fun getBinaryAvailability(): TimeAvailability =
        TimeAvailability(
            if (isBinaryActive) {
                binaryProfit
            } else {
                null
            }
        )
}
