/*
 * Styles a line chart with a themed background, dashed divider-coloured grid lines and white
 * x-axis labels, and rescales the Y range as the chart scrolls. On each translate, onTranslate
 * takes Y bounds from the visible X window, recomputes min/max and offsets, then redraws.
 */
package com.api.feature.graphic.charts

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.util.AttributeSet
import unnamed.BaseLineChart
import unnamed.Colors
import unnamed.getColorKt
import unnamed.getDrawableKt

class PlatformLineChart(context: Context, attrs: AttributeSet?) :
    BaseLineChart(context, attrs, 0) {

    init {
        background = getDrawableKt(Colors.background)

        xAxis.gridColor = getColorKt(Colors.divider15)
        xAxis.axisLineColor = getColorKt(Colors.divider15)
        xAxis.axisLineDashEffect =
            DashPathEffect(floatArrayOf(35f, 35f), 0f) // Длина штриха и пробела
        xAxis.textColor = Color.WHITE
        axisLeft.spaceTop = 20f

        axisRight.apply {
            gridColor = getColorKt(Colors.divider15)
            gridDashEffect =
                DashPathEffect(floatArrayOf(35f, 35f), 0f) // Длина штриха и пробела
            spaceTop = 20f
        }
    }

    override fun onTranslate() {
        val min: Float = lowestVisibleX
        val max: Float = highestVisibleX

        // Y range also covers one visible width to the left of the viewport
        data.calcMinMaxY(min - (max - min), max)

        // For a viewport from x=10 to x=30, Y bounds come from x=-10..30. Both recalculations must
        // follow so the axes and offsets use those bounds before invalidate.
        calcMinMax()
        calculateOffsets()

        invalidate()
    }
}
