/*
 * Picks color resources for chart lines: two colors chosen by label, with the first color as the
 * default for the chart and unknown labels.
 */
package unnamed

import android.content.Context

class StochLineChartColors(context: Context) : BaseChartStyleProvider(context) {

    override fun getColorRes(): Int = defaultColor
    val defaultColor = R.color.stoch_line_chart_color1

    /**
     * Point1 and MAIN1 labels share color1, point2 and MAIN2 share color2.
     */
    override fun getLabelColorRes(label: String) = when (label) {
        "LABEL_STOCH_LINE_POINT1" -> R.color.stoch_line_chart_color1
        "LABEL_STOCH_LINE_POINT2" -> R.color.stoch_line_chart_color2
        "LABEL_CTOCH_MAIN1_LINE_CHART" -> R.color.stoch_line_chart_color1
        "LABEL_CTOCH_MAIN2_LINE_CHART" -> R.color.stoch_line_chart_color2
        else -> defaultColor
    }
}
