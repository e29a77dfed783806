package unnamed

/**
 * label is nullable with a null default, though both entries set one.
 */
enum class MacdHistogramLabel(val label: String? = null) {
    MACDHistPositive("LABEL_MACD_HIST_POS_CHART"),
    MACDHistNegative("LABEL_MACD_HIST_NEG_CHART");
}

/** The chart data-set factory's name for a histogram's data set labels (ChartDataFactory). */
typealias DataSetType = MacdHistogramLabel

/** The MACD controller's name for its two histogram series (their bar data sets' labels). */
typealias MacdHistType = MacdHistogramLabel
