/*
 * Forwards a click to onItemClick with the item captured at construction. Both position branches
 * end in the same call.
 */
package unnamed

import android.view.View

class ItemClickListener(
    val onItemClick: (TradingHistoryItem) -> Unit,
    val item: TradingHistoryItem,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(position) {
            0 -> {
                onItemClick(item)
            }
            else -> {
                TradingHistoryViewHolder.VIEW_TYPE
                onItemClick(item)
            }
        }
    }
}
