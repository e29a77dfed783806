package unnamed

import com.github.mikephil.charting.data.DataSet

class ChartDataSetGroup : BaseChartData() {

    override fun calcMinMax() {
        if (mDataSets == null) return

        // Start from the opposite extremes so the first set's values replace them; if no set
        // updates them, these extremes stay as the result.
        mYMax = -Float.MAX_VALUE
        mYMin = Float.MAX_VALUE
        mXMax = -Float.MAX_VALUE
        mXMin = Float.MAX_VALUE

        // Uses the filtered sets, so "END" sets only count when every set is labelled "END".
        for (set in getValidDataSets()) {
            calcMinMax(set)
        }
    }

    /**
     * Leaves out data sets labelled "END" so that they are not included in the min/max calculations.
     * If no other data sets remain, returns the original list of data sets.
     */
    fun getValidDataSets(): List<DataSet> {
        val validSets = mutableListOf<DataSet>()
        for (set in mDataSets) {
            if (set.label != "END") {
                validSets.add(set)
            }
        }

        // Returns the full list when every set is labelled "END", so the result is never empty
        // unless mDataSets is.
        return validSets.ifEmpty { mDataSets }
    }

    /**
     * Recalculates the range of each valid set between the given x values
     */
    override fun calcMinMaxY(fromX: Float, toX: Float) {
        // Each set's own range is narrowed first, then calcMinMax combines the results.
        for (set in getValidDataSets()) {
            set.calcMinMaxY(fromX, toX)
        }

        // calculate the new minmax for x and y
        calcMinMax()
    }
}
