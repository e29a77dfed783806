package unnamed

/**
 * Only id is passed to GenericItem; the other fields take no part in its identity. Data-class
 * equality still compares every field.
 */
data class TradingHistoryItem(
    override val id: String,
    val nameWithPercent: String,
    val iconUrl: String,
    val duration: Long,
    val betAmount: String,
    val profit: Pair<*, *>,
    val direction: TradeDirection,
    val startTimeMillis: Long,
    val endTimeMillis: Long,
    val lastCandleId: Long,
    val assetId: String,
    val itemType: HistoryItemType,
    val currencyCode: String,
    val betId: Long,
    val betValueStart: Double,
    val betValueEnd: Double,
    val resultPercent: Int?
) : GenericItem(
    id,
), TradingHistoryUiModel
