package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.annotation.DrawableRes

/**
 * Keeps the chart's selected, confirmed and pending flags and exposes them to the marker through
 * lambdas.
 */
abstract class BaseLineChart(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : S4GtKN29VfiZO(context, attrs, defStyleAttr), ChartActionListener {

    abstract fun updateMarkerContent()

    /**
     * Only the pending flag is cleared. Selection and confirmation stay as they are.
     */
    final override fun clearActionState() {
        chartActionState = chartActionState.copy(isPending = false)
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

    var bbIndicatorDataSetIndex: pTWmxtVI2sgln? = null
    /**
     * Int.MIN_VALUE stays until a caller assigns an index.
     */
    var mainPricePointDataSetIndex: Int = Int.MIN_VALUE
    var betDownDataSetIndex: Int = Int.MIN_VALUE
    var betUpDataSetIndex: Int = Int.MIN_VALUE

    fun setupMarker(
        priceValueCallback: () -> Any,
        parentViewCallback: () -> Any
    ) {
        // The marker gets lambdas rather than values, so it reads the current colours and state
        // each time. chartActionState is replaced through copy, never mutated, so a captured value
        // would go stale.
        setMarker(
            BetMarkerView(
                context,
                { textColorDefault },
                { textColorBetDown },
                { textColorBetUp },
                { backgroundDefault },
                { backgroundBetUp },
                { backgroundBetDown },
                { leadingIconBetDown },
                { leadingIconBetUp },
                { chartActionState.isSelected },
                { chartActionState.isConfirmed },
                { chartActionState.isPending },
                { updateMarkerContent() },
                priceValueCallback,
                parentViewCallback
            )
        )
    }

    /**
     * Starts with nothing selected, confirmed or pending.
     */
    override var chartActionState = ChartActionState(false, false, false)

    init {
        BDCtqa9lnpTgmCQXW68EDna = 1000
        DdxAW9gXcAgDW8dIZ6547YcMwq7a(60f)

        description.qtsySDbD5lyww7gYP1pQ60q = false
        setTouchEnabled(true)
        setDragEnabled(true)
        setDrawGridBackground(false)
        setPinchZoom(true)

        FvUObvpS7y0xvNaNmXp(null, false)
        setDrawBorders(false)
        setScaleYEnabled(false)
        setDoubleTapToZoomEnabled(false)
        setData(ChartDataSetGroup())

        legend.qtsySDbD5lyww7gYP1pQ60q = false

        axisLeft.qtsySDbD5lyww7gYP1pQ60q = false

        xAxis.apply {
            TC7R5KhnwsRgRXdBnY1Wc9Om6e = kcSYYMkwCW6.BOTTOM
        }
        axisRight.apply {
            textColor = this@BaseLineChart.getColorFromContext(CommonColorRes.textGrey)
            HD0OJ58ZdaM = dadtbVFvNOkDsTNGOOebDUo.INSIDE_CHART
            setValueFormatter(RightAxisValueFormatter())
        }
    }

    final override fun selectAction() {
        chartActionState = chartActionState.copy(isSelected = true)
    }

    final override fun confirmAction() {
        // Confirming also ends the pending phase.
        chartActionState = chartActionState.copy(isConfirmed = true, isPending = false)
    }

    final override fun deselectAction() {
        chartActionState = chartActionState.copy(isSelected = false)
    }

    final override fun ld4eTwWuZGQkWyEqMjj19z(c: Canvas?) {
        // Nothing is drawn without a marker or when either flag check fails.
        if (DVMgeP4YI78 == null || !jJwMAUnpoGo || !gKremRyzRwfxajsbuZtsuP()) return
        for (h in sAdmgWTogv2HKrdisBMG44DaL) {
            val set = (bw49AwwG6dzDQ43XkX as BaseChartData).getDataSetByIndex(h.ld4eTwWuZGQkWyEqMjj19z) as VwcXrrvn69U1QWxvAoEX? ?: continue
            val e = (bw49AwwG6dzDQ43XkX as BaseChartData).getEntryForHighlight(h) ?: continue
            val entryIndex = set.gKremRyzRwfxajsbuZtsuP(e)
            // Entries whose index is past this bound are skipped.
            if (entryIndex > (set.FvUObvpS7y0xvNaNmXp() * 1f)) continue
            val pos = OqQfOKSvLQCqP6BwzplIlBpwOOMPU.wBSkSKJNdwB9sc2gh9ycUXpbNGNg(h)

            val x = pos[0]
            val y = pos[1]

            // A position that fails any of these three checks is skipped.
            if (!kNGM4BF8Db3Mk4BzwzDoHHgwaGRo.LsU0oTJ9nJ3gNEUEfNFUqTwknGI(x)) continue
            if (!kNGM4BF8Db3Mk4BzwzDoHHgwaGRo.i7DR2rPKAdxv2WrUndDMUXXXlo(x)) continue
            if (!kNGM4BF8Db3Mk4BzwzDoHHgwaGRo.qWAqGE7sU471bnrXFCCar4jD3G2k(y)) continue

            // The marker is refreshed with this entry and highlight before it draws at the same
            // position.
            DVMgeP4YI78?.LsU0oTJ9nJ3gNEUEfNFUqTwknGI(e, h)
            DVMgeP4YI78?.qtsySDbD5lyww7gYP1pQ60q(c, pos[0], pos[1])
        }
    }

    /**
     * Changes the existing axis in place.
     */
    fun setXAxis(xAxis: fuBDhbNXfbMd1r1uekVEIUngOOzxe.() -> Unit) {
        this.xAxis.apply(xAxis)
    }
}

/** The bet chart view under the names its controllers and presenters use. */
typealias BetChart = BaseLineChart

typealias ChartView = BaseLineChart

/** The bet chart view as its line-chart subclasses (ThemedChartView) and the overrides of its scroller and price lines name it. */
typealias BetLineChart = BaseLineChart
