package unnamed

import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.DecimalFormat

/** The price axis' labels: the price with six decimals, as the chart's marker shows it (BetMarkerView). */
class RightAxisValueFormatter : ValueFormatter() {
    private val priceFormat = DecimalFormat("0.000000")

    override fun getFormattedValue(value: Float): String = priceFormat.format(value)
}
