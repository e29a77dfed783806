/*
 * Draws one line set with FilledLineRenderer onto a fresh 40×40 ARGB bitmap and samples a single
 * pixel. The new bitmap starts fully transparent, so a zero pixel means nothing was drawn there. A
 * set whose value formatter is a ChartDataSourceAdapter around a lower set gets a fill. A set
 * whose formatter is some other ChartDataSource must leave the pixel empty.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ApplicationProvider
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.renderer.LineChartRenderer.XBounds
import com.github.mikephil.charting.utils.ViewPortHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The Bollinger pane's fill. */
@RunWith(RobolectricTestRunner::class)
class FilledLineRendererTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * The Bollinger pane's renderer fills a set down to the set its adapter links; a set with another
     * fill position draws no fill, not the set's before it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSetWithoutALinkedSetDrawsNoFillOfTheSetBefore() {
        val renderer = FilledLineRenderer(LineChart(context), ChartAnimator(), ViewPortHandler())
        // The bounds span entry indices 0 to 1, which covers both entries of each two-entry set.
        val bounds = XBounds().apply { min = 0; max = 1; range = 1 }
        // Each call draws onto its own new bitmap, so one set's result cannot leak into the
        // other's pixel.
        fun drawn(set: LineDataSet) = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
            .also { renderer.drawDataSet(Canvas(it), set, Transformer3(ViewPortHandler()), bounds) }
        val upper = LineDataSet(listOf(Entry(0f, 20f), Entry(30f, 20f)), "upper")
        // The adapter wraps the lower set at y 0, which gives the upper set at y 20 something to
        // fill down to.
        upper.valueFormatter = ChartDataSourceAdapter(LineDataSet(listOf(Entry(0f, 0f), Entry(30f, 0f)), "lower"))
        assertNotEquals(0, drawn(upper).getPixel(10, 10))
        val other = LineDataSet(listOf(Entry(0f, 20f), Entry(30f, 20f)), "other")
        // This source only reports an offset of 0f and links no set, so the renderer has no target
        // to fill to.
        other.valueFormatter = object : ChartDataSource {
            override fun calculateOffset(dataSet: LineDataSet, dataProvider: DataProvider) = 0f
        }
        assertEquals(0, drawn(other).getPixel(10, 10))
    }
}
