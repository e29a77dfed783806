/*
 * Draws a ThemedChartView with defStyle fixed at 0, whose background is replaced at construction
 * by createBackground(Colors.background).
 */
package com.base.feature.stub.usecases

import android.content.Context
import android.util.AttributeSet
import unnamed.Colors
import unnamed.ThemedChartView
import unnamed.createBackground

class StubGameLineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ThemedChartView(context, attrs, 0) {

    init {
        background = createBackground(Colors.background)
    }

}
