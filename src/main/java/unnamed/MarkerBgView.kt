/*
 * A chart view that differs from its base only in its marker background resource.
 */
package unnamed

import android.content.Context

internal class MarkerBgView (context: Context): TradingChart(context, null, 0) {
    override val markerBgRes = ChartDrawableRes.bg_marker_cci
}
