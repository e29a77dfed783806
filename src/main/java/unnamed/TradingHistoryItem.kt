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
), TradingHistoryUiModel {

    // The trade under the names the bet result sheet's loader (ChartDataLoader) reads it by.
    /** The asset's id, as the candle requests take it. */
    val tickerSymbol: String get() = assetId
    val startTime: Long get() = startTimeMillis
    val endTime: Long get() = endTimeMillis
    /** The quotes at the open and the close. */
    val startPrice: Double get() = betValueStart
    val endPrice: Double get() = betValueEnd
    val dataCurrency: String get() = currencyCode
    /** The bet's amount as text. */
    val tickerPrice: String get() = betAmount
    val leftBoxImgUrl: String get() = iconUrl
    val displayTickerSymbol: String get() = nameWithPercent

    // The trade under the names the chart page's history list (TradeHistoryAdapter) reads it by.
    val assetIcon: String get() = iconUrl
    /** The asset's name (with its payout percent). */
    val title: String get() = nameWithPercent
    /** The trade's amount as text. */
    val amount: String get() = betAmount
    val currency: String get() = currencyCode
    /** The result as the list shows it: its text, then its sign (true a profit, false a loss, null none); [profit] holds them the other way round. */
    val result: Pair<String, Boolean?> get() = Pair(profit.second as String, profit.first as Boolean?)
    val time: Long get() = startTimeMillis
}

/** A history row under the name the page loader (TradingHistoryPageLoader) and the result sheet's chart call it. */
typealias RobotBetItem = TradingHistoryItem
