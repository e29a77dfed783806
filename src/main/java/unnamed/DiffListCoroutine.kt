/*
 * Diffs two null-padded lists through Screen.computeDiff with the differ's callback and both
 * sizes, then flags whether any old position appears in the result.
 */
package unnamed

class DiffListCoroutine(
    private val oldList: NullPaddedList<Any?>,
    private val newList: NullPaddedList<Any?>,
    private val listDiffer: ListDiffer
) {

    fun compute(): UpdateDiff {
        val diffCallback = listDiffer.diffCallback
        val oldSize = oldList.size
        val newSize = newList.size
        val diffResult = Screen.computeDiff(
            DiffComputation(
                oldList = oldList,
                newList = newList,
                diffCallback = diffCallback,
                oldSize = oldSize,
                newSize = newSize
            )
        )
        // True as soon as diffResult.indexOf gives anything but -1 for one index from
        // IndexUtils.range(0, oldSize).
        val positionsChanged = IndexUtils.range(0, oldSize).any {
            diffResult.indexOf(it) != -1
        }
        return UpdateDiff(diffResult, positionsChanged)
    }
}
