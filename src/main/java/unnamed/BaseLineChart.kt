package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.annotation.DrawableRes

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis


/**
 * Keeps the chart's action state (dragging, forced, settled: ChartActionState) and gives the marker
 * its data set indices, colours and icons through lambdas.
 */
abstract class BaseLineChart(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : LineChartBase(context, attrs, defStyleAttr), ChartActionListener {

    /** Nothing calls it and no chart overrides it (the marker reads its content through lambdas): a no-op. */
    open fun updateMarkerContent() {}

    /**
     * Only the settled flag is cleared. Dragging and the forced state stay as they are.
     */
    final override fun clearActionState() {
        chartActionState = chartActionState.copy(isSettled = false)
    }

    open val markerBgRes: Int = ChartDrawableRes.bg_marker
    open val markerTextColor: Int = ColorResources.chartDefaultMarkerText
    open val bgBetUp: Int = ChartDrawableRes.bg_marker_bet_up
    open val bgBetDown: Int = ChartDrawableRes.bg_marker_bet_down
    open val leadingIconBetDownRes: Int? = null
    @DrawableRes
    open val leadingIconBetUpRes: Int? = null

    /**
     * These are lazy so the open resource ids are read only after a subclass has set its
     * overrides. Reading them during this constructor would see the subclass values still unset.
     * The !! throws on first access if a drawable comes back null.
     */
    val backgroundDefault: Drawable by lazy { context.getDrawable(markerBgRes)!! }
    private val backgroundBetDown: Drawable by lazy { context.getDrawable(bgBetDown)!! }
    private val backgroundBetUp: Drawable by lazy { context.getDrawable(bgBetUp)!! }
    /**
     * Stays null when the subclass gives no icon id.
     */
    private val leadingIconBetDown: Drawable? by lazy { leadingIconBetDownRes?.let { context.getDrawable(it) } }
    private val leadingIconBetUp: Drawable? by lazy { leadingIconBetUpRes?.let { context.getDrawable(it) } }
    val textColorDefault: Int by lazy { context.getColor(markerTextColor) }
    private val textColorBetDown: Int by lazy { context.getColor(ColorResources.marker_bet_down_text) }
    private val textColorBetUp: Int by lazy { context.getColor(ColorResources.marker_bet_up_text) }

    var bbIndicatorDataSetIndex: FloatTriple? = null
    /**
     * Int.MIN_VALUE stays until a caller assigns an index.
     */
    var mainPricePointDataSetIndex: Int = Int.MIN_VALUE
    var betDownDataSetIndex: Int = Int.MIN_VALUE
    var betUpDataSetIndex: Int = Int.MIN_VALUE

    fun setupMarker(
        priceValueCallback: () -> String,
        parentViewCallback: () -> View
    ) {
        // The marker gets lambdas rather than values, so it reads the current data set indices,
        // colours and icons each time.
        setMarker(
            BetMarkerView(
                context,
                { betDownDataSetIndex },
                { betUpDataSetIndex },
                { mainPricePointDataSetIndex },
                { bbIndicatorDataSetIndex },
                { backgroundDefault },
                { backgroundBetUp },
                { backgroundBetDown },
                { textColorDefault },
                { textColorBetUp },
                { textColorBetDown },
                { leadingIconBetUp },
                { leadingIconBetDown },
                priceValueCallback,
                parentViewCallback
            )
        )
    }

    /**
     * Starts with no drag, no forced scroll and not settled.
     */
    override var chartActionState = ChartActionState(false, false, false)

    init {
        mMaxVisibleCount = 1000
        setMinOffset(60f)

        description.isEnabled = false
        setTouchEnabled(true)
        setDragEnabled(true)
        setDrawGridBackground(false)
        setPinchZoom(true)

        highlightValue(null, false)
        setDrawBorders(false)
        setScaleYEnabled(false)
        setDoubleTapToZoomEnabled(false)
        setData(ChartDataSetGroup())

        legend.isEnabled = false

        axisLeft.isEnabled = false

        xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
        }
        axisRight.apply {
            textColor = this@BaseLineChart.resolveColor(Colors.textGrey)
            labelPosition = YAxis.YAxisLabelPosition.INSIDE_CHART
            setValueFormatter(RightAxisValueFormatter())
        }
    }

    final override fun selectAction() {
        chartActionState = chartActionState.copy(isDragging = true)
    }

    final override fun confirmAction() {
        // Confirming forces the view to the newest price and ends the settled state.
        chartActionState = chartActionState.copy(isForced = true, isSettled = false)
    }

    final override fun deselectAction() {
        chartActionState = chartActionState.copy(isDragging = false)
    }

    final override fun drawHighlighted(c: Canvas) {
        // Nothing is drawn without a marker or when either flag check fails.
        if (marker == null || !mDrawMarkers || !valuesToHighlight()) return
        for (h in mIndicesToHighlight) {
            val set = (mData as BaseChartData).getDataSetByIndex(h.dataSetIndex) as LineDataSet? ?: continue
            val e = (mData as BaseChartData).getEntryForHighlight(h) ?: continue
            val entryIndex = set.getEntryIndex(e)
            // Entries whose index is past this bound are skipped.
            if (entryIndex > (set.entryCount * 1f)) continue
            val pos = getMarkerPosition(h)

            val x = pos[0]
            val y = pos[1]

            // A position that fails any of these three checks is skipped.
            if (!mViewPortHandler.isInBoundsLeft(x)) continue
            if (!mViewPortHandler.isInBoundsRight(x)) continue
            if (!mViewPortHandler.isInBoundsY(y)) continue

            // The marker is refreshed with this entry and highlight before it draws at the same
            // position.
            marker?.refreshContent(e, h)
            marker?.draw(c, pos[0], pos[1])
        }
    }

    /**
     * The shown x window moved (a new tick: AbstractBetChartController; a drag): the data's
     * ranges follow the window, then the chart redraws. The indicator charts recompute their
     * lines as well (IndicatorChartView).
     */
    open fun onTranslate() {
        (data as BaseChartData?)?.updateRange(lowestVisibleX, highestVisibleX)
        invalidate()
    }

    /**
     * Changes the existing axis in place.
     */
    fun setXAxis(xAxis: XAxis.() -> Unit) {
        this.xAxis.apply(xAxis)
    }
}

/** The bet chart view under the names its controllers and presenters use. */
typealias BetChart = BaseLineChart

typealias ChartView = BaseLineChart

/** The chart view the line-chart fragments add to their container (the price chart, a ThemedChartView, or the indicator pane's chart). */
typealias BaseChartView = BaseLineChart

/** The bet chart view as its line-chart subclasses (ThemedChartView) and the overrides of its scroller and price lines name it. */
typealias BetLineChart = BaseLineChart
