/*
 * Shows one footer row under a paged list while loading is in progress or has failed, and no row
 * otherwise. updateLoadState keeps that count in step with RecyclerView notifications at position
 * 0. The holder gets the retry callback when it is created, and at bind time it gets the state
 * plus whether the main list has items.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.LoadState
import androidx.paging.LoadState.Error
import androidx.paging.LoadState.Loading
import androidx.paging.LoadState.NotLoading

class TradingHistoryLoadStateAdapter(
    private val retry: () -> Unit,
    private val isMainAdapterEmpty: () -> Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as not loading, so the footer begins absent with zero items.
     */
    private var loadState: LoadState = NotLoading(false)

    fun updateLoadState(loadState: LoadState) {
        // Equal states are ignored. Loading to Error keeps the row and only calls
        // notifyItemChanged(0), while Error to NotLoading removes it. A change between two
        // NotLoading states notifies nothing.
        if (this.loadState != loadState) {
            val prevHasPosition = this.loadState.isLoadingOrError()
            val newHasPosition = loadState.isLoadingOrError()

            // 檢查狀態改變以在 RecyclerView 中調用適當的動畫 api
            if (prevHasPosition && !newHasPosition) {
                notifyItemRemoved(0)
            } else if (newHasPosition && !prevHasPosition) {
                notifyItemInserted(0)
            } else if (prevHasPosition && newHasPosition) {
                notifyItemChanged(0)
            }

            this.loadState = loadState
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ErrorViewHolder(
        MultiLayoutBinding.bindTradingHistoryError(
            LayoutInflater.from(
                parent.context
            ).inflate(
                LayoutIds2.trading_history_load_state_footer,
                parent, false
            )
        ), retry
    )

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ErrorViewHolder).bindWithState(loadState, !isMainAdapterEmpty())
    }

    /**
     * Must agree with isLoadingOrError as used in updateLoadState, or the notifications would
     * mismatch the item count.
     */
    override fun getItemCount(): Int {
        return if (loadState.isLoadingOrError()) 1 else 0
    }

    companion object {
        @JvmStatic
        fun LoadState.isLoadingOrError(): Boolean {
            return (this is Loading) or
                    (this is Error)
        }
    }
}
