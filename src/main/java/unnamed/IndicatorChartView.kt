package unnamed

import android.content.Context
import android.util.AttributeSet

abstract class IndicatorChartView
constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
    BaseLineChart(context, attrs, defStyle) {
    var macdIndicatorDataSetIndices: Pair<Int, Int>? = null
    var topLimitIndex: Int? = null
    var centerLimitIndex: Int? = null
    var bottomLimitIndex: Int? = null

    var stochIndicatorDataSetIndices: Pair<Int, Int>? = null
    var limitsDataSetIndices: Set<Int> = mutableSetOf()

    abstract val topLimit: Float
    abstract val centerLimit: Float
    abstract val bottomLimit: Float

    // Both y axes use a 20f offset and the x and right axes use five labels, so their labels stay
    // aligned.
    init {
        background = FlowFactory.getDrawable(this, R.color.background)

        with(xAxis) {
            gridColor = FlowFactory.getColor(this@IndicatorChartView, ColorResources.transparent)
            axisLineColor = FlowFactory.getColor(this@IndicatorChartView, R.color.divider15)
            textColor = FlowFactory.getColor(this@IndicatorChartView, R.color.textGrey)
            setLabelCount(5)
        }

        with(axisLeft) {
            this.yOffset = 20f
        }

        with(axisRight) {
            isDrawGridLines = false
            isDrawLabels = false
            setLabelCount(5)
            this.yOffset = 20f
        }

        // Scaling is off and drag friction is zero, so panning stops as soon as the drag ends.
        setScaleEnabled(false)
        dragDecelerationFrictionCoef = 0f

    }
    companion object {
        const val NO_INDEX: Int = 0
    }

    // The data range must be updated to the new visible window before the limit and indicator
    // lines are recomputed, and invalidate comes last so the redraw uses them.
    override fun onTranslate() {
        (data as BaseChartData).updateRange(lowestVisibleX, highestVisibleX)
        updateLimitsLines()
        updateIndicatorLines()
        invalidate()
    }

}
