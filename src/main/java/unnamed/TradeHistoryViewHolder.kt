package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A trade history row (TradeHistoryAdapter) and the binding of its views. */
class TradeHistoryViewHolder(val binding: TradeHistoryItemBinding) : RecyclerView.ViewHolder(binding.root)

/** The paged history list's name for the trade row holder. */
typealias TradingItemViewHolder = TradeHistoryViewHolder
