/*
 * Configures a themed chart with a white marker background, black marker text, a filled-line
 * renderer, five-label axes and no drag momentum.
 */
package unnamed

import android.content.Context

class MarkerChartView(
    context: Context,
) : ThemedChartView(context, null, 0) {

    override val markerBgRes: Int = R.drawable.bg_marker_white

    override val markerTextColor: Int = R.color.black

    init {
        setBackground(resolveDrawable(R.color.background))

        // The renderer shares this view's animator and viewport handler, so it draws under the
        // chart's current animation and zoom state.
        renderer = FilledLineRenderer(
            this,
            animator,
            viewPortHandler
        )

        xAxis.apply {
            textColor = resolveColor(ColorResources.altSurface)
            setLabelCount(5)
        }

        axisRight.setLabelCount(5)

        // A friction coefficient of zero makes scrolling stop as soon as a drag is released.
        dragDecelerationFrictionCoef = 0f
    }
}
