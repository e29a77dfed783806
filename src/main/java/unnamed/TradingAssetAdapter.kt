package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

internal class TradingAssetAdapter(
    private val bindingFactory: BindingProviderFactory,
    private val onItemClick: OnTradingAssetClick
) : ListAdapter<TradingAsset, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TradingAssetViewHolder(
            bindingFactory(parent, TradingAssetViewBinder::class),
            onItemClick
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds TradingAssetViewHolder,
        // whatever the view type.
        with(holder as TradingAssetViewHolder) {
            val item = getItem(position)
            bind(item)
        }
    }

    companion object {
        /**
         * One diff callback is shared by every adapter instance; its case 5 compares trading
         * asset rows (typed as theirs for the list).
         */
        @Suppress("UNCHECKED_CAST")
        private val diffCallback = MultiTypeItemDiffCallback(5) as DiffUtil.ItemCallback<TradingAsset>
    }
}

/** The row provider [clazz] from the factory, its row view made inside [parent] (not attached). */
@Suppress("UNCHECKED_CAST")
private operator fun <T : BindingProvider> BindingProviderFactory.invoke(parent: ViewGroup, clazz: kotlin.reflect.KClass<T>): T =
    (create(clazz) as T).also { it.createView(android.view.LayoutInflater.from(parent.context), parent) }
