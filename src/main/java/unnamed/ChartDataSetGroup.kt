package unnamed

class ChartDataSetGroup : BaseChartData() {

    override fun calcMinMax() {
        if (mDataSets == null) return

        // Start from the opposite extremes so the first set's values replace them; if no set
        // updates them, these extremes stay as the result.
        tempYMax = -Float.MAX_VALUE
        tempYMin = Float.MAX_VALUE
        tempXMax = -Float.MAX_VALUE
        tempXMin = Float.MAX_VALUE

        // Uses the filtered sets, so "END" sets only count when every set is labelled "END".
        for (set in getValidDataSets()) {
            calcSetMinMax(set)
        }

        // apply the values
        yMax = tempYMax
        yMin = tempYMin
        xMax = tempYMax
        xMin = tempYMin
    }

    /**
     * Leaves out data sets labelled "END" so that they are not included in the min/max calculations.
     * If no other data sets remain, returns the original list of data sets.
     */
    fun getValidDataSets(): List<LineDataSet> {
        val validSets = mutableListOf<LineDataSet>()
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
    override fun calcMinMaxRange(fromX: Float, toX: Float) {
        // Each set's own range is narrowed first, then calcMinMax combines the results.
        for (set in getValidDataSets()) {
            set.calcMinMaxRange(fromX, toX)
        }

        // calculate the new minmax for x and y
        calcMinMax()
    }
}
