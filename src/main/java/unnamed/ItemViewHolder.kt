package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * ViewHolder that keeps the binding of an item view.
 */
class ItemViewHolder(val binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root)
