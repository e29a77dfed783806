package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * The typed list callback a list adapter is built with, picked by the same numbers as
 * [MultiTypeItemDiffCallback] (still left out; this is its typed name). Built: 13, the chart
 * page's trade history (a trade is the same row while its start time is, and unchanged while
 * equal). Any other number fails with its number.
 */
class MultiTypeDiffCallback<T : Any>(private val callbackType: Int) : DiffUtil.ItemCallback<T>() {

    init {
        require(callbackType == 13) { "MultiTypeDiffCallback $callbackType is not built" }
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        (oldItem as TradingHistoryItem).startTimeMillis == (newItem as TradingHistoryItem).startTimeMillis

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
