/*
 * Builds a styled chart data set for each chart label. createDataSet switches on the label and
 * returns a new LineDataSet with no entries, resolving its colours through the context from fixed
 * resources or from the BaseStyle defaults. The Bollinger branches share getBbColor to pick a
 * colour for each band. Both factory methods are final, so the open isDrawCirclesEnabled hook,
 * read by the Main branch, is the one point a subclass can change.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.YAxis.AxisDependency
import com.github.mikephil.charting.data.BarDataSet

open class ChartDataSetFactory(
    val context: Context,
    val defaults: BaseStyle
) : ChartDataFactory {

    /**
     * Every branch passes null as the entries, so callers add values later, and each set takes the
     * chart label's own label text. Labels without a branch fall through to the else case.
     */
    final override fun createDataSet(dataSet: ChartLabel): LineDataSet {
        when (dataSet) {
            ChartLabel.Main -> {
                return LineDataSet(null, dataSet.label).apply {
                    axisDependency = AxisDependency.LEFT
                    lineWidth = 1.5f
                    color = context.getColor(ColorResources.mainChartLine)
                    // Circle drawing for the main line comes from the overridable hook, so a
                    // subclass can hide the points without touching this final method.
                    setDrawCircles(isDrawCirclesEnabled())
                    fillDrawable = ContextCompat.getDrawable(context, ChartDrawableRes.bg_graph)
                    lineMode = CurveMode.HORIZONTAL_BEZIER
                    drawValues = false
                    highlightEnabled = false
                    drawVerticalHighlightIndicator = false
                    drawFilled = false
                }
            }

            ChartLabel.PriceRight -> {
                return LineDataSet(null, dataSet.label).apply {
                    // Dashed by the style's dash spec only when the spec is enabled; otherwise the
                    // line stays solid.
                    val rangeInfo = defaults.shadowSpec
                    if (rangeInfo.isEnabled) {
                        setLineDashEffect(rangeInfo.lineLength, rangeInfo.spaceLength)
                    }
                    lineWidth = 1f
                    // Unlike the main line, this set keeps its starting axis dependency, as does
                    // every branch other than Main and the Bollinger lines.
                    color = context.getColor(defaults.primaryColor)

                    lineMode = CurveMode.HORIZONTAL_BEZIER
                    drawValues = false
                    highlightEnabled = false
                    drawVerticalHighlightIndicator = false
                    drawFilled = false
                }
            }

            ChartLabel.PriceLeft -> {
                return LineDataSet(null, dataSet.label).apply {
                    lineWidth = 1f
                    color = context.getColor(defaults.secondaryColor)

                    lineMode = CurveMode.HORIZONTAL_BEZIER
                    drawValues = false
                    highlightEnabled = false
                    drawVerticalHighlightIndicator = false
                    drawFilled = false
                }
            }

            // Bet-up markers draw their values and fill the area, with 4.5-radius circles and the
            // line both in the accent colour.
            ChartLabel.BetUp -> {
                return LineDataSet(null, dataSet.label).apply {
                    lineWidth = 1f
                    drawFilled = true
                    circleColor = context.getColor(defaults.accentColor)
                    color = context.getColor(defaults.accentColor)
                    circleRadius = 4.5f
                    circleHoleColor = context.getColor(ColorResources.chartInnerBetPoint)
                    circleHoleRadius = 3f

                    lineMode = CurveMode.HORIZONTAL_BEZIER
                    drawValues = true
                    setDrawCircleHole(false)
                    dashPathEffect = null
                    highlightEnabled = false
                    drawVerticalHighlightIndicator = false
                    drawFilled = true
                }
            }

            ChartLabel.BetDown -> {
                return LineDataSet(null, dataSet.label).apply {
                    lineWidth = 1f
                    // This mirrors the BetUp setup and uses the lighter secondary colour in place
                    // of the accent colour.
                    drawFilled = true
                    circleColor = context.getColor(defaults.secondary50Color)
                    color = context.getColor(defaults.secondary50Color)
                    circleRadius = 4.5f
                    circleHoleColor = context.getColor(ColorResources.chartInnerBetPoint)
                    circleHoleRadius = 3f

                    lineMode = CurveMode.HORIZONTAL_BEZIER
                    drawValues = true
                    setDrawCircleHole(false)
                    dashPathEffect = null
                    highlightEnabled = false
                    drawVerticalHighlightIndicator = false
                    drawFilled = true
                }
            }


            ChartLabel.BetEnd -> {
                return LineDataSet(null, dataSet.label).apply {
                    lineWidth = 1f
                    // The dash is fixed at 15 on, 15 off here, unlike the price line, which takes
                    // its dash from the style defaults.
                    setLineDashEffect(15f,15f)
                    color = context.getColor(ColorResources.chartBetEndLine)

                    lineMode = CurveMode.HORIZONTAL_BEZIER
                    drawValues = false
                    highlightEnabled = false
                    // drawVerticalHighlightIndicator is not set in this branch, so it keeps the
                    // set's starting value instead of being forced off as in most other branches.
                    drawFilled = false
                }
            }

            // The price point is a lone marker: no line width or line colour is set here, only an
            // 8-radius half-white circle, and its values are drawn.
            ChartLabel.PricePoint -> {
                return LineDataSet(null, dataSet.label).apply {
                    circleColor = context.getColor(defaults.white50Color)
                    circleHoleColor = context.getColor(defaults.backgroundColor)

                    circleHoleRadius = 4f
                    circleRadius = 8f
                    lineMode = CurveMode.HORIZONTAL_BEZIER
                    drawValues = true
                    setDrawCircleHole(false)
                    dashPathEffect = null
                    highlightEnabled = false
                    drawVerticalHighlightIndicator = false
                    drawFilled = true
                }
            }

            // The three band lines share one setup and differ only in colour, which getBbColor
            // picks from the label; for example, BBLowLine gets the low-band colour. These lines
            // use linear segments rather than the bezier curves of the other sets.
            ChartLabel.BBUpLine, ChartLabel.BBLowLine, ChartLabel.BBMidLine -> {
                return LineDataSet(null, dataSet.label).apply {
                    axisDependency = AxisDependency.LEFT
                    lineWidth = 1f
                    color = context.getColor(getBbColor(dataSet))
                    setDrawCircles(true)
                    fillColor = context.getColor(BollingerColors.bbIndicatorFilledChart)
                    fillDrawable = null
                    lineMode = CurveMode.LINEAR
                    drawValues = false
                    highlightEnabled = false
                    drawVerticalHighlightIndicator = false
                    drawFilled = false
                }
            }

            // Band point markers take the band colour for the circle hole and use a 4-radius
            // half-white circle, half the radius of the price point.
            ChartLabel.BBUpLinePoint, ChartLabel.BBLowLinePoint, ChartLabel.BBMidLinePoint -> {
                return LineDataSet(null, dataSet.label).apply {
                    circleColor = context.getColor(defaults.white50Color)
                    circleHoleColor = context.getColor(getBbColor(dataSet))
                    circleHoleRadius = 2f
                    circleRadius = 4f
                    lineMode = CurveMode.HORIZONTAL_BEZIER
                    drawValues = true
                    setDrawCircleHole(false)
                    dashPathEffect = null
                    highlightEnabled = false
                    drawVerticalHighlightIndicator = false
                    drawFilled = true
                }
            }

            else -> {
                // Any other label gets an unstyled set with an empty label instead of an
                // exception.
                return LineDataSet(null,"")
            }
        }
    }




    /**
     * Hook for subclasses; the base factory draws circles on the main line, and only the Main
     * branch reads this value.
     */
    open fun isDrawCirclesEnabled(): Boolean {
        return true
    }

    /**
     * Each call wraps a new empty mutable list, so the returned bar set is ready for entries and
     * shares no list with earlier results.
     */
    final override fun createEmptyEntryList(type: DataSetType): BarDataSet {
        return BarDataSet(mutableListOf(), type.label)
    }


    companion object {
        @JvmStatic
        fun getBbColor(chartLabel: ChartLabel): Int {
            return when (chartLabel) {
                ChartLabel.BBUpLine, ChartLabel.BBUpLinePoint -> BollingerColors.bbUpChartLine
                ChartLabel.BBLowLine, ChartLabel.BBLowLinePoint -> BollingerColors.bbLowChartLine
                ChartLabel.BBMidLine, ChartLabel.BBMidLinePoint -> BollingerColors.bbMidChartLine
                else -> -1
            }
        }
    }
}
