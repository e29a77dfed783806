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
    var limitsDataSetIndices: MutableSet<Int> = mutableSetOf()

    abstract val topLimit: Float
    abstract val centerLimit: Float
    abstract val bottomLimit: Float

    // Both y axes use a 20f offset and the x and right axes use five labels, so their labels stay
    // aligned.
    init {
        background = createBackground(R.color.background)

        with(xAxis) {
            gridColor = this@IndicatorChartView.resolveColor(ColorResources.transparent)
            axisLineColor = this@IndicatorChartView.resolveColor(R.color.divider15)
            textColor = this@IndicatorChartView.resolveColor(R.color.textGrey)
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
    /**
     * Hooks an indicator chart fills when the shown window moves: its limit lines, then its
     * indicator lines (the limit lines and their points are rebuilt on each new point by the
     * chart's controller, AbstractBetChartController.addLimitLines; this base has nothing more).
     */
    open fun updateLimitsLines() {}

    open fun updateIndicatorLines() {}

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
