package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the language list ([T] its item, [B] the row's views); throws at construction when
 * binding.binding is null, because of the non-null assertion.
 */
class ConfigViewHolder<T, B : LanguageItemBinder>(
    val binding: B,
    val resourcesProvider: ResourcesProvider,
) : RecyclerView.ViewHolder(binding.binding!!.root)
