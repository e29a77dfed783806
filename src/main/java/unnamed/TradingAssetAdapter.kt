package unnamed

import android.view.ViewGroup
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
         * One diff callback is shared by every adapter instance; the 5 is passed as given.
         */
        private val diffCallback = MultiTypeItemDiffCallback(5)
    }
}
