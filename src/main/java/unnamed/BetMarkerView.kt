/*
 * Renders the marker shown above a chart highlight, styled by the data set the highlighted point
 * belongs to: the down-bet set, the up-bet set, one of three Bollinger band sets, or any other
 * set. refreshContent stores the highlight, then fills the background, text, leading icon and
 * margins, and measures and lays out the view. draw places the view using that same stored
 * highlight, so refreshContent must run before draw. Indexes, colors, backgrounds and the bet
 * price text come from lambdas that are read again on each call.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.github.mikephil.charting.data.Entry

import java.text.DecimalFormat

/**
 * Custom view for the marker above chart,
 * which draws values depending on type
 */
class BetMarkerView(
    context: Context,
    private val indexDownBetDataSet: () -> Int,
    private val indexUpBetDataSet: () -> Int,
    private val indexPricePointDataSet: () -> Int,
    private val indexesBBDataSet: () -> FloatTriple?,
    private val backgroundDefault: () -> Drawable,
    private val backgroundBetUp: () -> Drawable,
    private val backgroundBetDown: () -> Drawable,
    private val textColorDefault: () -> Int,
    private val textColorBetUp: () -> Int,
    private val textColorBetDown: () -> Int,
    private val leadingIconBetUp: () -> Drawable?,
    private val leadingIconBetDown: () -> Drawable?,
    private val priceValue: () -> String,
    private val requireView: () -> View,
) : BaseMarkerView(R.layout.marker, context) {

    private val priceFormatter = DecimalFormat("0.000000")
    /**
     * Stays null until the first refreshContent. While it is null, every isBb* check returns false
     * and draw does not place the marker above the point.
     */
    private var selectedHighlight: ChartHighlight? = null
    /**
     * mutate() gives this marker its own drawable state, so changes made to it do not leak into
     * other drawables loaded from the same resource.
     */
    private val indicatorLineMarker: Drawable? by lazy {
        AppCompatResources.getDrawable(this.context, R.drawable.ic_indicator_line_marker)?.mutate()
    }

    override fun refreshContent(entry: Entry, highlight: ChartHighlight) {
        selectedHighlight = highlight

        // The down-bet index is checked first, so if it equals the up-bet index, the down-bet
        // styling wins.
        if (highlight.dataSetIndex == indexDownBetDataSet()) {
            // do down
            findViewById<ConstraintLayout>(R.id.root)!!.background = backgroundBetDown.invoke()
            val valueTextView = findViewById<TextView>(R.id.value)!!
            valueTextView.text = priceValue.invoke()
            valueTextView.setTextAppearance(R.style.PlatformChartMarkerValue)
            valueTextView.applyMargins()
            leadingIconBetDown.invoke()?.let {
                findViewById<ImageView>(R.id.leading_icon)!!.apply {
                    isVisible = true
                    setImageDrawable(it)
                }
                // The bet style replaces the marker style only when an icon exists.
                // setTextAppearance can reset the text color, which is why the color is applied
                // afterwards, at the end of this branch.
                valueTextView.setTextAppearance(R.style.PlatformChartBetValue)
            }
            valueTextView.setTextColor(textColorBetDown.invoke())
        } else if (selectedHighlight?.let { it.dataSetIndex == indexUpBetDataSet.invoke() } == true) {
            // do up
            findViewById<ConstraintLayout>(R.id.root)!!.background =
                backgroundBetUp.invoke()
            val valueTextView = findViewById<TextView>(R.id.value)!!
            valueTextView.text = priceValue.invoke()
            valueTextView.setTextAppearance(R.style.PlatformChartMarkerValue)
            valueTextView.applyMargins()
            leadingIconBetUp.invoke()?.let {
                findViewById<ImageView>(R.id.leading_icon)!!.apply {
                    isVisible = true
                    setImageDrawable(it)
                }
                valueTextView.setTextAppearance(R.style.PlatformChartBetValue)
            }
            valueTextView.setTextColor(textColorBetUp.invoke())
        } else {
            // do default
            findViewById<ConstraintLayout>(R.id.root)!!.background = getDefaultMarkerBackground()
            // Formats with six decimals, so an entry.y of 1.5f becomes "1.500000" before ltr() is
            // applied.
            val price = priceFormatter.format(entry.y)?.ltr()
            val valueTextView = findViewById<TextView>(R.id.value)!!
            valueTextView.apply {
                text = price.toString()
                setTextColor(textColorDefault.invoke())
            }
            findViewById<View>(R.id.leading_icon)!!.isVisible = false
            // setTextAppearance can reset the color set just above, so the final color here comes
            // from getDefaultMarkerTextColor.
            valueTextView.apply {
                setTextAppearance(getDefaultMarkerTextStyle())
                setTextColor(getDefaultMarkerTextColor())
            }
            valueTextView.applyMargins()
        }
        // UNSPECIFIED lets the view size itself to its current content. Laying it out at the
        // origin makes width and height in draw match this content.
        measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        var posX = posX
        // The marker goes above the point only for a stored highlight that is neither in the
        // price-point set nor in any Bollinger set.
        val showAbove = selectedHighlight?.let { it.dataSetIndex != indexPricePointDataSet() } == true && !isBbSelected()
        // With height 50 and posY 200, the top edge is 130 when shown above and 175 (vertically
        // centered) otherwise.
        val shiftTop: Float = if (showAbove) {
            posY - height * 1.4f
        } else {
            posY - height / 2
        }
        if (showAbove) {
            // The marker is centered horizontally only when neither icon lambda returns a
            // drawable. Otherwise its left edge starts at posX.
            if (leadingIconBetUp.invoke() == null && leadingIconBetDown.invoke() == null) {
                posX -= (width / 2).toFloat()
            }
        } else {
            // stick the marker to the right edge of the chart
            val chartWidth = requireView.invoke().width
            // With a chart width of 1000 and a marker width of 120, this gives 1000 - 120 - 10 =
            // 870. The 1% gap uses integer division.
            posX = chartWidth.toFloat() - width - chartWidth / 100
        }

        canvas.translate(posX, shiftTop)
        draw(canvas)
        // Undoing the translation keeps later chart drawing on this canvas from being offset.
        canvas.translate(-posX, -shiftTop)
    }

    /**
     * Matches the highlight index against a triple component truncated by toInt(). Here the second
     * component maps to the middle band, the third to the lower band and the first to the upper
     * band.
     */
    fun isBbMidSelected(): Boolean {
        return selectedHighlight != null && indexesBBDataSet() != null &&
            indexesBBDataSet()?.let { selectedHighlight!!.dataSetIndex == it.second.toInt() } == true
    }

    fun isBbLowSelected(): Boolean {
        return selectedHighlight != null && indexesBBDataSet() != null &&
            indexesBBDataSet()?.let { selectedHighlight!!.dataSetIndex == it.third.toInt() } == true
    }

    fun isBbUpSelected(): Boolean {
        return selectedHighlight != null && indexesBBDataSet() != null &&
            indexesBBDataSet()?.let { selectedHighlight!!.dataSetIndex == it.first.toInt() } == true
    }

    fun isBbSelected(): Boolean {
        return isBbUpSelected() || isBbMidSelected() || isBbLowSelected()
    }

    /**
     * Only the upper-band marker uses white text. The middle and lower bands fall back to the
     * default color.
     */
    private fun getDefaultMarkerTextColor(): Int =
        if (isBbUpSelected()) {
            DrawableUtils.getColor(context, R.color.white)
        } else {
            textColorDefault.invoke()
        }

    /**
     * Upper, middle and lower are tested in that order. Any non-Bollinger highlight gets the
     * caller's default background.
     */
    private fun getDefaultMarkerBackground(): Drawable =
        when {
            isBbUpSelected() -> DrawableUtils.changeBackgroundColor(BollingerColors.bbUpChartLine, context, indicatorLineMarker)
            isBbMidSelected() -> DrawableUtils.changeBackgroundColor(BollingerColors.bbMidChartLine, context, indicatorLineMarker)
            isBbLowSelected() -> DrawableUtils.changeBackgroundColor(BollingerColors.bbLowChartLine, context, indicatorLineMarker)
            else -> backgroundDefault.invoke()
        }

    private fun getDefaultMarkerTextStyle(): Int =
        if (isBbSelected()) R.style.BBMarkerValue else R.style.PlatformChartMarkerValue

    /**
     * Bollinger markers use their own start and end margins. All other markers use
     * marker_horizontal on both sides.
     */
    fun TextView.applyMargins() {
        val startMargin: Int
        val endMargin: Int

        if (isBbSelected()) {
            startMargin = resources.getDimension(R.dimen.bb_marker_start_margin).toInt()
            endMargin = resources.getDimension(R.dimen.bb_marker_end_margin).toInt()
        } else {
            startMargin = resources.getDimension(R.dimen.marker_horizontal).toInt()
            endMargin = resources.getDimension(R.dimen.marker_horizontal).toInt()
        }

        setMargins(start = startMargin, end = endMargin)
    }
}
