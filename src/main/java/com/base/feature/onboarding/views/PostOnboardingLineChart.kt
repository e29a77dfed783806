package com.base.feature.onboarding.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.core.content.ContextCompat
import unnamed.BaseChartData
import unnamed.ChartDrawableRes
import unnamed.ChartUtils
import unnamed.ColorRes
import unnamed.ColorResources
import unnamed.DrawableIds2
import unnamed.DrawableIds3
import unnamed.LineDataSet
import unnamed.ThemedChartView
import unnamed.createBackground
import unnamed.drawableToBitmap
import unnamed.resolveColor

class PostOnboardingLineChart(
    context: Context,
    attrs: AttributeSet?
) : ThemedChartView(context, attrs, 0) {

    private var customHighestVisibleX = 0f
    private var customLowestVisibleX = 0f
    /** Whether the bets' up/down icons are drawn (named apart from the chart's own setDrawMarkers). */
    var drawBetIcons = false

    private val upIconPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val downIconPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var isUp = true
    private val transformation = Transformation()

    private val fadeOutAnimation: AlphaAnimation =
        AlphaAnimation(1f, 0.1f).apply {
            duration = FADE_OUT_DURATION
            setAnimationListener(FadeAnimationListener(this@PostOnboardingLineChart, true))
        }

    private val fadeInAnimation: AlphaAnimation =
        AlphaAnimation(0.1f, 1f).apply {
            duration = FADE_IN_DURATION
            setAnimationListener(FadeAnimationListener(this@PostOnboardingLineChart, false))
        }

    override val markerBgRes: Int = ChartDrawableRes.bg_marker_white
    override val markerTextColor: Int = ColorRes.black
    override val leadingIconBetUpRes: Int = DrawableIds2.ic_arrow_up
    override val leadingIconBetDownRes: Int = DrawableIds2.ic_arrow_down
    override val bgBetUp: Int = ChartDrawableRes.bg_marker_bet
    override val bgBetDown: Int = ChartDrawableRes.bg_marker_bet

    private val upBitmap =
        ContextCompat.getDrawable(context, DrawableIds3.ic_invest_up)?.drawableToBitmap()

    private val downBitmap =
        ContextCompat.getDrawable(context, DrawableIds3.ic_invest_down)?.drawableToBitmap()

    init {
        setBackground(createBackground(ColorResources.background))

        setDragXEnabled(false)
        // x axis
        xAxis.apply {
            gridColor = resolveColor(ColorResources.altSurface)
            axisLineColor = resolveColor(ColorResources.transparent)
            textColor = resolveColor(ColorResources.white)
            // The dpToPx result is the size in dp, clamped to 6..24 and converted again by the
            // axis; with density 2, 4.2 becomes 8.4, stays 8.4, and ends as 16.8 px.
            textSize = ChartUtils.dpToPx(4.2f)
            labelCount = 3
        }
        // y axis
        axisRight.apply {
            gridColor = resolveColor(ColorResources.altSurface)
            labelCount = 3
            labelRotationAngle = 45f
            textSize = ChartUtils.dpToPx(4.2f)
        }

        // Starting the fade-in and sampling it once here sets the transformation before the first
        // draw.
        fadeInAnimation.start()
        fadeInAnimation.getTransformation(System.currentTimeMillis(), transformation)
        invalidate()
        isTouchEnabled = false
    }

    // The visible range is taken once from the chart and then kept on every refresh.
    override fun onTranslate() {
        // Zero means "not yet captured", so a range that really starts or ends at 0 is read again
        // from the chart on the next refresh.
        if (customHighestVisibleX == 0f) customHighestVisibleX =
            getHighestVisibleX()
        if (customLowestVisibleX == 0f) customLowestVisibleX =
            getLowestVisibleX()
        (data as BaseChartData).setVisibleRange(
            customLowestVisibleX,
            customHighestVisibleX
        )
        // Markers and axes are refreshed after the visible range is set so they follow the new
        // window.
        calcMinMax()
        calculateOffsets()
        invalidate()
    }

    // Draws the up and down icons at the last highlight and fades one of them in and out.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The icons are markers: drawn while the chart draws its markers (the library's flag).
        if (!drawBetIcons) return
        // Icons appear only for the last highlight; with no highlight nothing extra is drawn.
        val highlight = highlighted?.lastOrNull() ?: return

        val highestEntrySet =
            (data as BaseChartData).getDataSetByIndex(highlight.dataSetIndex) as LineDataSet? ?: return
        val entry = (data as BaseChartData).getEntryForHighlight(highlight) ?: return

        val entryPosition = highestEntrySet.getEntryIndex(entry)
        val max = highestEntrySet.entryCount
        // Entries whose index is past the set's entry count get no icons (as BaseLineChart's markers).
        if (entryPosition > 1f * max) return

        val pos = getMarkerPosition(highlight)
        // Offsets scale with screen density: on a density of 2 the up icon sits 60 px above and
        // the down icon 11 px below the marker point.
        val iconUpOffsetNoBox = 30 * resources.displayMetrics.density
        val iconDownOffsetNoBox = 5.5f * resources.displayMetrics.density

        val up = upIconPaint
        val down = downIconPaint

        upBitmap?.let { bitmap -> canvas?.drawBitmap(bitmap, pos[0], pos[1] - iconUpOffsetNoBox, up) }
        downBitmap?.let { bitmap -> canvas?.drawBitmap(bitmap, pos[0], pos[1] + iconDownOffsetNoBox, down) }

        when {
            // Only the icon picked by isUp takes the animated alpha; each step calls invalidate so
            // onDraw keeps running until the animation ends.
            fadeOutAnimation.hasStarted() && !fadeOutAnimation.hasEnded() -> {
                fadeOutAnimation.getTransformation(System.currentTimeMillis(), transformation)
                // Alpha 0.1..1 maps to 25..255 paint alpha.
                val alpha = (transformation.alpha * 255).toInt()
                if (isUp) up.alpha = alpha else down.alpha = alpha
                invalidate()
            }
            fadeInAnimation.hasStarted() && !fadeInAnimation.hasEnded() -> {
                fadeInAnimation.getTransformation(System.currentTimeMillis(), transformation)
                val alpha = (transformation.alpha * 255).toInt()
                if (isUp) up.alpha = alpha else down.alpha = alpha
                invalidate()
            }
            else -> up.alpha = 255
        }
    }

    /**
     * Runs [onSuccess] once the chart is laid out with its data (after the pending layout, on the
     * view's queue), else [onError].
     */
    fun onChartReady(onSuccess: () -> Unit, onError: () -> Unit) {
        post { if (data != null) onSuccess() else onError() }
    }

    /**
     * Chains the fades: when the fade-out ends the faded icon is switched and the fade-in starts;
     * the end of the fade-in starts the fade-out again.
     */
    private class FadeAnimationListener(
        private val chartData: PostOnboardingLineChart,
        private val isFadeOut: Boolean
    ) : Animation.AnimationListener {

        override fun onAnimationEnd(animation: Animation?) {
            if (isFadeOut) {
                chartData.isUp = !chartData.isUp
                chartData.fadeInAnimation.start()
                chartData.fadeInAnimation.getTransformation(System.currentTimeMillis(), chartData.transformation)
            } else {
                chartData.fadeOutAnimation.start()
                chartData.fadeOutAnimation.getTransformation(System.currentTimeMillis(), chartData.transformation)
            }
        }

        override fun onAnimationStart(p0: Animation?) = Unit
        override fun onAnimationRepeat(p0: Animation?) = Unit
    }

    companion object {
        private const val FADE_OUT_DURATION = 500L
        private const val FADE_IN_DURATION = 500L
    }
}
