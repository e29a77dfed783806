package unnamed

/**
 * @property historyCandles MACD candles
 * @property historyCandlesSignalLine SignalLine candles
 * @property historyCandlesHist MACD histogram candles
 */
data class ChartMACDHistoryCandles(
    override val historyCandles: ArrayList<Any>,
    val historyCandlesSignalLine: ArrayList<Any>,
    val historyCandlesHist: ArrayList<Any>
) : CandleHistory(historyCandles, ChartType.MACD)
