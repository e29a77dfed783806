/*
 * Supplies the line chart color resource to the shared chart style base.
 */
package unnamed

import android.content.Context

class LineChartStyle(context: Context) : BaseChartStyleProvider(context) {
    override fun getColorRes(): Int = R.color.cci_line_chart_color
}
