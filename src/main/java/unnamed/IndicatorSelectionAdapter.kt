/*
 * Lists indicator items and binds each to its own view holder, with three callbacks that each
 * receive that row's NamedItem. DIFF_CALLBACK drives the list updates.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

internal class IndicatorSelectionAdapter(
    private val bindingProviderFactory: BindingProviderFactory,
    private val onClick: (NamedItem) -> Unit,
    private val onShowDetailsClick: (NamedItem) -> Unit,
    private val onEditClick: (NamedItem) -> Unit
) : ListAdapter<NamedItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each new holder gets a newly created binding provider, attached to the parent before the
        // holder wraps it.
        val bindingProvider = bindingProviderFactory.create(IndicatorItemBindingProvider::class)
        bindingProvider.attach(parent)
        return IndicatorItemViewHolder(bindingProvider)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        val indicatorItem = item.indicator
        // These lambdas capture the item at bind time, so a click reports whatever item the holder
        // is currently showing.
        val onClickListener = { onClick(item) }
        val onShowDetailsListener = { onShowDetailsClick(item) }
        val onEditListener = { onEditClick(item) }

        (holder as IndicatorItemViewHolder).bind(
            indicatorItem,
            item.params,
            onClickListener,
            onShowDetailsListener,
            onEditListener
        )
    }

    companion object {
        // The R8-merged MultiTypeItemDiffCallback's case 7 written in place: the same row is the
        // same indicator (its key), the same content an equal indicator with equal parameters.
        internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NamedItem>() {
            // Two items with the same imageUrl but different params count as one row whose content
            // changed, so the row is rebound in place rather than removed and re-inserted.
            override fun areItemsTheSame(oldItem: NamedItem, newItem: NamedItem) = oldItem.indicator.imageUrl == newItem.indicator.imageUrl
            override fun areContentsTheSame(oldItem: NamedItem, newItem: NamedItem) = oldItem == newItem
        }
    }
}
