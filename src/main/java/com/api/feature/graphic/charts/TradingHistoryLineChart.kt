/*
 * Sets up a bare line chart with no axes, grid, borders, legend or description, and builds line
 * data sets for it. A highlight set wraps one entry in a transparent line. An additional set draws
 * a 1.5-wide line in the additional-line colour. Both use horizontal Bezier curves and hide
 * circles, values and highlight crosshairs.
 */
package com.api.feature.graphic.charts

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.data.Entry
import unnamed.BollingerColors
import unnamed.LineDataSet
import unnamed.ColorResources
import unnamed.CurveMode
import unnamed.LineChartBase
import unnamed.getColorKt
import unnamed.toSingletonList

class TradingHistoryLineChart(
    context: Context,
    attrs: AttributeSet?
) : LineChartBase(context, attrs, 0) {

    init {
        setMinOffset(0f)
        description.enabled = false
        // Touch is off, so only code can set highlights. highlightValue(null, false) clears any
        // current highlight without calling the selection listener.
        setTouchEnabled(false)
        setDrawGridBackground(false)
        highlightValue(null, false)
        setDrawBorders(false)
        legend.enabled = false
        axisLeft.apply {
            enabled = false
            drawGridLines = false
        }

        xAxis.apply {
            enabled = false
            drawGridLines = false
        }

        axisRight.apply {
            enabled = false
            drawGridLines = false
        }
    }

    fun createHighlightDataSet(entry: Entry): LineDataSet = LineDataSet(entry.toSingletonList(), null).apply {
        // The transparent colour keeps this single-point set invisible while it stays in the chart
        // data.
        setColor(this@TradingHistoryLineChart.getColorKt(ColorResources.transparent))
        lineMode = CurveMode.HORIZONTAL_BEZIER
        drawCircles = false
        drawValues = false
        drawHorizontalHighlightIndicator = false
        drawVerticalHighlightIndicator = false
    }

    fun createAdditionalLineDataSet(values: List<Entry>): LineDataSet = LineDataSet(values, null).apply {
        setLineWidth(1.5f)
        setColor(this@TradingHistoryLineChart.getColorKt(BollingerColors.additionalChartLine))
        lineMode = CurveMode.HORIZONTAL_BEZIER
        drawCircles = false
        drawValues = false
        drawHorizontalHighlightIndicator = false
        drawVerticalHighlightIndicator = false
    }
}
