package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as ItemBinding

/**
 * ViewHolder that keeps the binding of an item view.
 */
class ItemViewHolder(val binding: ItemBinding) :
    RecyclerView.ViewHolder(binding.root)
