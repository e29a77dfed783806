/*
 * Draws each horizontal axis line as a row of rounded dashes. The dashes are clipped to the
 * chart's content area and use the positions and paint from the base renderer.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

class RoundedStripeRenderer(
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis,
    trans: Transformer3
) : AxisRendererBase(viewPortHandler, yAxis, trans) {
    var stripeWidth = 50f
    var stripeSpacing = 25f
    val clipEnabled: Boolean = true

    // Draws each line as a row of rounded dashes across the content area.
    override fun draw(c: Canvas?) {
        if (!yAxis.isEnabled) {
            return
        }

        // clipEnabled is fixed true, so this branch always runs. The saved canvas state is
        // restored at the end, which removes the clip.
        if (clipEnabled) {
            val save = c!!.save()
            rectBuffer.set(viewPortHandler.contentRect)
            // A negative inset makes the clip taller by lineWidth above and below, so dashes on
            // the top or bottom edge are not cut.
            rectBuffer.inset(0f, -yAxis.lineWidth)
            c.clipRect(rectBuffer)

            val positions = positions
            val linePaint = paint
            linePaint.color = yAxis.lineColor
            linePaint.strokeWidth = yAxis.lineWidth
            linePaint.style = Paint.Style.FILL
            var idx = 0
            // positions holds x,y pairs, and only the y at idx+1 is read. Each row starts at x =
            // 0.
            while (idx < positions.size) {
                var x = 0f
                while (x < viewPortHandler.contentRect.right) {
                    val cornerRadii = floatArrayOf(80f, 80f, 80f, 80f, 80f, 80f, 80f, 80f)
                    val roundedRectPath = Path()
                    roundedRectPath.addRoundRect(
                        RectF(
                            x,
                            positions.get(idx + 1),
                            x + stripeWidth,
                            positions.get(idx + 1) + yAxis.lineWidth
                        ), cornerRadii, Path.Direction.CW
                    )
                    c.drawPath(roundedRectPath, linePaint)
                    // With the defaults, dashes cover 0–50, 75–125 and so on, until x reaches the
                    // right edge of the content.
                    x += stripeWidth + stripeSpacing
                }
                idx += 2
            }
            c.restoreToCount(save)
        }
    }
}
