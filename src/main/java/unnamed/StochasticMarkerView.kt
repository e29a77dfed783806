/*
 * Stochastic indicator chart view with its own marker background and bottom, center and top limits
 * of 20, 50 and 80.
 */
package unnamed

import android.content.Context

class StochasticMarkerView(context: Context) : IndicatorChartView(context, null, 0) {

    override val markerBgRes: Int = ChartDrawableRes.bg_marker_stoch

    override val bottomLimit: Float = 20f
    override val centerLimit: Float = 50f
    override val topLimit: Float = 80f
}
