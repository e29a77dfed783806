package unnamed

/**
 * A tradable asset as the initialization data of the trading socket gives it (AssetResponse):
 * the payout percent left after the commission, the bet limits, the names, the image, whether it
 * can be traded now and its trading schedule.
 */
data class PlatformAsset(
    val id: Int,
    val percentageProfit: Int,
    val minBet: Int,
    val maxBet: Int,
    val assetName: String,
    val connectName: String,
    val image: String,
    val assetNameMissing: Boolean,
    val available: Boolean,
    val schedule: List<TimeRange>,
    val profit: Int?,
    val base64Icon: List<String>,
    val deleted: Boolean,
)

/** A span of time in epoch seconds, both ends included (an asset's trading window, a chart range). */
data class TimeRange(
    val startTime: Long,
    val endTime: Long,
) {
    val start: Long get() = startTime
    val end: Long get() = endTime
}
