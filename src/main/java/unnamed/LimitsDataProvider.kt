package unnamed

/**
 * Which indicator chart is drawn under the price chart, with the title shown over it: the
 * oscillators with their own chart (CCI, RSI, the stochastic, MACD), or none (Empty) for the
 * indicators drawn on the price chart itself and for the summary.
 */
enum class LimitsDataProvider(val indicatorKey: String?, val title: String) {
    CCI("cci", "CCI"),
    RSI("rsi", "RSI"),
    STOCH("stoch", "Stochastic"),
    MACD("macd", "MACD"),
    Empty(null, "");

    companion object {
        /** The indicator chart for a catalogue indicator's key (IndicatorType.indicatorKey); Empty for the others. */
        fun forIndicatorKey(key: String?): LimitsDataProvider =
            entries.firstOrNull { it.indicatorKey != null && it.indicatorKey == key } ?: Empty
    }
}
