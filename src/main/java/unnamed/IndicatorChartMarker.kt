/*
 * Builds and places a value marker for an indicator chart, styling it by which configured index
 * the highlight's xIndex matches: the bet data set (never drawn), the limit indices, the
 * stochastic or MACD pairs, or a default. refreshContent stores the highlight, fills the text,
 * picks background and size, then measures and lays the view out; draw reads the same stored
 * highlight, so it must follow refreshContent for the same entry. draw pins the marker to the
 * right edge of the parent view and records where the top and bottom limit markers sit vertically,
 * which a later refreshContent for the center limit uses as its height. Every index lambda is
 * invoked at each check, so results follow the values they return at call time.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import com.github.mikephil.charting.data.Entry
import java.text.DecimalFormat
import kotlin.math.abs
import com.github.mikephil.charting.highlight.Highlight

open class IndicatorChartMarker(
    context: Context,
    val backgroundDefault: () -> Drawable,
    val textColorDefault: () -> Int,
    private val indexIndicatorBetDataSet: () -> Int,
    private val topLimitIndex: () -> Int?,
    private val centerLimitIndex: () -> Int?,
    private val bottomLimitIndex: () -> Int?,
    private val limitsIndices: () -> Set<Int>,
    private val indicesStochDataSet: () -> Pair<Int, Int>?,
    private val indicesMACDDataSet: () -> Pair<Int, Int>?,
    private val parentView: () -> View
) : BaseMarkerView(R.layout.marker, context) {

    /**
     * Two fixed decimals, so 12.3456 shows as "12.35"; open so subclasses can choose another
     * precision.
     */
    open val formatter: DecimalFormat = DecimalFormat("0.00")
    /**
     * Written only by refreshContent and read by draw and all highlight checks.
     */
    private var highlight: Highlight? = null
    /**
     * Vertical positions (posY) recorded by draw; they stay 0 until the matching limit marker has
     * been drawn.
     */
    var bottomLimitViewEndPx: Float = 0f
    var topLimitViewEndPx: Float = 0f

    /**
     * A dimension resource id, not pixels; refreshContent turns it into pixels with
     * getDimensionPixelOffset.
     */
    open val indicatorWidth: Int = R.dimen.indicator_chart_marker_value_width
    /**
     * Created on first use and reused across refreshes; getMarkerBackground tints it per series
     * through DrawableUtils.
     */
    private val indicatorLineMarker by lazy {
        DrawableUtils.getDrawable(context, R.drawable.indicator_line_marker)
    }
    private val indicatorLimitValueBackground by lazy {
        // The !! throws on first use if this drawable cannot be loaded.
        DrawableUtils.getDrawable(context, R.drawable.indicator_limit_value_background)!!
    }
    private val transparentBackground by lazy {
        ColorDrawable(Color.TRANSPARENT)
    }

    final override fun refreshContent(entry: Entry, highlight: Highlight) {
        this.highlight = highlight
        val rootLayout = findViewById<ConstraintLayout>(R.id.root)!!

        // The bet data set's marker is never drawn (draw returns early for it), so its content is
        // not prepared here.
        if (highlight?.xIndex != indexIndicatorBetDataSet()) {
            val newValue = formatter.format(entry.y)?.ltr()
            val tvContent: TextView = findViewById(R.id.value)!!

            // Non-limit markers get a small left padding and a fixed width from indicatorWidth.
            tvContent.setPadding(
                tvContent.resources.getDimension(R.dimen.margin_small_medium)
                    .toInt(), 0, 0, 0
            )

            rootLayout.background = getMarkerBackground()
            rootLayout.layoutParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

            val params = tvContent.layoutParams
            params.width = tvContent.resources.getDimensionPixelOffset(indicatorWidth)

            tvContent.text = newValue.toString()
            tvContent.layoutParams = params
            tvContent.setTextAppearance(R.style.IndicatorChartMarkerValue)
            tvContent.setTextColor(markerTextColor)

            findViewById<ImageView>(R.id.leading_icon)!!.visibility = View.GONE
        }

        // Runs after the block above for the same entry, so for a limit index its padding, height,
        // width and text style replace the ones just set.
        if (isLimitsHighlighted) {
            val newValue = formatter.format(entry.y)?.ltr()
            val tvContent: TextView = findViewById(R.id.value)!!

            tvContent.setPadding(
                tvContent.resources.getDimension(R.dimen.common_outer_margin).toInt(), 0, 0, 0
            )
            rootLayout.background = getMarkerBackground()

            if (isCenterLimitHighlighted) {
                // The center marker's height spans the vertical gap between the recorded top and
                // bottom limit positions; abs keeps it positive whichever is higher. Those
                // positions are only set in draw, so before both limit markers have drawn, either
                // may still be 0 and the height follows from that.
                val distance = abs((topLimitViewEndPx - bottomLimitViewEndPx).toInt())
                // With the top limit at 200px and the bottom at 320px, distance is 120 and the
                // marker height is 135, including the 15px extra.
                rootLayout.layoutParams =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        distance + 15
                    )
            } else {
                rootLayout.layoutParams =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            }

            val params = tvContent.layoutParams
            // Limit labels take the width of their text instead of the fixed indicatorWidth.
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT

            tvContent.text = newValue.toString()
            tvContent.layoutParams = params
            tvContent.setTextAppearance(R.style.LimitValueTextStyle)
            tvContent.setTextColor(markerTextColor)

            findViewById<ImageView>(R.id.leading_icon)!!.visibility = View.GONE
            tvContent.setTextColor(markerTextColor)
        }
        // Measuring with UNSPECIFIED lets the view take its natural size from the layout params
        // just set, and layout at the origin gives width and height valid values before draw
        // positions it.
        measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        layout(0, 0, this.measuredWidth, this.measuredHeight)
    }

    final override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        // Centers the marker on posY using the height from refreshContent's layout: posY 300 with
        // height 40 gives offsetY 280.
        val offsetY = posY - height / 2
        var posX = posX

        if (highlight?.xIndex == indexIndicatorBetDataSet()) {
            return
        }

        val parentWidth = parentView().width
        if (isLimitsHighlighted) {
            // Remember where the top and bottom limit markers are drawn so the center marker can span between them
            if (highlight != null && highlight?.xIndex == topLimitIndex.invoke()) {
                topLimitViewEndPx = posY
            }
            if (highlight != null && highlight?.xIndex == bottomLimitIndex.invoke()) {
                bottomLimitViewEndPx = posY
            }
            // Limit markers sit flush against the parent's right edge.
            posX = parentWidth.toFloat() - width
        } else {
            // Other markers are inset by 1% of the parent width using integer division: a 1080px
            // parent gives 10px.
            posX = parentWidth.toFloat() - width - parentWidth / 100
        }

        // The canvas is translated back afterwards so its origin is restored for whatever the
        // chart draws next.
        canvas.translate(posX, offsetY)
        draw(canvas)
        canvas.translate(-posX, -offsetY)
    }

    /**
     * The first matching branch wins. The stochastic checks come before the limit checks, so an
     * index in both gets the stochastic tint. The center limit is checked before the other limits,
     * so only it gets the limit value background and the rest are transparent.
     */
    private fun getMarkerBackground(): Drawable {
        return when {
            highlight != null && indicesStochDataSet() != null && highlight?.xIndex == indicesStochDataSet()?.first -> {
                // highlight stochastic 1st chart
                DrawableUtils.changeBackgroundColor(R.color.stoch_line_chart_color1, context, this.indicatorLineMarker)
            }
            highlight != null && indicesStochDataSet() != null && highlight?.xIndex == indicesStochDataSet()?.second -> {
                // highlight stochastic 2nd chart
                DrawableUtils.changeBackgroundColor(R.color.stoch_line_chart_color2, context, this.indicatorLineMarker)
            }
            isCenterLimitHighlighted -> {
                this.indicatorLimitValueBackground
            }
            isLimitsHighlighted -> {
                this.transparentBackground
            }
            isMacdHighlighted -> {
                // highlight macd 1st chart
                DrawableUtils.changeBackgroundColor(R.color.macd_main_line_chart_color, context, this.indicatorLineMarker)
            }
            highlight != null && indicesMACDDataSet() != null && highlight?.xIndex == indicesMACDDataSet()?.second -> {
                // highlight macd 2nd chart
                DrawableUtils.changeBackgroundColor(R.color.macd_signal_line_chart_color, context, this.indicatorLineMarker)
            }

            else -> if (isLimitsHighlighted) this.indicatorLimitValueBackground else backgroundDefault()
        }
    }

    /**
     * True when xIndex equals the first index of the MACD pair; markerTextColor also uses this to
     * choose black text.
     */
    val isMacdHighlighted: Boolean
        get() = highlight != null &&
                indicesMACDDataSet() != null &&
                highlight?.xIndex == indicesMACDDataSet()?.first

    /**
     * Compared against centerLimitIndex alone; the center's height and background branches also
     * need isLimitsHighlighted, so its index must be in limitsIndices too for the limit layout to
     * apply.
     */
    val isCenterLimitHighlighted: Boolean
        get() = highlight != null &&
                highlight?.xIndex == centerLimitIndex()

    /**
     * Only membership in limitsIndices selects the limit layout, the right-edge placement and the
     * recording of posY in draw.
     */
    val isLimitsHighlighted: Boolean
        get() = highlight != null &&
                highlight?.xIndex in limitsIndices.invoke()

    /**
     * MACD is checked first, so an index that is both the MACD main line and a limit gets black
     * text.
     */
    private val markerTextColor: Int
        get() = when {
            isMacdHighlighted -> getColor(context, R.color.black)
            isLimitsHighlighted -> getColor(context, R.color.textGrey)
            else -> textColorDefault()
        }
}
