package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder that keeps the binding of an item view.
 */
class ItemViewHolder(val binding: ItemBinding) :
    RecyclerView.ViewHolder(binding.root)
