/*
 * Attaches a marker to the chart passed to invoke, picking the marker type from dualAxis. It then
 * initialises the chart through the holder's optional lineChart and launches markerSetupBlock in
 * the holder's lifecycle scope with both charts.
 */
package unnamed

import androidx.lifecycle.lifecycleScope

class ChartMarkerSetter(@JvmField val dualAxis: Boolean, @JvmField val chartHolder: ChartHolder, @JvmField val targetChart: BetChart) : (BetChart) -> Unit {
    override fun invoke(chart: BetChart) {
        val parentView = chartHolder.chartConfig

        // When dualAxis is true the chart must be an IndicatorChartView, otherwise a TradingChart;
        // a mismatch makes the cast throw ClassCastException.
        if (dualAxis) {
            chart as IndicatorChartView
            // The marker gets this chart's own setter methods as references, so it calls back into
            // the same chart, plus the holder's chartConfig.
            val marker = IndicatorChartMarker(
                chart.context,
                chart::chartSetHigh,
                chart::chartSetLow,
                chart::chartSetLeftOpen,
                chart::chartSetLeftClose,
                chart::chartSetRightOpen,
                chart::chartSetRightClose,
                chart::chartSetBothOpen,
                chart::chartSetBothClose,
                chart::chartSetDefault,
                parentView
            )
            chart.marker = marker
        } else {
            chart as TradingChart
            val marker = MacdMarkerView(
                chart.context,
                chart::chartSetHigh,
                chart::chartSetLow,
                chart::chartSetLeftOpen,
                chart::chartSetLeftClose,
                chart::chartSetRightOpen,
                chart::chartSetRightClose,
                chart::chartSetBothOpen,
                chart::chartSetBothClose,
                chart::chartSetDefault,
                parentView
            )
            chart.marker = marker
        }
        // Runs only after the marker is attached; skipped when lineChart is null.
        chartHolder.lineChart?.initChart(chart)
        CoroutineLauncher.launch(chartHolder.lifecycleScope(), block = markerSetupBlock(chartHolder, chart, targetChart))
    }
}
