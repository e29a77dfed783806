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
         * One diff callback is shared by every adapter instance: the R8-merged
         * MultiTypeItemDiffCallback's case 5 written in place for the asset rows (that class stays
         * left out on other screens' row types).
         */
        private val diffCallback = object : DiffUtil.ItemCallback<TradingAsset>() {
            // The same row is the same asset by its description.
            override fun areItemsTheSame(oldItem: TradingAsset, newItem: TradingAsset): Boolean =
                oldItem.platformAsset.description == newItem.platformAsset.description

            // isDisabled is checked here and not in sameShownFields, so getChangePayload can find
            // a change in isDisabled alone.
            override fun areContentsTheSame(oldItem: TradingAsset, newItem: TradingAsset): Boolean =
                oldItem.isDisabled == newItem.isDisabled && sameShownFields(oldItem, newItem)

            // The "ONLY_DISABLED" bundle only when isDisabled flipped and every other shown field
            // is unchanged; any other change gives null, so the row is rebound in full.
            override fun getChangePayload(oldItem: TradingAsset, newItem: TradingAsset): Any? =
                if (oldItem.isDisabled != newItem.isDisabled && sameShownFields(oldItem, newItem))
                    android.os.Bundle().apply { putBoolean("ONLY_DISABLED", true) } else null
        }

        /**
         * The fields a row shows: description, turbo and binary profit, image URL, thumbnail id
         * and selection (isDisabled left out on purpose).
         */
        private fun sameShownFields(oldItem: TradingAsset, newItem: TradingAsset): Boolean {
            val oldAsset = oldItem.platformAsset
            val newAsset = newItem.platformAsset
            val turbo = com.api.core.backend.repositories.assets.models.AssetTime.Turbo
            val binary = com.api.core.backend.repositories.assets.models.AssetTime.Binary
            return oldAsset.description == newAsset.description
                    && oldAsset.getTimeAvailability(turbo).profit == newAsset.getTimeAvailability(turbo).profit
                    && oldAsset.getTimeAvailability(binary).profit == newAsset.getTimeAvailability(binary).profit
                    && oldItem.imageUrl == newItem.imageUrl
                    && oldItem.thumbnailId == newItem.thumbnailId
                    && oldItem.isSelected == newItem.isSelected
        }
    }
}

/** The row provider [clazz] from the factory, its row view made inside [parent] (not attached). */
@Suppress("UNCHECKED_CAST")
private operator fun <T : BindingProvider> BindingProviderFactory.invoke(parent: ViewGroup, clazz: kotlin.reflect.KClass<T>): T =
    create(clazz).also { it.createView(android.view.LayoutInflater.from(parent.context), parent) }
