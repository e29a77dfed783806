/*
 * Sets up the shared indicator chart marker for the MACD chart. It passes every constructor lambda
 * through unchanged, with parentView going in as updateContentBackground, and overrides only the
 * value width and the number format. Taking functions rather than values lets the parent read the
 * current colours and indices each time it calls them.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

import java.text.DecimalFormat

class MacdMarkerView(
    context: Context,
    val background: () -> Drawable,
    val textColor: () -> Int,
    indexIndicatorBetDataSet: () -> Int?,
    topLimitIndex: () -> IndexedDouble,
    centerLimitIndex: () -> IndexedDouble,
    bottomLimitIndex: () -> IndexedDouble,
    limitsIndices: () -> IndicesRange,
    indicesStochDataSet: () -> IndicesRange,
    indicesMACDDataSet: () -> IndicesRange,
    parentView: () -> Drawable
) : IndicatorChartMarker(
    context = context,
    background = background,
    textColor = textColor,
    indexIndicatorBetDataSet = indexIndicatorBetDataSet,
    topLimitIndex = topLimitIndex,
    centerLimitIndex = centerLimitIndex,
    bottomLimitIndex = bottomLimitIndex,
    limitsIndices = limitsIndices,
    indicesStochDataSet = indicesStochDataSet,
    indicesMACDDataSet = indicesMACDDataSet,
    updateContentBackground = parentView
) {
    override val indicatorWidth = DimenResources.indicator_macd_chart_marker_value_width

    /**
     * Always prints seven decimal places; for example, 0.00123 is shown as 0.0012300.
     */
    override val formatter: DecimalFormat = DecimalFormat("0.0000000")
}
