/*
 * Fills the area between a line data set and a second, linked data set, drawing the visible
 * entries in chunks of 256. The linked set is found by casting the data set's value formatter to
 * ChartDataSourceAdapter and reading its values. Each chunk's path runs forward along the data
 * set's entries and back along the linked entries before it is closed, transformed and filled.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Path
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.renderer.LineChartRenderer as DataRenderer
import com.github.mikephil.charting.renderer.LineChartRenderer.XBounds
import com.github.mikephil.charting.utils.ViewPortHandler

class FilledLineRenderer(
    chart: DataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : DataRenderer(chart, animator, viewPortHandler) {

    /**
     * Chunks share their boundary index: with min = 0 and range = 300, chunk 0 covers 0..256,
     * chunk 1 covers 256..300, and chunk 2 starts at 512, which is past 300, so the loop stops.
     */
    override fun drawDataSet(c: Canvas, dataSet: LineDataSet, trans: Transformer3, bounds: XBounds) {
        val filled: Path = mGenerateFilledPathBuffer

        val min = bounds.min
        val end = bounds.range + min

        // the visible range is filled in chunks of 256 entries
        var chunk = 0
        var curIndex: Int
        var nextIndex: Int
        do {
            curIndex = chunk * 256 + min
            nextIndex = (curIndex + 256).coerceAtMost(end)

            if (curIndex <= nextIndex) {
                filled.reset()
                val data = dataSet.valueFormatter as? ChartDataSourceAdapter
                if (data != null) {
                    // entries of the linked data set that bound the area from below
                    val spread: List<Entry>? = (data.dataSet as? LineDataSet)?.values
                    if (spread != null) {
                        val phaseY = mAnimator.phaseY

                        val entry = dataSet.getEntryForIndex(curIndex)

                        // The path opens on a vertical edge at the first entry's x, starting at
                        // the first linked entry's y, which is not scaled by phaseY.
                        filled.moveTo(entry.x, spread[0].y)
                        filled.lineTo(entry.x, entry.y * phaseY)

                        // create a new path
                        for (x in curIndex..nextIndex) {
                            val currentEntry = dataSet.getEntryForIndex(x)
                            filled.lineTo(currentEntry.x, currentEntry.y * phaseY)
                        }

                        // walk back along the linked entries, skipping missing indices
                        for (z in nextIndex downTo curIndex) {
                            // Indices at or beyond the linked list's size are skipped, so the
                            // lower edge only has points where the linked list has entries.
                            val lowerEntry = try {
                                spread[z]
                            } catch (e: IndexOutOfBoundsException) {
                                continue
                            }
                            filled.lineTo(lowerEntry.x, lowerEntry.y * phaseY)
                        }

                        filled.close()
                    }
                }
                // The path is built in value coordinates and must be mapped to pixels before it is
                // drawn.
                trans.transformPath(filled)

                // A fill drawable, when set, is used in place of the fill color and alpha.
                val fillDrawable = dataSet.fillDrawable
                if (fillDrawable != null) {
                    drawFilledPath(c, filled, fillDrawable)
                } else {
                    drawFilledPath(c, filled, dataSet.fillColor, dataSet.fillAlpha)
                }
            }
            // The loop ends once a chunk's start index passes the end of the visible range.
            chunk++
        } while (curIndex <= nextIndex)
    }
}
