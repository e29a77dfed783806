/*
 * Maps each limits indicator to the line-style factory used to draw its chart.
 */
package unnamed

class IndicatorLines(
    val cciLine: LineChartStyle,
    val rsiLine: RsiLineChartStyle,
    val stochLine: StochLineChartColors,
    val macdLine: MacdLineChartStyle,
    val lineDataSetsFactoryApi: LimitsEntryFactory
) {

    /**
     * Any indicator other than CCI, RSI, STOCH or MACD falls to the else branch and gets
     * lineDataSetsFactoryApi.
     */
    fun getLineData(indicator: LimitsDataProvider): LimitsEntryFactory = when (indicator) {
        LimitsDataProvider.CCI -> cciLine
        LimitsDataProvider.RSI -> rsiLine
        LimitsDataProvider.STOCH -> stochLine
        LimitsDataProvider.MACD -> macdLine
        else -> lineDataSetsFactoryApi
    }
}

/** The chart graph's name for the indicator charts' line styles (ComponentProvider 15, 16). */
typealias IndicatorLineFactory = IndicatorLines
