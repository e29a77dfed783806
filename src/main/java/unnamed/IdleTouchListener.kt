/*
 * Each touch notifies whichever of the two charts implements ChartActionListener, runs the
 * optional touch callback, reports the current time when idle tracking is on, and then copies the
 * horizontal transform of the second chart onto the first. The charts and the flag are mutable
 * properties set from outside, and null charts are skipped.
 */
package unnamed

import android.graphics.Matrix
import android.view.MotionEvent

class IdleTouchListener(
    private val onTouchEnded: (() -> Unit)?,
    private val lastActionTime: (Long) -> Unit
) : TouchGestureListener {

    /**
     * The time is reported only while isIdleEnabled is true, so touches with it false leave the
     * last action time unchanged.
     */
    private fun updateLastActionTime() {
        if (isIdleEnabled) {
            lastActionTime.invoke(System.currentTimeMillis())
        }
    }
    
    var firstChart: BetChart? = null

    var secondChart: BetChart? = null

    var isIdleEnabled: Boolean = false
    
    // Переносим масштаб, наклон и сдвиг по X со второго графика на первый
    fun syncMatrices() {
        val chart1 = secondChart
        val chart2 = firstChart
        
        if (chart1 != null && chart2 != null) {
            // Получаем матрицы
            val leftValues = FloatArray(9)
            chart1.viewPortHandler.matrixTouch.getValues(leftValues)
            val rightMatrix = chart2.viewPortHandler.matrixTouch
            val rightValues = FloatArray(9)
            rightMatrix.getValues(rightValues)
            // Only the X entries change, so the first chart keeps its own vertical zoom and
            // offset; a second chart zoomed to 2 horizontally gives the first MSCALE_X 2.
            rightValues[Matrix.MSCALE_X] = leftValues[Matrix.MSCALE_X]
            rightValues[Matrix.MTRANS_X] = leftValues[Matrix.MTRANS_X]
            rightValues[Matrix.MSKEW_X] = leftValues[Matrix.MSKEW_X]
            rightMatrix.setValues(rightValues)
            chart2.viewPortHandler.refresh(rightMatrix, chart2, true)
        }
    }
    
    override fun onTouch(me: MotionEvent) {
        listOf(firstChart, secondChart).forEach {
            if (it == null) {
                // Игнорируется.
            } else if (it is ChartActionListener) {
                it.onChartAction()
            }
        }
        
        // Syncing runs last, after the chart listeners and the callback have run.
        onTouchEnded?.invoke()
        updateLastActionTime()
        syncMatrices()
    }
}
