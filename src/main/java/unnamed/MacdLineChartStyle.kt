package unnamed

import android.content.Context

/**
 * The MACD chart's style: the MACD line and its point in the main colour, the signal line and its
 * point in the signal colour, the histogram's rising and falling bars in theirs.
 */
class MacdLineChartStyle(context: Context) : BaseChartStyleProvider(context) {

    override fun getColorRes(): Int = R.color.macd_main_line_chart_color

    override fun getLabelColorRes(label: String): Int = when (label) {
        ChartLabel.MACDSignalLine.label, ChartLabel.MACDSignalLinePoint.label -> R.color.macd_signal_line_chart_color
        MacdHistogramLabel.MACDHistPositive.label -> R.color.macd_hist_positive_chart_color
        MacdHistogramLabel.MACDHistNegative.label -> R.color.macd_hist_negative_chart_color
        else -> getColorRes()
    }
}
