package unnamed

/**
 * The indicator chart's controllers, one per kind of indicator (SwitchingProvider 17;
 * IndicatorChartFragment picks one by the indicator shown): the stochastic chart, the summary
 * chart (RSI, CCI, MACD and stochastic excepted), the MACD chart, and the RSI/CCI line chart.
 * The graph builds the stochastic and RSI/CCI controllers alike (nine inputs: start time, price
 * lines, bet highlighter, ..., limits), the summary's apart (five inputs): hence the second is
 * read as the summary's and the fourth as the RSI/CCI one's.
 */
class IndicatorChartFactory(
    val stochCallbacks: ChartCallbacks,
    val summaryCallbacks: ChartCallbacks,
    val macdCallbacks: ChartCallbacks,
    val rsiCallbacks: ChartCallbacks,
)

/** The indicator chart fragment's name for the controllers' holder. */
typealias IndicatorInitializerFactory = IndicatorChartFactory
