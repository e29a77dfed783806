package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Throws at construction when binding.binding is null, because of the non-null assertion.
 */
class ConfigViewHolder(
    val binding: RowBinding,
    val resourcesProvider: LanguageBinding,
) : RecyclerView.ViewHolder(binding.binding!!.root)
