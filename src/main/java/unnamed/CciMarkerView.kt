/*
 * Configures the indicator chart view with its own marker background and guide levels of 100, 0
 * and -100.
 */
package unnamed

import android.content.Context

class CciMarkerView(context: Context) : IndicatorChartView(context, null, 0) {
    override val markerBgRes: Int = R.drawable.bg_marker_cci
    override val topLimit: Float = 100f
    override val bottomLimit: Float = -100f
    override val centerLimit: Float = 0f
}
