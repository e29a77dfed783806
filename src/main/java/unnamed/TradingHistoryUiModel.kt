package unnamed

/**
 * A row of the trading history list (TradingHistoryAdapter picks its layout by the kind): a trade
 * ([TradingHistoryItem]), the empty list's header ([TradingHistoryEmptyHeader]) or a day's
 * separator ([TradingHistorySeparator]).
 */
sealed interface TradingHistoryUiModel

/**
 * The day label between the trades of different days (HistoryViewModel.formatHistoryDate): a
 * string resource for today and yesterday ([textRes]), else the formatted date ([text]); one of
 * the two is set. Its id is the label, so one separator stands per day.
 */
data class TradingHistorySeparator(
    val text: String?,
    val textRes: Int?,
) : GenericItem("separator:" + (textRes ?: text)), TradingHistoryUiModel
