/*
 * Shows TradingStrategyUi items as selectable strategy cards in a ListAdapter, diffing with a
 * shared callback. Each row inflates the inner info layout, binds it through ViewBinder, and lets
 * StrategyCardBinder fill in the item; a tap hands that item to onItemClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class StrategySelectionAdapter(private val onItemClick: (TradingStrategyUi) -> Unit) :
    ListAdapter<TradingStrategyUi, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.trading_strategy_inner_info, parent, false)
        val binder = ViewBinder.bind(view)
        return StrategyViewHolder(binder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder returns only StrategyViewHolder.
        holder as StrategyViewHolder
        val binder = holder.binder
        // Set again on every bind so that a recycled row reports its current item, not the one it
        // showed before.
        binder.root.setOnClickListener {
            onItemClick.invoke(item)
        }
        // This list shows the radio button in place of the next arrow on the shared card layout.
        binder.strategySelectionArrowNextButton.visibility = View.GONE
        binder.strategySelectionRadioButton.visibility = View.VISIBLE
        StrategyCardBinder.bindStrategy(binder, item)
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = MultiTypeDiffCallback<TradingStrategyUi>(9)
    }
}

/** The strategy selection sheet's list adapter, under the name the sheet builds it by. */
typealias StrategyAdapter = StrategySelectionAdapter
