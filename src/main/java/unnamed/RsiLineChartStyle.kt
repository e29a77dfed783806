package unnamed

import android.content.Context

/** The RSI chart's line style: every line in the RSI colour. */
class RsiLineChartStyle(context: Context) : BaseChartStyleProvider(context) {
    override fun getColorRes(): Int = R.color.rsi_line_chart_color
}
