/*
 * Builds styled chart data sets for ChartLabel and DataSetType values, turning color resource IDs
 * into color ints through the supplied Context. createDataSet picks a style by the label's ordinal
 * and returns a LineDataSet with no entries. createEmptyEntryList returns an empty BarDataSet.
 * Subclasses give the base color through getColorRes and can vary colors per label through
 * getLabelColorRes, which the bar set and the label-colored branches call.
 */
package unnamed

import android.content.Context
import com.github.mikephil.charting.components.YAxis.AxisDependency
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.Entry

/**
 * Both factory methods are final, so the two color hooks are the only way a subclass changes the
 * output.
 */
abstract class BaseChartStyleProvider(val context: Context) : ChartDataFactory {

    /**
     * Base color resource ID, used directly by the ordinal 0 and 7 branches and as the default for
     * every label.
     */
    abstract fun getColorRes(): Int

    /**
     * Ordinals 14 to 21 and bar sets take their color from here, so with no override they all
     * share getColorRes.
     */
    open fun getLabelColorRes(label: String): Int {
        // Override this to use different colors based on the label
        return getColorRes()
    }

    final override fun createDataSet(dataSet: ChartLabel): LineDataSet {
        // Branches follow the declaration order of ChartLabel
        return when (dataSet.ordinal) {
            // Ordinal 0 is a smoothed 1f line on the left axis in the base color, with no value
            // text, markers, fill or highlight.
            0 -> LineDataSet(null, dataSet.label).apply {
                axisDependency = AxisDependency.LEFT
                setLineWidth(1f)
                setColor(context.getColor(getColorRes()))
                drawValues = false
                lineMode = CurveMode.HORIZONTAL_BEZIER
                drawCircles = false
                highlightEnabled = false
                drawFilled = false
                drawVerticalHighlightIndicator = false
            }

            // Ordinal 7 draws markers with white30 circles and a base-colored circleHoleColor,
            // though drawCircleHole is false and no line color is set here.
            7 -> LineDataSet(null, dataSet.label).apply {
                setCircleColor(context.getColor(R.color.white30))
                circleHoleColor = context.getColor(getColorRes())
                setCircleRadius(1.2f)
                setCircleHoleRadius(2.4f)
                lineMode = CurveMode.HORIZONTAL_BEZIER
                drawCircles = true
                drawCircleHole = false
                drawCubic = false
                highlightEnabled = false
                drawFilled = false
                drawVerticalHighlightIndicator = true
            }

            // Ordinals 1 and 2 get identical settings: only highlighting and fill are turned off.
            1 -> LineDataSet(null, dataSet.label).apply {
                highlightEnabled = false
                drawFilled = false
                drawVerticalHighlightIndicator = false
                drawHorizontalHighlightIndicator = false
            }

            2 -> LineDataSet(null, dataSet.label).apply {
                highlightEnabled = false
                drawFilled = false
                drawVerticalHighlightIndicator = false
                drawHorizontalHighlightIndicator = false
            }

            // Ordinal 6 draws a white 1f line with white circles and sets only the hole radius,
            // not the circle radius.
            6 -> LineDataSet(null, dataSet.label).apply {
                setLineWidth(1f)
                drawVerticalHighlightIndicator = true
                setCircleColor(context.getColor(R.color.white))
                setColor(context.getColor(R.color.white))
                setCircleHoleRadius(2.88f)
                lineMode = CurveMode.HORIZONTAL_BEZIER
                drawCircles = true
                drawCircleHole = false
                drawCubic = false
                highlightEnabled = false
                drawFilled = false
                drawVerticalHighlightIndicator = true
            }

            // Same as ordinal 0 except the color comes from getLabelColorRes; label inside apply
            // is the new set's own label, which is dataSet.label.
            14, 15 -> LineDataSet(null, dataSet.label).apply {
                axisDependency = AxisDependency.LEFT
                setLineWidth(1f)
                setColor(context.getColor(getLabelColorRes(label)))
                drawValues = false
                lineMode = CurveMode.HORIZONTAL_BEZIER
                drawCircles = false
                highlightEnabled = false
                drawFilled = false
                drawVerticalHighlightIndicator = false
            }

            // Ordinals 16 and 17 repeat the ordinal 7 marker style with a per-label hole color.
            16, 17 -> LineDataSet(null, dataSet.label).apply {
                setCircleColor(context.getColor(R.color.white30))
                circleHoleColor = context.getColor(getLabelColorRes(label))
                setCircleRadius(1.2f)
                setCircleHoleRadius(2.4f)
                lineMode = CurveMode.HORIZONTAL_BEZIER
                drawCircles = true
                drawCircleHole = false
                drawCubic = false
                highlightEnabled = false
                drawFilled = false
                drawVerticalHighlightIndicator = true
            }

            // These draw circles but set no colors or sizes here, and keep the vertical highlight
            // indicator off.
            22, 24, 23 -> LineDataSet(null, dataSet.label).apply {
                lineMode = CurveMode.HORIZONTAL_BEZIER
                drawCircles = true
                drawCircleHole = false
                drawCubic = false
                highlightEnabled = false
                drawFilled = false
                drawVerticalHighlightIndicator = false
            }

            // Configured exactly like ordinals 14 and 15; 20 and 21 below likewise copy 16 and 17.
            18, 19 -> LineDataSet(null, dataSet.label).apply {
                axisDependency = AxisDependency.LEFT
                setLineWidth(1f)
                setColor(context.getColor(getLabelColorRes(label)))
                drawValues = false
                lineMode = CurveMode.HORIZONTAL_BEZIER
                drawCircles = false
                highlightEnabled = false
                drawFilled = false
                drawVerticalHighlightIndicator = false
            }

            20, 21 -> LineDataSet(null, dataSet.label).apply {
                setCircleColor(context.getColor(R.color.white30))
                circleHoleColor = context.getColor(getLabelColorRes(label))
                setCircleRadius(1.2f)
                setCircleHoleRadius(2.4f)
                lineMode = CurveMode.HORIZONTAL_BEZIER
                drawCircles = true
                drawCircleHole = false
                drawCubic = false
                highlightEnabled = false
                drawFilled = false
                drawVerticalHighlightIndicator = true
            }

            else -> {
                // Any ordinal without a branch, such as 3 or 10, gets an empty unstyled set
                // instead of an error, so a new ChartLabel value needs its own branch to be
                // styled.
                LineDataSet(emptyList<Entry>(), "")
            }
        }
    }

    /**
     * Bar sets start with a fresh mutable entry list and sit on the left axis with no highlight or
     * fill, colored by type.label.
     */
    final override fun createEmptyEntryList(type: DataSetType): BarDataSet {
        return BarDataSet(mutableListOf(), type.label).apply {
            axisDependency = AxisDependency.LEFT
            highlightEnabled = false
            setColor(context.getColor(getLabelColorRes(label)))
            drawFilled = false
        }
    }
}
