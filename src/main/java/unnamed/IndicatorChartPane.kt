package unnamed

/**
 * What becomes of the investment part's indicator pane once it is in the layout
 * (IndicatorChartFragment.bindIndicatorState's addChartToLayout callback): an indicator chart
 * ([isIndicatorPane]: RSI, CCI, stochastic, MACD) goes to the indicator's controller (the part's
 * lineChart, which draws its points there: drawIndicatorData); the Bollinger pane, a line chart, goes to the part's chart use case, which draws the
 * bands on it (onChartReady's drawChart).
 */
fun MarkerScrollView(
    isIndicatorPane: Boolean,
    fragment: IndicatorChartFragment,
    pane: BaseChartView,
): (BaseChartView) -> Unit = {
    if (isIndicatorPane) {
        fragment.lineChart?.onChartInit(pane)
    } else {
        fragment.initLineChartUseCase.isScrollingFlow(pane)
    }
}
