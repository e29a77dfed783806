/*
 * Passes paging events to an observer. It marks a load type as Loading in the observer's
 * load-state table and forwards range inserts and removals to its adapter.
 */
package unnamed

import androidx.paging.LoadType

internal class PagingLoadNotifier(
    private val owner: PagingViewOwner.PagingViewObserver
) {

    fun setLoadState(loadType: LoadType) {
        val loadState = PagingStateChangeListener.LoadState.Loading
        owner.loadStates.set(loadType, loadState)
    }

    /**
     * Counts of zero or below are dropped, so the adapter is never told about an empty range.
     */
    fun notifyRangeInserted(positionStart: Int, itemCount: Int) {
        if (itemCount > 0) owner.changeObserver.updateCallback.adapter.notifyItemRangeInserted(positionStart, itemCount)
    }

    fun notifyRangeRemoved(positionStart: Int, itemCount: Int) {
        if (itemCount > 0) {
            owner.changeObserver.updateCallback.adapter.notifyItemRangeRemoved(positionStart, itemCount, null)
        }
    }

}
