package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * A ViewHolder that keeps the binding of its item view.
 * @param binding The ViewBinding for this item's view.
 */
class BindingViewHolder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.constraintLayout) {
}
