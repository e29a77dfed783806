package unnamed

import android.content.Context
import com.github.mikephil.charting.data.BarDataSet as ChartEntryList

open class ChartDataSetFactory(
    val context: Context,
    val defaults: BaseStyle
) : ChartDataFactory {

    /**
     * Every branch returns a new LineDataSet with no entries, so callers fill it in separately.
     * Most branches turn off value labels and highlighting.
     */
    final override fun createDataSet(dataSet: ChartLabel): LineDataSet {
        when (dataSet) {
            ChartLabel.ChartData -> {
                return LineDataSet(null, dataSet.label).apply {
                    axisDependency = AxisDependency.LEFT
                    lineWidth = 1.5f
                    color = context.getColor(ChartColors.mainChartLine)
                    // Circle drawing for the main line is the only setting subclasses can change,
                    // through isDrawCirclesEnabled, because createDataSet is final.
                    setDrawCircles(isDrawCirclesEnabled())
                    fillDrawable = AppContextHolder2.getDrawable(context, ChartDrawableRes.bg_graph)
                    mode = CurveMode.HORIZONTAL_BEZIER
                    drawValues = false
                    highlightEnabled = false
                    drawNearest = false
                    drawFilled = false
                }
            }

            ChartLabel.BetData -> {
                return LineDataSet(null, dataSet.label).apply {
                    // Circle size follows the style defaults only when the range info is enabled.
                    // Otherwise the data set keeps its own circle size.
                    val rangeInfo = defaults.rangeInfo()
                    if (rangeInfo.enabled) {
                        setCircleSize(rangeInfo.width, rangeInfo.height)
                    }
                    lineWidth = 1f
                    color = context.getColor(defaults.primaryColor())

                    mode = CurveMode.HORIZONTAL_BEZIER
                    drawValues = false
                    highlightEnabled = false
                    drawNearest = false
                    drawFilled = false
                }
            }

            ChartLabel.BetStartLine -> {
                return LineDataSet(null, dataSet.label).apply {
                    lineWidth = 1f
                    color = context.getColor(defaults.secondaryColor())

                    mode = CurveMode.HORIZONTAL_BEZIER
                    drawValues = false
                    highlightEnabled = false
                    drawNearest = false
                    drawFilled = false
                }
            }

            ChartLabel.BetInnerLine -> {
                return LineDataSet(null, dataSet.label).apply {
                    lineWidth = 1f
                    // The line and its circles share the accent colour. The hole colour is set but
                    // not drawn while setDrawCircleHole is false.
                    drawFilled = true
                    circleColor = context.getColor(defaults.accentColor())
                    color = context.getColor(defaults.accentColor())
                    circleRadius = 4.5f
                    circleHoleColor = context.getColor(ChartColors.chartInnerBetPoint)
                    circleHoleRadius = 3f

                    mode = CurveMode.HORIZONTAL_BEZIER
                    drawValues = true
                    setDrawCircleHole(false)
                    isDashed = false
                    highlightEnabled = false
                    drawNearest = false
                    // drawFilled is also set at the top of this block, so either line alone
                    // decides whether the area under the line is filled.
                    drawFilled = true
                }
            }

            ChartLabel.BetInnerLo -> {
                return LineDataSet(null, dataSet.label).apply {
                    lineWidth = 1f
                    // This mirrors the BetInnerLine setup and uses the highlight colour in place
                    // of the accent colour.
                    drawFilled = true
                    circleColor = context.getColor(defaults.highlightColor())
                    color = context.getColor(defaults.highlightColor())
                    circleRadius = 4.5f
                    circleHoleColor = context.getColor(ChartColors.chartInnerBetPoint)
                    circleHoleRadius = 3f

                    mode = CurveMode.HORIZONTAL_BEZIER
                    drawValues = true
                    setDrawCircleHole(false)
                    isDashed = false
                    highlightEnabled = false
                    drawNearest = false
                    drawFilled = true
                }
            }


            ChartLabel.BetDynamicData -> {
                return LineDataSet(null, dataSet.label).apply {
                    lineWidth = 1f
                    // The circle size is fixed at 15 by 15 here, unlike BetData, which takes its
                    // size from the style defaults.
                    setCircleSize(15f,15f)
                    color = context.getColor(ChartColors.chartBetEndLine)

                    mode = CurveMode.HORIZONTAL_BEZIER
                    drawValues = false
                    highlightEnabled = false
                    drawFilled = false
                }
            }

            ChartLabel.BetPointData -> {
                return LineDataSet(null, dataSet.label).apply {
                    circleColor = context.getColor(defaults.lineColor())
                    circleHoleColor = context.getColor(defaults.pointColor())

                    circleHoleRadius = 4f
                    circleRadius = 8f
                    mode = CurveMode.HORIZONTAL_BEZIER
                    drawValues = true
                    setDrawCircleHole(false)
                    isDashed = false
                    highlightEnabled = false
                    drawNearest = false
                    drawFilled = true
                }
            }

            ChartLabel.BBUpLine, ChartLabel.BBLowLine, ChartLabel.BBMidLine -> {
                return LineDataSet(null, dataSet.label).apply {
                    axisDependency = AxisDependency.LEFT
                    lineWidth = 1f
                    // getBbColor receives the same label that selected this branch, so it always
                    // resolves to one of the three Bollinger colours here.
                    color = context.getColor(getBbColor(dataSet))
                    setDrawCircles(true)
                    fillColor = context.getColor(BollingerColors.bbIndicatorFilledChart)
                    // A fill colour is set while the drawable is cleared. With drawFilled false,
                    // neither takes effect until filling is turned on.
                    fillDrawable = null
                    mode = CurveMode.LINEAR
                    drawValues = false
                    highlightEnabled = false
                    drawNearest = false
                    drawFilled = false
                }
            }

            ChartLabel.BBUpLinePoint, ChartLabel.BBLowLinePoint, ChartLabel.BBMidLinePoint -> {
                return LineDataSet(null, dataSet.label).apply {
                    circleColor = context.getColor(defaults.lineColor())
                    circleHoleColor = context.getColor(getBbColor(dataSet))
                    circleHoleRadius = 2f
                    circleRadius = 4f
                    mode = CurveMode.HORIZONTAL_BEZIER
                    drawValues = true
                    setDrawCircleHole(false)
                    isDashed = false
                    highlightEnabled = false
                    drawNearest = false
                    drawFilled = true
                }
            }

            else -> {
                // Labels without a case get an unlabelled, unstyled data set instead of an
                // exception, so adding a ChartLabel value never breaks existing callers.
                return LineDataSet(null,"")
            }
        }
    }




    open fun isDrawCirclesEnabled(): Boolean {
        return true
    }

    /**
     * Each call returns a new empty mutable list tagged with the type's label, so lists are never
     * shared between callers.
     */
    final override fun createEmptyEntryList(type: DataSetType): ChartEntryList {
        return ChartEntryList(mutableListOf(), type.label)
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
