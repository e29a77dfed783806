/*
 * An abstract chart view that sets up a themed, scrollable chart with right-axis labels and no
 * zoom, and draws a marker for each highlighted value. It tracks gesture state as an immutable
 * ChartActionState, replaced by a copy on every action. The highlight listener gets the selected
 * entry first and then draws the marker at its pixel position.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.data.Entry

internal abstract class TradingChart(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : BaseChart(context, attrs, defStyle), ChartActionListener {

    /**
     * Each action method below copies this state and changes only the flags it owns, so the other
     * flags keep their values.
     */
    override var chartActionState: ChartActionState =
        ChartActionState(
            isDragging = false,
            isFlinging = false,
            isMarkingSelection = false
        )

    var topLimitIndex: Int? = null
    var centerLimitIndex: Int? = null
    var bottomLimitIndex: Int? = null
    var limitsDataSetIndices: Set<Int> = mutableSetOf()

    /**
     * Both start at Int.MIN_VALUE, which no data set index can equal.
     */
    var betDownDataSetIndex: Int = Int.MIN_VALUE
    var betUpDataSetIndex: Int = Int.MIN_VALUE

    var macdIndicatorDataSetIndices: Pair<Int, Int>? = null
    var stochIndicatorDataSetIndices: Pair<Int, Int>? = null

    open val markerTextColor: Int = ThemeAttr.chartDefaultMarkerText
    open val markerBgRes: Int = ChartDrawableRes.bg_marker

    /**
     * The lazy read happens after construction, so a subclass override of markerBgRes is used
     * rather than the base value.
     */
    private val backgroundDefault: Drawable? by lazy {
        ContextCompat.getDrawable(context, markerBgRes)
    }

    private val textColorDefault: Int by lazy {
        getThemeColor(markerTextColor)
    }

    init {
        // Values are drawn only while the number of visible entries stays below this count.
        mMaxVisibleCount = 1000
        setMinOffset(60f)
        description.isEnabled = false
        setTouchEnabled(true)
        setScaleEnabled(false)
        setDragEnabled(true)
        setDrawGridBackground(false)
        setPinchZoom(true)
        highlightValue(null, false)
        setDrawBorders(false)
        setScaleYEnabled(false)
        setDoubleTapToZoomEnabled(false)
        // Starts from empty combined data. Line and overlay data are attached one at a time, and
        // each is followed by notifyDataChanged so the combined data recalculates its bounds.
        setData(CombinedChartData())
        data.apply {
            lineData = LineChartData()
            notifyDataChanged()
        }
        data.apply {
            overlayData = OverlayChartData()
            notifyDataChanged()
        }
        legend.isEnabled = false
        axisLeft.isEnabled = false
        background = getThemeDrawable(ThemeAttr.background)
        xAxis.apply {
            gridColor = getThemeColor(ThemeAttr.transparent)
            axisLineColor = getThemeColor(ThemeAttr.transparent)
            textColor = getThemeColor(PaletteAttr.textGrey)
            setLabelCount(3)
            position = XAxisPlacement.BOTTOM
        }
        axisRight.apply {
            textColor = getThemeColor(PaletteAttr.textGrey)
            labelPosition = YAxisLabelPlacement.INSIDE_CHART
            setValueFormatter(RightAxisValueFormatter())
            gridColor = getThemeColor(ThemeAttr.altSurface)
            setLabelCount(3)
            minWidth = 8f
            gridLineWidth = DisplayUnits.dpToPx(1.5f)
        }
        // Replaces the default right-axis renderer so the labels sit 20 px in from the side and 10
        // px from the grid line.
        val renderer = RightAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer)
        renderer.labelOffsetX = 20f
        renderer.labelOffsetY = 10f
        setRendererRightYAxis(renderer)
        // A coefficient of 0 stops scrolling as soon as the finger lifts, with no fling momentum.
        setDragDecelerationFrictionCoef(0f)
    }

    final override fun drawHighlighted(c: Canvas?) {
        // check if we are highlighting anything
        if (mHighlightListener != null && mHighlighted && valuesToHighlight()) {
            for (highlight in mIndicesToHighlight) {
                val lineSet = mData.lineData.getDataSetByIndex(highlight.dataSetIndex) as ChartLineSet?
                    ?: continue
                val entry: Entry = mData.lineData.getEntryForHighlight(highlight) ?: continue

                // skip entries beyond the animated part of the set
                val entryXPosition = lineSet.getEntryPosition(entry)
                // Hides markers on the part of the line that is not yet revealed. For example,
                // with maxX 100 and phaseX 0.5, entries past 50 get no marker.
                if (entryXPosition > lineSet.getMaxX() * mAnimator.phaseX) continue

                val pos =
                    getMarkerPosition(highlight)

                // check bounds
                if (!mViewPortHandler.isInBoundsLeft(pos[0]) || !mViewPortHandler.isInBoundsRight(
                        pos[0]
                    ) || !mViewPortHandler.isInBoundsY(pos[1])
                ) continue

                // callbacks to update the content
                mHighlightListener?.onValueSelected(entry, highlight)

                // draw the marker
                mHighlightListener?.drawMarker(c, pos[0], pos[1])
            }
        }
    }

    /**
     * Clears only the selection flag and leaves dragging and flinging as they are.
     */
    final override fun resetChartAction() {
        chartActionState = chartActionState.copy(isMarkingSelection = false)
    }

    final override fun clearDragAction() {
        chartActionState = chartActionState.copy(isDragging = false)
    }

    final override fun startDragAction() {
        chartActionState = chartActionState.copy(isDragging = true)
    }

    /**
     * Marking a selection also ends any fling.
     */
    final override fun markSelectionAction() {
        chartActionState = chartActionState.copy(isFlinging = false, isMarkingSelection = true)
    }
}
